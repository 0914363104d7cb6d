/*
 * Connects LevelWorld events to the play screen: each callback reads the ball's current stats
 * through the screen, copies them into the HUD sidebar, and plays the matching sound if the user's
 * settings have sound enabled. It holds only the PlayScreen it was made with, so the view and
 * level world it reaches are whatever that screen holds at call time.
 */
package com.valtaza.bounce.screen;

import com.valtaza.bounce.state.Handler;

class PlayScreenListener implements Handler {
    /**
     * Back reference given by PlayScreen.show when the LevelWorld is built.
     */
    final PlayScreen screen;

    PlayScreenListener (PlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onLifeLost () {
        // Only the lives count is updated when a life is lost; the sidebar's score is left as it
        // was.
        this.screen
                .getView()
                .getHud()
                .getSidebar()
                .setLives(this.screen.getLevelWorld()
                        .getBall()
                        .getStats()
                        .getLives());
        if (this.screen.getGame()
                .getUserData().getSettings()
                .isSoundEnabled()) {
            this.screen.getGame()
                    .getAssets().lifeLostSound
                    .play();
        }
    }

    @Override
    public void onLifeGained () {
        this.screen
                .getView()
                .getHud()
                .getSidebar()
                .setLives(this.screen.getLevelWorld()
                        .getBall()
                        .getStats()
                        .getLives());
        // A gained life also refreshes the score shown.
        this.screen
                .getView()
                .getHud()
                .getSidebar()
                .setScore(this.screen.getLevelWorld()
                        .getBall()
                        .getStats()
                        .getScore());
        if (this.screen.getGame()
                .getUserData().getSettings()
                .isSoundEnabled()) {
            this.screen.getGame()
                    .getAssets().lifeGainedSound
                    .play();
        }
    }

    @Override
    public void onRingCollected () {
        // The ring count shown is taken from the stats' hit count.
        this.screen
                .getView()
                .getHud()
                .getSidebar()
                .setRings(this.screen.getLevelWorld()
                        .getBall()
                        .getStats()
                        .getHits());
        this.screen
                .getView()
                .getHud()
                .getSidebar()
                .setScore(this.screen.getLevelWorld()
                        .getBall()
                        .getStats()
                        .getScore());
        if (this.screen.getGame()
                .getUserData().getSettings()
                .isSoundEnabled()) {
            this.screen.getGame()
                    .getAssets().ringSound
                    .play();
        }
    }
}

/*
 * Registered on playSlide; on completion it starts leaderboardSlide, the second button slide in
 * the intro chain.
 */
package com.valtaza.bounce.intro;

import toolkit.gdx.extras.scene.actor.animation.sequence.AnimationListener;

class SecondOptionListener implements AnimationListener {

    final IntroStage stage;

    SecondOptionListener(IntroStage stage) {
        this.stage = stage;
    }

    @Override
    public void onComplete() {
        stage.getLeaderboardSlide().start();
    }
}

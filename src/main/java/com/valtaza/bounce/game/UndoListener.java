/*
 * Handles the intro's leaderboard button through the platform services.
 */
package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class UndoListener extends ClickListener {
	final GameScreen screen;
	
	
	UndoListener(GameScreen screen) {
		this.screen = screen;
	}
	
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// When signed in, the progress total score is submitted, then the leaderboard is shown.
		// When not signed in, this click only starts sign-in and shows nothing.
		if (screen.getPlayScreen().getGame().getServices().isSignedIn()) {
			if (screen.getPlayScreen().getGame().getUserData().getProgress().getGameMode() == 0) {
			}
			screen.getPlayScreen().getGame().getServices().submitScore(screen.getPlayScreen().getGame().getUserData().getProgress().getTotalScore());
			screen.getPlayScreen().getGame().getServices().showLeaderboard();
		} else {
			screen.getPlayScreen().getGame().getServices().signIn();
		}
	}
}

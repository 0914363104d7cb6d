package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.b.g;
import com.badlogic.gdx.scenes.scene2d.f;

class ReplayListener extends g {
	final GameScreen screen;
	
	
	ReplayListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void b(f event, float x, float y) {
		// Starts the way back to episodes. updateEpisode switches once the fade-in and the level
		// hide have finished.
		screen.getIntroStage().hideFourthButton();
		screen.getEpisodeStage().restoreEpisodeList(screen.getGame().getGame().getUserData());
		screen.getLevelStage().startHide();
	}
}

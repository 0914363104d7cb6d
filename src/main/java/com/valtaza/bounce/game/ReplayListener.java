package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class ReplayListener extends ClickListener {
	final GameScreen screen;
	
	
	ReplayListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Starts the way back to episodes. updateLevels switches once the fade-in and the level
		// hide have finished.
		screen.getIntroStage().startPageBackToEpisodes();
		screen.getEpisodeStage().startFadeInA(screen.getGame().getGame().getUserData());
		screen.getLevelStage().startHide();
	}
}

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
		// Starts the way back to episodes. updateLevels switches once the episodes are back and the
		// level list is hidden.
		screen.getIntroStage().startPageBackToEpisodes();
		screen.getEpisodeStage().startEnterFromLevels(screen.getPlayScreen().getGame().getUserData());
		screen.getLevelStage().startHide();
	}
}

package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class ResetStagesListener extends ClickListener {
	final GameScreen screen;
	
	
	ResetStagesListener(GameScreen screen) {
		this.screen = screen;
	}

	
	/**
	 * Starts the way back to intro. updateEpisodes switches once isExitToMenuDone holds.
	 */
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.getIntroStage().startPageToMenu();
		screen.getEpisodeStage().startExitToMenu();
	}

}

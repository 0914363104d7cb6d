package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.b.g;
import com.badlogic.gdx.scenes.scene2d.f;

class ResetStagesListener extends g {
	final GameScreen screen;
	
	
	ResetStagesListener(GameScreen screen) {
		this.screen = screen;
	}

	
	/**
	 * Starts the way back to intro. updateTransitions switches once isFadeOutBDone holds.
	 */
	@Override
	public void b(f event, float x, float y) {
		screen.getIntroStage().hideInfoButton();
		screen.getEpisodeStage().startFadeOutB();
	}

}

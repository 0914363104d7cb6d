package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.b.g;
import com.badlogic.gdx.scenes.scene2d.f;

class ContinueListener extends g {
	final GameScreen screen;
	
	
	ContinueListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void b(f event, float x, float y) {
		// Starts leaving the intro. update() switches to EPISODE once isFadeOutADone holds.
		screen.getIntroStage().hideScoreButton();
		screen.getEpisodeStage().setEpisodeList(screen.getGame().getGame().getUserData());
	}

}

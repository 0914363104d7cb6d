package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.b.g;
import com.badlogic.gdx.scenes.scene2d.f;

class CheckFinishedListener extends g {
	final GameScreen screen;

	
	CheckFinishedListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void b(f event, float x, float y) {
		// Shared by every button bound in bindSharedListeners. The click sound plays only when
		// sound is enabled.
		if (screen.getGame().getGame().getUserData().getSettings().isSoundEnabled()) {
			screen.getGame().getGame().getAssets().clickSound.a();
		}
	}
}

package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.b.g;
import com.badlogic.gdx.scenes.scene2d.f;

class ToggleSoundListener extends g {
	final GameScreen screen;
	
	
	ToggleSoundListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void b(f event, float x, float y) {
		// The sound setting follows the button's K(): true disables sound, false enables it.
		if (screen.getHud().getLeftPanel().getSoundButton().K()) {
			screen.getGame().getGame().getUserData().getSettings().disableSound();
		} else {
			screen.getGame().getGame().getUserData().getSettings().enableSound();
		}
	}
}

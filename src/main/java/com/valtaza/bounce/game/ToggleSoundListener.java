package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class ToggleSoundListener extends ClickListener {
	final GameScreen screen;
	
	
	ToggleSoundListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The sound setting follows the button's isChecked(): true disables sound, false enables it.
		if (screen.getHud().getLeftPanel().getSoundButton().isChecked()) {
			screen.getPlayScreen().getGame().getUserData().getSettings().disableSound();
		} else {
			screen.getPlayScreen().getGame().getUserData().getSettings().enableSound();
		}
	}
}

package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class ShowAboutListener extends ClickListener {
	final GameScreen screen;
	
	
	ShowAboutListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Only sets HUD flags. updatePlay clears SpinLeft and ShiftLeft on its next pass.
		screen.getHud().turnOnSpinLeft();
		screen.getHud().turnOnShiftLeft();
	}
}

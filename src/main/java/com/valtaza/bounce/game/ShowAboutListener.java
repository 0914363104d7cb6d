package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.b.g;
import com.badlogic.gdx.scenes.scene2d.f;

class ShowAboutListener extends g {
	final GameScreen screen;
	
	
	ShowAboutListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void b(f event, float x, float y) {
		// Only sets HUD flags. updateLevel clears SpinLeft and ShiftLeft on its next pass.
		screen.getHud().turnOnSpinLeft();
		screen.getHud().turnOnShiftLeft();
	}
}

package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.b.g;
import com.badlogic.gdx.scenes.scene2d.f;

class ShowHelpListener extends g {
	final GameScreen screen;
	
	
	ShowHelpListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void b(f event, float x, float y) {
		// Only sets HUD flags. updateLevel clears SpinRight and ShiftRight on its next pass.
		screen.getHud().turnOnSpinRight();
		screen.getHud().turnOnShiftRight();
	}
}

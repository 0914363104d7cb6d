package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.b.g;
import com.badlogic.gdx.scenes.scene2d.f;

class ShowResultsListener extends g {
	final GameScreen screen;
	
	
	ShowResultsListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void b(f event, float x, float y) {
		// Sets RaiseLeft and DropRight, which updateLevel clears on its next pass.
		screen.getHud().turnOnRaiseLeft();
		screen.getHud().turnOnDropRight();
	}
}

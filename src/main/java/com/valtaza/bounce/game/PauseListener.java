package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.b.g;
import com.badlogic.gdx.scenes.scene2d.f;

class PauseListener extends g {
	final GameScreen screen;
	
	
	PauseListener(GameScreen screen) {
		this.screen = screen;
	}

	
	/**
	 * A click only asks the services to show extras and changes no state here.
	 */
	@Override
	public void b(f event, float x, float y) {
		screen.getGame().getGame().getServices().showExtras();
	}
}

/*
 * Bound to the intro's rate button. Each click only asks the platform services to showExtras and
 * changes no state here.
 */
package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class PauseListener extends ClickListener {
	final GameScreen screen;
	
	
	PauseListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.getPlayScreen().getGame().getServices().showExtras();
	}
}

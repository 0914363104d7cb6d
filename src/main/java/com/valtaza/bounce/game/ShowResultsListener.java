package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class ShowResultsListener extends ClickListener {
	final GameScreen screen;
	
	
	ShowResultsListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Sets RaiseLeft and DropRight, which updatePlay clears on its next pass.
		screen.getHud().turnOnRaiseLeft();
		screen.getHud().turnOnDropRight();
	}
}

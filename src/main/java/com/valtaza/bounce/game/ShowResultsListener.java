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
		// Sets rightPanelOut and bottomPanelIn, which updatePlay clears on its next pass.
		screen.getHud().turnOnRightPanelOut();
		screen.getHud().turnOnBottomPanelIn();
	}
}

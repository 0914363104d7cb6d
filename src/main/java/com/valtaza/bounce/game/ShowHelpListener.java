package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class ShowHelpListener extends ClickListener {
	final GameScreen screen;
	
	
	ShowHelpListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Only sets HUD flags. updatePlay clears shadeIn and leftPanelIn on its next pass.
		screen.getHud().turnOnShadeIn();
		screen.getHud().turnOnLeftPanelIn();
	}
}

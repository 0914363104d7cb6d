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
		// Only sets HUD flags. updatePlay clears shadeOut and leftPanelOut on its next pass.
		screen.getHud().turnOnShadeOut();
		screen.getHud().turnOnLeftPanelOut();
	}
}

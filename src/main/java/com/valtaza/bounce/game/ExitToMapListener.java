package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class ExitToMapListener extends ClickListener {
	final GameScreen screen;
	
	
	ExitToMapListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// backToLevels makes updatePlay return to the level list. footerOut is only cleared there.
		screen.getHud().turnOnBackToLevels();
		screen.getHud().turnOnShadeOut();
		screen.getHud().turnOnFooterOut();
	}
}

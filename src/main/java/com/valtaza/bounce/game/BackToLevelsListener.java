package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class BackToLevelsListener extends ClickListener {
	final GameScreen screen;
	
	
	BackToLevelsListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The restart toggle makes updatePlay restart the current level. bottomPanelOut is only
		// cleared there.
		screen.getHud().turnOnRestart();
		screen.getHud().turnOnShadeOut();
		screen.getHud().turnOnBottomPanelOut();
	}
}

package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class BackToMenuListener extends ClickListener {
	final GameScreen screen;
	
	
	BackToMenuListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// backToLevels makes updatePlay return to the level list. bottomPanelOut is only cleared
		// there.
		screen.getHud().turnOnBackToLevels();
		screen.getHud().turnOnShadeOut();
		screen.getHud().turnOnBottomPanelOut();
	}
}

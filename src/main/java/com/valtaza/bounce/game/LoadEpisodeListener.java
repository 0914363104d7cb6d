package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class LoadEpisodeListener extends ClickListener {
	final GameScreen screen;
	
	
	LoadEpisodeListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// backToLevels makes updatePlay return to the level list. boardOut is only cleared there.
		screen.getHud().turnOnBackToLevels();
		screen.getHud().turnOnShadeOut();
		screen.getHud().turnOnBoardOut();
	}
}

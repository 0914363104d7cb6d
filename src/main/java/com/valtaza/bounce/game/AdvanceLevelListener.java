package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class AdvanceLevelListener extends ClickListener {
	final GameScreen screen;
	
	
	AdvanceLevelListener(GameScreen screen) {
		this.screen = screen;
	}
	
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The last level only sets flags. Otherwise the level advances only when hasNextLevel
		// holds, then restarts through the restart toggle. If neither holds, nothing happens.
		if (screen.getPlayScreen().getGame().getUserData().getProgress().isLastLevel()) {
			screen.getHud().turnOnBoardOut();
			screen.getHud().turnOnFooterIn();
		} else if (screen.getPlayScreen().getGame().getUserData().getProgress().hasNextLevel()) {
			screen.getPlayScreen().getGame().getUserData().getProgress().nextLevel();
			screen.getHud().turnOnRestart();
			screen.getHud().turnOnShadeOut();
			screen.getHud().turnOnBoardOut();
		}
	}
}

/*
 * Selects option 1 and refreshes the level grid so its cells reflect the choice.
 */
package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class SecondOptionListener extends ClickListener {
	final GameScreen screen;
	
	
	SecondOptionListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Needs getUnlockedOptions() of at least 1. With 0 the click changes nothing; with 1 or 2,
		// option 1 is selected.
		if (screen.getPlayScreen().getGame().getUserData().getProgress().getUnlockedOptions() >= 1) {
			screen.getPlayScreen().getGame().getUserData().getProgress().selectOption(1);
			screen.getLevelStage().getLevelGrid().refresh(screen.getPlayScreen().getGame().getAssets(),
					screen.getPlayScreen().getGame().getUserData());
		}
	}
}

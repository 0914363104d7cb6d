/*
 * Plays the click sound when sound is enabled in settings. bindSharedListeners adds one shared
 * instance to each action button, alongside that button's own handler.
 */
package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class CheckFinishedListener extends ClickListener {
	final GameScreen screen;

	
	CheckFinishedListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (screen.getPlayScreen().getGame().getUserData().getSettings().isSoundEnabled()) {
			screen.getPlayScreen().getGame().getAssets().clickSound.play();
		}
	}
}

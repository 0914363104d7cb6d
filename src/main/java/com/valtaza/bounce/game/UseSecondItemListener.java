/*
 * Spends a restore item from the episode panel's restore button, then re-applies user data to the
 * episode list so it shows the updated progress.
 */
package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class UseSecondItemListener extends ClickListener {
	final GameScreen screen;
	
	
	UseSecondItemListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.getPlayScreen().getGame().getUserData().getProgress().useRestoreItem();
		screen.getEpisodeStage().getEpisodeList().applyGameState(screen.getPlayScreen().getGame().getUserData());
	}
}

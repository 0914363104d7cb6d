/*
 * Spends an unlock item from the episode panel's unlock button, then re-applies user data to the
 * episode list so it reflects the new progress.
 */
package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class UseItemListener extends ClickListener {
	final GameScreen screen;
	
	
	UseItemListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.getPlayScreen().getGame().getUserData().getProgress().useUnlockItem();
		screen.getEpisodeStage().getEpisodeList().applyGameState(screen.getPlayScreen().getGame().getUserData());
	}
}

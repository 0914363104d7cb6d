package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.b.g;
import com.badlogic.gdx.scenes.scene2d.f;

class UseSecondItemListener extends g {
	final GameScreen screen;
	
	
	UseSecondItemListener(GameScreen screen) {
		this.screen = screen;
	}

	
	/**
	 * Spends the second item, then refreshes the episode grid so it shows the change.
	 */
	@Override
	public void b(f event, float x, float y) {
		screen.getGame().getGame().getUserData().getProgress().useSecondItem();
		screen.getEpisodeStage().getEpisodeGrid().refresh(screen.getGame().getGame().getUserData());
	}
}

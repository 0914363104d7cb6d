package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.b.g;
import com.badlogic.gdx.scenes.scene2d.f;

class UseItemListener extends g {
	final GameScreen screen;
	
	
	UseItemListener(GameScreen screen) {
		this.screen = screen;
	}

	
	/**
	 * Spends an item, then refreshes the episode grid so it shows the change.
	 */
	@Override
	public void b(f event, float x, float y) {
		screen.getGame().getGame().getUserData().getProgress().useItem();
		screen.getEpisodeStage().getEpisodeGrid().refresh(screen.getGame().getGame().getUserData());
	}
}

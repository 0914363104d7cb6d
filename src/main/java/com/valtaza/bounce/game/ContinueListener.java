package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class ContinueListener extends ClickListener {
	final GameScreen screen;
	
	
	ContinueListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Starts leaving the intro. updateIntro switches to EPISODE once isEnterFromMenuDone holds.
		screen.getIntroStage().startPageToEpisodes();
		screen.getEpisodeStage().startEnterFromMenu(screen.getPlayScreen().getGame().getUserData());
	}

}

package com.valtaza.bounce.game;

import com.valtaza.bounce.ui.game.level.BoardCellListener;

class CellSelectCallback implements BoardCellListener {
	final GameScreen screen;
	
	
	CellSelectCallback(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void onCellSelected(int index, int episode) {
		// Locked levels are ignored, but the click sound still plays.
		if (screen.getPlayScreen().getGame().getUserData().getProgress().canSelectLevel(index, episode)) {
			screen.getPlayScreen().getGame().getUserData().getProgress().selectLevel(index, episode);
			// The level is reset before play starts. updateLevels switches to PLAY once the fade
			// to black is done.
			screen.getPlayScreen().resetLevel();
			screen.getIntroStage().startFadeToBlack();
			screen.getLevelStage().startPlay();
		}
		if (screen.getPlayScreen().getGame().getUserData().getSettings().isSoundEnabled()) {
			screen.getPlayScreen().getGame().getAssets().clickSound.play();
		}
	}
}

package com.valtaza.bounce.game;

import com.valtaza.bounce.episodeselect.EpisodeSelectListener;

class ItemSelectedCallback implements EpisodeSelectListener {
	final GameScreen screen;
	
	
	ItemSelectedCallback(GameScreen screen) {
		this.screen = screen;
	}
	
	
	@Override
	public void onSelect(int index) {
		// Locked episodes change nothing, but the click sound still plays because the sound check
		// sits outside this guard.
		if ((screen.getGame().getGame().getUserData().getProgress().canSelectEpisode(index))) {
			screen.getGame().getGame().getUserData().getProgress().selectEpisode(index);
			screen.getIntroStage().startPageToLevels();
			screen.getEpisodeStage().startExitToLevels();
			screen.getLevelStage().showLevels(screen.getGame().getGame().getAssets(), screen.getGame().getGame().getUserData());
		}
		if (screen.getGame().getGame().getUserData().getSettings().isSoundEnabled()) {
			screen.getGame().getGame().getAssets().clickSound.play();
		}
	}
}

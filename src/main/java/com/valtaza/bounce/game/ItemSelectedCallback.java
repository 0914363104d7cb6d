/*
 * Handles an episode pick from EpisodePanel, bound in GameScreen's constructor. A selectable
 * episode is stored in progress and three transitions start together. updateEpisodes switches to
 * LEVEL once all three are done.
 */
package com.valtaza.bounce.game;

import com.valtaza.bounce.episodeselect.EpisodeSelectListener;

class ItemSelectedCallback implements EpisodeSelectListener {
	final GameScreen screen;
	
	
	ItemSelectedCallback(GameScreen screen) {
		this.screen = screen;
	}
	
	
	@Override
	public void onSelect(int index) {
		if ((screen.getPlayScreen().getGame().getUserData().getProgress().canSelectEpisode(index))) {
			screen.getPlayScreen().getGame().getUserData().getProgress().selectEpisode(index);
			screen.getIntroStage().startPageToLevels();
			screen.getEpisodeStage().startExitToLevels();
			screen.getLevelStage().showLevels(screen.getPlayScreen().getGame().getAssets(), screen.getPlayScreen().getGame().getUserData());
		}
		// The click sound plays even when the episode cannot be selected.
		if (screen.getPlayScreen().getGame().getUserData().getSettings().isSoundEnabled()) {
			screen.getPlayScreen().getGame().getAssets().clickSound.play();
		}
	}
}

/*
 * Handles the outcome of a share started by ShareScoreListener. A completed share restores lives
 * so play can go on. A cancel moves from the right panel to the bottom panel, as
 * ShowResultsListener does.
 */
package com.valtaza.bounce.game;

import common.base.services.platform.share.ShareListener;

class ShareScoreCallback implements ShareListener {
	final ShareScoreListener parentListener;
	
	ShareScoreCallback(ShareScoreListener parentListener) {
		this.parentListener = parentListener;
	}

	
	@Override
	public void onComplete() {
		// onComplete acts only if the services also report isShareCompleted; otherwise nothing
		// changes.
		if (parentListener.screen.getPlayScreen().getGame().getServices().isShareCompleted()) {
			parentListener.screen.getPlayScreen().setAccumulator(0f);
			// Restores 3 lives and shows the HUD again. Clearing hidden lets the finish handling
			// in updatePlay run again.
			parentListener.screen.getPlayScreen().getLevelWorld().getBall().restoreLives(3);
			parentListener.screen.getHud().setHidden(false);
			// The sidebar is read from the ball after restoreLives, so it shows the new count.
			parentListener.screen.getHud().getSidebar().setLives(parentListener.screen.getPlayScreen().getLevelWorld().getBall().getStats().getLives());
			parentListener.screen.getHud().turnOnShadeOut();
			parentListener.screen.getHud().turnOnRightPanelOut();
		}
	}

	
	@Override
	public void onCancel() {
		parentListener.screen.getHud().turnOnRightPanelOut();
		parentListener.screen.getHud().turnOnBottomPanelIn();
	}
}

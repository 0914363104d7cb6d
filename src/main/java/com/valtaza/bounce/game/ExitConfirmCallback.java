/*
 * Receives the answer to the exit dialog that ExitGameListener opens on Android. A yes does what
 * that listener does elsewhere: it stops the ball controller and sets backToLevels, shadeOut and
 * leftPanelOut.
 */
package com.valtaza.bounce.game;

import common.base.services.platform.dialog.ConfirmListener;

class ExitConfirmCallback implements ConfirmListener {
	
	final ExitGameListener parentListener;
	
	
	ExitConfirmCallback(ExitGameListener parentListener) {
		this.parentListener = parentListener;
	}

	
	@Override
	public void onResult(boolean success) {
		if (success) {
			parentListener.screen.getPlayScreen().getLevelWorld().getBall().getController().setActive(false);
			parentListener.screen.getHud().turnOnBackToLevels();
			parentListener.screen.getHud().turnOnShadeOut();
			parentListener.screen.getHud().turnOnLeftPanelOut();
		}
	}
}

/*
 * Handles the left panel's restart button. On Android it opens a confirmation dialog and hands the
 * answer to RestartConfirmCallback; elsewhere it acts at once.
 */
package com.valtaza.bounce.game;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import toolkit.gdx.common.Core;

class RestartLevelListener extends ClickListener {
	final GameScreen screen;
	
	
	RestartLevelListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Either path only sets flags. The level is reset later, when updatePlay sees the restart
		// toggle.
		if (Core.app.getType() == ApplicationType.Android) {
			screen.getPlayScreen().getGame().getServices().showConfirmDialog("Confirmation", "Do you want to restart level?",
					"Yes", "No", new RestartConfirmCallback(this));
		} else {
			// The controller is stopped first, then the restart toggle makes updatePlay restart the
			// level.
			screen.getPlayScreen().getLevelWorld().getBall().getController().setActive(false);
			screen.getHud().turnOnRestart();
			screen.getHud().turnOnShadeOut();
			screen.getHud().turnOnLeftPanelOut();
		}
	}
}

package com.valtaza.bounce.game;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import toolkit.gdx.common.Core;

class ExitGameListener extends ClickListener {
	final GameScreen screen;
	
	
	ExitGameListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Only Android asks for confirmation first. Elsewhere the controller stops and backToLevels
		// makes updatePlay return to the level list.
		if (Core.app.getType() == ApplicationType.Android) {
			screen.getPlayScreen().getGame().getServices().showConfirmDialog("Confirmation", "Do you want exit the game?",
					"Yes", "No", new ExitConfirmCallback(this));
		} else {
			screen.getPlayScreen().getLevelWorld().getBall().getController().setActive(false);
			screen.getHud().turnOnBackToLevels();
			screen.getHud().turnOnShadeOut();
			screen.getHud().turnOnLeftPanelOut();
		}
	}
}

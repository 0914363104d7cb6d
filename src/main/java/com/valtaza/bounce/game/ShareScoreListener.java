/*
 * Starts a share from the right panel's share button.
 */
package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class ShareScoreListener extends ClickListener {
	final GameScreen screen;
	
	
	ShareScoreListener(GameScreen screen) {
		this.screen = screen;
	}
	
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The callback is set before share is called, so it is in place when the services report
		// the result.
		screen.getPlayScreen().getGame().getServices().setShareListener(new ShareScoreCallback(this));
		screen.getPlayScreen().getGame().getServices()
				.share("OMG!I am playing the old Nokia Bounce On my Android!!!->https://play.google.com/store/apps/details?id=YOUR_APP_ID");
	}
}

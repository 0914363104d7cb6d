package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.b.g;
import com.badlogic.gdx.scenes.scene2d.f;

class BackToMenuListener extends g {
	final GameScreen screen;
	
	
	BackToMenuListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void b(f event, float x, float y) {
		// LockRight makes updateLevel return to the level list. DropLeft is only cleared there.
		screen.getHud().turnOnLockRight();
		screen.getHud().turnOnSpinLeft();
		screen.getHud().turnOnDropLeft();
	}
}

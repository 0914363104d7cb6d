package com.valtaza.bounce.game;

import com.badlogic.gdx.scenes.scene2d.b.g;
import com.badlogic.gdx.scenes.scene2d.f;

class LoadLevelSelectListener extends g {
	final GameScreen screen;
	
	
	LoadLevelSelectListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void b(f event, float x, float y) {
		// SwapRight makes updateLevel restart the current level. PushLeft is only cleared there.
		screen.getHud().turnOnSwapRight();
		screen.getHud().turnOnSpinLeft();
		screen.getHud().turnOnPushLeft();
	}
}

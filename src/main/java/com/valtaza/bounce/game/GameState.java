/*
 * Screen modes that GameScreen's update methods switch between; initial() gives INTRO.
 */
package com.valtaza.bounce.game;

public enum GameState {
	INTRO,
	EPISODE,
	LEVEL,
	PLAY;
	
	public static GameState initial() {
		return INTRO;
	}
}

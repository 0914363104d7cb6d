/*
 * Checks the keyboard shortcuts during play through TestGame: P pauses and resumes, G stops
 * drawing, D draws the physics bodies, PLUS and MINUS step the level, and R restarts from the
 * intro. Drawing is judged by TestGame.draws, compared before and after two frames.
 */
package com.valtaza.bounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;
import com.valtaza.bounce.game.GameState;
import com.valtaza.bounce.screen.PlayScreen;
import com.valtaza.bounce.state.Actor;

class KeysTest {

    @Test
    void pauseStopsTheBallGStopsDrawingAndDDrawsTheBodies() {
        TestGame test = TestGame.atMenu();
        test.playLevel(0);
        Actor ball = test.play().getLevelWorld().getBall();
        test.press(Keys.P);
        float x = ball.getBody().getPosition().x;
        TestGame.held.add(Keys.RIGHT);
        test.frames(30);
        // While paused, the held RIGHT key leaves x unchanged within 0.001.
        assertEquals(x, ball.getBody().getPosition().x, 0.001f);
        test.press(Keys.P);
        test.frames(30);
        assertTrue(ball.getBody().getPosition().x > x);

        test.press(Keys.G);
        int draws = TestGame.draws;
        test.frames(2);
        assertEquals(draws, TestGame.draws);
        test.press(Keys.D);
        draws = TestGame.draws;
        test.frames(2);
        assertTrue(TestGame.draws > draws);

        // A key pressed in a frame that runs two steps acts once.
        TestGame.justPressed.add(Keys.P);
        // A 2/60 s frame runs two steps, and a second toggle would unpause, so isPaused proves P
        // was handled only once.
        test.play().render(2 / 60f);
        assertTrue(test.play().isPaused());
    }

    @Test
    void plusAndMinusChangeTheLevelAndRRestarts() {
        TestGame test = TestGame.atMenu();
        test.playLevel(0);
        test.press(Keys.PLUS);
        assertEquals("MyLevel/episode1/level2.tmx", test.game.getUserData().getProgress().getCurrentMap());
        // Level 2's map has two pickups, a count that shows the new level's world was built.
        assertEquals(2, test.play().getLevelWorld().getPickups().size);
        test.press(Keys.PLUS);
        assertEquals(2, test.game.getUserData().getProgress().getCurrentNumber());
        test.press(Keys.MINUS);
        assertEquals(0, test.play().getLevelWorld().getPickups().size);

        PlayScreen old = test.play();
        test.press(Keys.R);
        assertNotSame(old, test.play());
        // R replaces the whole PlayScreen and sends the game back to the intro state.
        assertEquals(GameState.INTRO, test.type());
    }
}

/*
 * Loading a malformed map should fail with a specific RuntimeException message. loadError builds a
 * fresh Level and LevelWorld on a started game, expects load to throw, releases the level and
 * returns the message. The test then checks that message for a map with no ball and for one with a
 * misnamed portal.
 */
package com.valtaza.bounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.math.Vector2;
import com.valtaza.bounce.level.Level;
import com.valtaza.bounce.world.LevelWorld;

class LevelLoadTest {

    private String loadError(TestGame test, String map) {
        Level level = new Level(80);
        LevelWorld world = new LevelWorld(test.game.getAssets(), null);
        RuntimeException error = assertThrows(RuntimeException.class,
                () -> level.load(map, new Vector2(0, -10), false, world, test.game.getBatch()));
        // What the failed load made can still be released.
        level.dispose();
        return error.getMessage();
    }

    @Test
    void mapWithoutABallOrWithAnUnnamedPortalIsRefused() {
        TestGame test = new TestGame();
        // started() runs the game until PlayScreen is up, by which point the assets are assigned
        // (as StartTest checks); loadError needs those assets and the game's batch.
        test.started();
        assertEquals("Ball Object Not Found", loadError(test, "maps/no-ball.tmx"));
        assertEquals("Object Not named as Portal", loadError(test, "maps/bad-portal.tmx"));
    }
}

/*
 * These tests drive the real game from the intro menu to the first episode's level list and check
 * that list through taps. They cover locked cells, the back button, and the option bar that sets
 * the game mode. Each test gets a fresh TestGame through atLevels. The expected results assume
 * progress in which only the first level of the first episode is open and no option is unlocked.
 */
package com.valtaza.bounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import com.valtaza.bounce.data.GameState.Progress;
import com.valtaza.bounce.game.GameState;
import com.valtaza.bounce.ui.game.level.LevelPanel;

class LevelSelectTest {

    private TestGame atLevels() {
        TestGame test = TestGame.atMenu();
        test.toLevels();
        return test;
    }

    @Test
    void lockedLevelDoesNotStartAndAnOpenOnePlaysItsMap() {
        TestGame test = atLevels();
        // levelCell(1) is the second level's button, still locked. Sixty frames give any screen
        // change time to happen, yet the state must still be LEVEL afterwards.
        test.tap(test.levelCell(1));
        test.frames(60);
        assertEquals(GameState.LEVEL, test.type());

        test.tap(test.levelCell(0));
        test.until(GameState.PLAY);
        assertEquals(GameState.PLAY, test.type());
        // The map path of the current level shows that the tap selected level index 0 of episode
        // 0; until() waits at most 600 frames for PLAY.
        assertEquals("MyLevel/episode1/level1.tmx", test.game.getUserData().getProgress().getCurrentMap());
        assertNotNull(test.play().getLevelWorld().getBall());
        assertEquals(40, test.play().getLevel().getWidth());
    }

    @Test
    void backReturnsToTheEpisodes() {
        TestGame test = atLevels();
        test.tap(test.view().getLevelStage().getBackButton());
        test.until(GameState.EPISODE);
        assertEquals(GameState.EPISODE, test.type());
    }

    @Test
    void optionChangesTheGameModeOnlyOnceUnlocked() {
        TestGame test = atLevels();
        LevelPanel panel = test.view().getLevelStage();
        Progress progress = test.game.getUserData().getProgress();
        // Nothing is won yet, so the second option is still locked and the tap leaves the game
        // mode at 0.
        test.tap(panel.getOptionBar().getSecondOptionButton());
        assertEquals(0, progress.getGameMode());

        // Winning the last level of an episode opens the second option.
        progress.selectLevel(1, 0);
        progress.setStars(1);
        // With one option now unlocked, the second button sets mode 1. The third button, still
        // locked, leaves it at 1, and the first button goes back to mode 0.
        test.tap(panel.getOptionBar().getSecondOptionButton());
        assertEquals(1, progress.getGameMode());
        test.tap(panel.getOptionBar().getThirdOptionButton());
        assertEquals(1, progress.getGameMode());
        test.tap(panel.getOptionBar().getFirstOptionButton());
        assertEquals(0, progress.getGameMode());
    }
}

/*
 * These tests check the progress model directly, with no game running. Each test gets a fresh
 * GameState. win() selects a level, sets its stars and, when the episode has a further level,
 * unlocks it. The checks follow how levels, episodes, options, items and scores change as levels
 * are won.
 */
package com.valtaza.bounce.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GameStateTest {
    private final GameState data = new GameState();
    private final GameState.Progress progress = data.getProgress();

    private void win(int index, int episode, int stars) {
        progress.selectLevel(index, episode);
        progress.setStars(stars);
        if (progress.hasNextLevel()) {
            progress.unlockNextLevel();
        }
    }

    @Test
    void levelsAndEpisodesOpenAsTheyAreWon() {
        // In a fresh state only level 0 of episode 0 can be selected.
        assertTrue(progress.canSelectLevel(0, 0));
        assertFalse(progress.canSelectLevel(1, 0));
        assertFalse(progress.canSelectEpisode(1));
        assertFalse(progress.canSelectLevel(0, 1));

        // Winning the first level opens the second one, but episode 1 stays locked and no option
        // is unlocked yet.
        win(0, 0, 2);
        assertTrue(progress.canSelectLevel(1, 0));
        assertTrue(data.getEpisodes().isLocked(1));
        assertEquals(0, progress.getUnlockedOptions());

        // Index 1 is the episode's last level, so episodes have two levels here. Winning it opens
        // episode 1, but only that episode's first level, and unlocks one option.
        win(1, 0, 1);
        assertTrue(progress.isLastLevel());
        assertTrue(progress.canSelectEpisode(1));
        assertTrue(progress.canSelectLevel(0, 1));
        assertFalse(progress.canSelectLevel(1, 1));
        assertEquals(1, progress.getUnlockedOptions());
        // Winning the last level of episode 1 as well takes the unlocked options from 1 to 2.
        win(1, 1, 3);
        assertEquals(2, progress.getUnlockedOptions());
    }

    @Test
    void unlockOpensTheFirstLockedEpisodeAndRestoreLeavesWhatPlayEarned() {
        // With nothing won, an unlock item opens episode 1, and a restore item then locks it
        // again.
        progress.useUnlockItem();
        assertFalse(data.getEpisodes().isLocked(1));
        progress.useRestoreItem();
        assertTrue(data.getEpisodes().isLocked(1));

        // Winning the last level of episode 0 opens episode 1 through play, so unlock and then
        // restore leave it open.
        win(1, 0, 1);
        progress.useUnlockItem();
        progress.useRestoreItem();
        assertFalse(data.getEpisodes().isLocked(1));
    }

    @Test
    void levelStepsStayInsideTheEpisodeAndTheTotalAddsEveryBestScore() {
        // selectLevel takes index then episode. From the second episode's first level there is no
        // previous level, and nextLevel moves to its second level, whose path and number count
        // from 1.
        progress.selectLevel(0, 1);
        assertFalse(progress.hasPreviousLevel());
        progress.nextLevel();
        assertEquals("MyLevel/episode2/level2.tmx", progress.getCurrentMap());
        assertEquals(2, progress.getCurrentNumber());
        assertFalse(progress.hasNextLevel());
        // Best scores are kept per level. This 300 is for episode 1 level 1 and the 200 is for
        // episode 0 level 0, so the total is 300 + 200 = 500.
        progress.setBestScore(300);
        progress.selectLevel(0, 0);
        progress.setBestScore(200);
        assertEquals(500, progress.getTotalScore());
    }
}

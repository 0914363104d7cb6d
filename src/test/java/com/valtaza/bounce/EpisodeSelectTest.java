/*
 * Drives the episode selection screen through the TestGame harness, which taps actors, steps
 * frames and reports the current state type. Each test starts at the menu and moves to the
 * episodes first. The tests check that a locked episode ignores taps, that an open one leads to
 * its level list and becomes current, that back returns to the intro, and that the unlock and
 * restore buttons flip the second episode's lock.
 */
package com.valtaza.bounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.valtaza.bounce.episodeselect.EpisodeButton;
import com.valtaza.bounce.episodeselect.EpisodePanel;
import com.valtaza.bounce.game.GameState;

class EpisodeSelectTest {

    private TestGame atEpisodes() {
        TestGame test = TestGame.atMenu();
        test.toEpisodes();
        return test;
    }

    private EpisodeButton episode(TestGame test, int index) {
        return test.view().getEpisodeStage().getEpisodeList().getEpisodeButtons().get(index);
    }

    @Test
    void lockedEpisodeDoesNotReactAndAnOpenOneLeadsToItsLevels() {
        TestGame test = atEpisodes();
        // Episode 1 starts locked; after 60 frames the state must still be EPISODE.
        test.tap(episode(test, 1).getSelectButton());
        test.frames(60);
        assertEquals(GameState.EPISODE, test.type());

        test.tap(episode(test, 0).getSelectButton());
        // until runs frames toward the given state, and the assert then confirms it arrived.
        test.until(GameState.LEVEL);
        assertEquals(GameState.LEVEL, test.type());
        assertEquals(0, test.game.getUserData().getProgress().getCurrentEpisode());
    }

    @Test
    void backReturnsToTheIntro() {
        TestGame test = atEpisodes();
        test.tap(test.view().getEpisodeStage().getBackButton());
        test.until(GameState.INTRO);
        assertEquals(GameState.INTRO, test.type());
    }

    @Test
    void unlockOpensTheNextEpisodeAndRestoreTakesItBack() {
        TestGame test = atEpisodes();
        EpisodePanel panel = test.view().getEpisodeStage();
        test.tap(panel.getUnlockButton());
        // Both the button and its lock image are checked, so the two must change together.
        assertFalse(episode(test, 1).getSelectButton().isDisabled());
        assertFalse(episode(test, 1).getLockImage().isVisible());

        test.tap(panel.getRestoreButton());
        assertTrue(episode(test, 1).getSelectButton().isDisabled());
        assertTrue(episode(test, 1).getLockImage().isVisible());
    }
}

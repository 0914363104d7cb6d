/*
 * Checks what follows the end of a level. A win records stars, best score, the next unlock and the
 * service calls, and opens the board. The board's three buttons lead to the next level, a replay
 * or the level list, and a game over offers sharing for lives. finished builds a signed-in game,
 * wins level 0 and waits 120 frames so the board has finished and shown its buttons.
 */
package com.valtaza.bounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.valtaza.bounce.data.GameState.Progress;
import com.valtaza.bounce.game.GameState;
import com.valtaza.bounce.state.Actor;
import com.valtaza.bounce.ui.game.hud.panels.board.Board;

class LevelEndTest {

    private TestGame finished() {
        TestGame test = TestGame.atMenu();
        // Signed in, so the win also submits the total to the services.
        test.services.signedIn = true;
        test.playLevel(0);
        test.finishLevel();
        test.frames(120);
        return test;
    }

    @Test
    void winningStoresStarsAndBestScoreUnlocksTheNextLevelAndSubmitsTheTotal() {
        TestGame test = finished();
        Progress progress = test.game.getUserData().getProgress();
        assertEquals(3, progress.getStars());
        assertEquals(5000, progress.getBestScore());
        assertTrue(progress.isUnlocked(1));
        assertEquals(Arrays.asList("menu", "play", "finished", "submit 5000"), test.services.calls);
        // The next button's parent is Board's shared buttons group, so this checks that activate
        // ran.
        assertTrue(test.view().getHud().getBoard().getNextButton().getParent().isVisible());
    }

    @Test
    void boardLeadsToTheNextLevelTheSameLevelOrTheLevelList() {
        TestGame test = finished();
        Board board = test.view().getHud().getBoard();
        test.tap(board.getNextButton());
        test.frames(2);
        assertEquals("MyLevel/episode1/level2.tmx", test.game.getUserData().getProgress().getCurrentMap());
        // The ball is moving straight away on the new level.
        assertFalse(test.play().getLevelWorld().getBall().isStopped());

        test = finished();
        Actor won = test.play().getLevelWorld().getBall();
        test.tap(test.view().getHud().getBoard().getLevelsButton());
        test.frames(2);
        assertEquals(GameState.PLAY, test.type());
        // The levels button replays the level: a new ball object in PLAY state.
        assertFalse(test.play().getLevelWorld().getBall() == won);

        test = finished();
        test.tap(test.view().getHud().getBoard().getEpisodesButton());
        test.frames(2);
        assertEquals(GameState.LEVEL, test.type());
    }

    @Test
    void gameOverOffersSharingForThreeLivesBack() {
        TestGame test = TestGame.atMenu();
        test.playLevel(0);
        test.loseAllLives();
        test.frames(60);
        Actor ball = test.play().getLevelWorld().getBall();
        assertTrue(ball.isLevelFinished());
        // A game over keeps no stars.
        assertEquals(0, test.game.getUserData().getProgress().getStars());

        test.tap(test.view().getHud().getRightPanel().getShareButton());
        assertEquals(3, ball.getStats().getLives());
        assertFalse(ball.isStopped());
        // Sharing restores three lives, restarts the ball and brings the HUD back.
        assertFalse(test.view().getHud().isHidden());
    }
}

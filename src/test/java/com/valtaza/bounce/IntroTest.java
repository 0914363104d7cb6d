/*
 * Checks the intro menu: the play button is ignored while the opening animation runs and works
 * after it, and the leaderboard and rate buttons call the platform services, whose calls TestGame
 * records in order.
 */
package com.valtaza.bounce;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.valtaza.bounce.game.GameState;
import com.valtaza.bounce.intro.IntroStage;

class IntroTest {

    @Test
    void menuIsLockedUntilItsAnimationEndsThenPlayLeadsToEpisodes() {
        TestGame test = new TestGame();
        test.started();
        IntroStage intro = test.view().getIntroStage();
        test.tap(intro.getPlayButton());
        // Tapped before the menu animation ends; 60 frames later the state is still INTRO.
        test.frames(60);
        assertEquals(GameState.INTRO, test.type());

        test.frames(300);
        test.tap(intro.getPlayButton());
        test.until(GameState.EPISODE);
        assertEquals(GameState.EPISODE, test.type());
    }

    @Test
    void leaderboardSignsInFirstThenSubmitsTheTotalAndShowsTheBoard() {
        TestGame test = TestGame.atMenu();
        test.tap(test.view().getIntroStage().getLeaderboardButton());
        // When not signed in, the first tap only asks to sign in and nothing is submitted.
        assertEquals(Arrays.asList("menu", "signIn"), test.services.calls);

        test.services.signedIn = true;
        test.game.getUserData().getProgress().setBestScore(700);
        test.tap(test.view().getIntroStage().getLeaderboardButton());
        // The list keeps growing, so the earlier calls stay at its front; once signed in, the best
        // score is submitted before the board opens.
        assertEquals(Arrays.asList("menu", "signIn", "submit 700", "leaderboard"), test.services.calls);
    }

    @Test
    void rateAsksForTheExtras() {
        TestGame test = TestGame.atMenu();
        test.tap(test.view().getIntroStage().getRateButton());
        assertEquals(Arrays.asList("menu", "extras"), test.services.calls);
    }
}

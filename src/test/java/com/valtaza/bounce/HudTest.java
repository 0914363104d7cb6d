/*
 * Plays a level through TestGame and drives the HUD panels by tapping their buttons, checking the
 * state type, the ball's body and the saved settings after each step. The pause-menu tests open
 * the left panel with the help button and wait for its slide. The end-of-level tests lose all
 * lives or finish a level and walk through the panels that follow. Each test starts from a fresh
 * harness built at the menu.
 */
package com.valtaza.bounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;
import com.valtaza.bounce.game.GameState;
import com.valtaza.bounce.state.Actor;
import com.valtaza.bounce.ui.game.hud.panels.left.LeftPanel;
import com.valtaza.bounce.ui.hud.GameHud;

class HudTest {

    private TestGame playing() {
        TestGame test = TestGame.atMenu();
        // The HUD is not drawn in the menus; its help button must not react there.
        test.tap(test.view().getHud().getSidebar().getHelpButton());
        test.playLevel(0);
        // Had the earlier menu tap opened the pause menu, it would show as expanded here once the
        // level has started.
        assertFalse(test.view().getHud().getLeftPanel().isExpanded());
        return test;
    }

    private LeftPanel pauseMenu(TestGame test) {
        test.tap(test.view().getHud().getSidebar().getHelpButton());
        // 30 frames let the slide-in finish before the panel is used.
        test.frames(30);
        return test.view().getHud().getLeftPanel();
    }

    @Test
    void helpOpensThePauseMenuWhichHoldsPlayUntilAboutClosesIt() {
        TestGame test = playing();
        LeftPanel menu = pauseMenu(test);
        assertTrue(menu.isExpanded());
        Actor ball = test.play().getLevelWorld().getBall();
        float x = ball.getBody().getPosition().x;
        // held is static, so RIGHT stays held for the rest of this test's frames; while the menu
        // is open the ball must still keep its x within 0.001.
        TestGame.held.add(Keys.RIGHT);
        test.frames(30);
        assertEquals(x, ball.getBody().getPosition().x, 0.001f);

        test.tap(menu.getAboutButton());
        test.frames(30);
        assertFalse(menu.isExpanded());
        // With the menu closed, the held key moves the ball right, so play has resumed.
        assertTrue(ball.getBody().getPosition().x > x);
    }

    @Test
    void pauseMenuRestartsExitsAndSwitchesTheSound() {
        TestGame test = playing();
        Actor ball = test.play().getLevelWorld().getBall();
        LeftPanel menu = pauseMenu(test);
        // Each tap flips both the button and the saved setting; two taps return to sound on.
        test.tap(menu.getSoundButton());
        assertFalse(test.game.getUserData().getSettings().isSoundEnabled());
        test.tap(menu.getSoundButton());
        assertTrue(test.game.getUserData().getSettings().isSoundEnabled());

        test.tap(menu.getRestartButton());
        test.frames(2);
        // A different ball object shows the level was rebuilt, not merely reset in place.
        assertNotSame(ball, test.play().getLevelWorld().getBall());
        assertEquals(GameState.PLAY, test.type());

        menu = pauseMenu(test);
        test.tap(menu.getExitButton());
        test.frames(2);
        assertEquals(GameState.LEVEL, test.type());
    }

    @Test
    void resultsAfterAGameOverLeadToTheLevelListOrTheLevelAgain() {
        TestGame test = playing();
        GameHud hud = test.view().getHud();
        test.loseAllLives();
        test.frames(60);
        test.tap(hud.getRightPanel().getResultsButton());
        test.frames(60);
        Actor lost = test.play().getLevelWorld().getBall();
        // The bottom panel's levels button replays the level: new ball, still PLAY.
        test.tap(hud.getBottomPanel().getLevelsButton());
        test.frames(2);
        assertNotSame(lost, test.play().getLevelWorld().getBall());
        assertEquals(GameState.PLAY, test.type());

        test.loseAllLives();
        test.frames(60);
        test.tap(hud.getRightPanel().getResultsButton());
        test.frames(60);
        // The menu button is the one that leaves for the level list.
        test.tap(hud.getBottomPanel().getMenuButton());
        test.frames(2);
        assertEquals(GameState.LEVEL, test.type());
    }

    @Test
    void afterTheLastLevelTheFooterLeadsBackToTheMap() {
        TestGame test = playing();
        // nextLevel then resetLevel put play on the following level, which this test takes to be
        // the episode's last, so the board's Next leads to the footer.
        test.game.getUserData().getProgress().nextLevel();
        test.play().resetLevel();
        test.frames(2);
        test.finishLevel();
        // 120 frames let the board finish counting and show its buttons.
        test.frames(120);
        test.tap(test.view().getHud().getBoard().getNextButton());
        test.frames(60);
        test.tap(test.view().getHud().getFooter().getExitButton());
        test.frames(2);
        assertEquals(GameState.LEVEL, test.type());
    }
}

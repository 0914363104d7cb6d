/*
 * These tests check the start of a freshly created game. Right after create, the screen is already
 * the SplashScreen. Running frames until PlayScreen then gives the INTRO state with the assets
 * assigned and the splash disposed.
 */
package com.valtaza.bounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.valtaza.bounce.game.GameState;
import com.valtaza.bounce.screen.CryptoScreen;
import com.valtaza.bounce.screen.PlayScreen;
import com.valtaza.bounce.screen.SplashScreen;

class StartTest {

    @Test
    void cryptoThenSplashLoadsTheAssetsAndOpensTheIntro() {
        TestGame test = new TestGame();
        // CryptoScreen finds no MyDecrypt folder and hands on at once.
        assertInstanceOf(SplashScreen.class, test.game.getScreen());
        test.started();
        assertInstanceOf(PlayScreen.class, test.game.getScreen());
        assertEquals(GameState.INTRO, test.type());
        assertTrue(test.game.getAssets().isAssigned());
        // The replaced splash was disposed, which releases its logos.
        assertEquals(0, test.game.getAssets().leftLogoRegion.getTexture().getTextureObjectHandle());
    }
}

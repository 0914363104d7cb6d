/*
 * Owns the objects every screen shares and delays disposing the screens it replaces. create builds
 * the user data first, because Assets takes its settings, then the batch, and only then opens the
 * first screen. Each setScreen call parks the outgoing screen in replacedScreens. render lets the
 * current screen draw, then disposes whatever was parked during that frame. A screen that switches
 * from inside its own render is therefore never freed while it is still running.
 */
package com.valtaza.bounce;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.data.GameState;
import com.valtaza.bounce.screen.CryptoScreen;
import com.valtaza.bounce.services.GameServices;

import toolkit.gdx.common.Core;

/**
 * The game: holds the assets, the shared sprite batch, the user data and the platform services,
 * and starts with CryptoScreen.
 */
public class BounceGame extends Game {
    /**
     * Given by the launcher and never replaced; screens reach it through getServices.
     */
    private final GameServices services;
    /**
     * Screens switch from inside their own show or render, which still runs after the switch, so
     * a replaced screen is disposed only once the frame that replaced it ends.
     */
    private final Array<Screen> replacedScreens = new Array<Screen>();
    private Assets assets;
    private SpriteBatch batch;
    private GameState userData;

    public BounceGame(GameServices services) {
        this.services = services;
    }

    @Override
    public void create() {
        Core.init();
        userData = new GameState();
        assets = new Assets(userData.getSettings());
        batch = new SpriteBatch();
        setScreen(new CryptoScreen(this));
    }

    @Override
    public void setScreen(Screen screen) {
        // Null only on the first call from create, when there is nothing to park.
        if (getScreen() != null) {
            replacedScreens.add(getScreen());
        }
        super.setScreen(screen);
    }

    @Override
    public void render() {
        // Screens replaced during this frame are disposed only after super.render has returned
        // from them.
        super.render();
        disposeReplacedScreens();
    }

    @Override
    public void dispose() {
        // Game.dispose only hides the current screen, so it is disposed here. The parked screens
        // go next, and the shared batch and assets go last because screens may use them until
        // then.
        super.dispose();
        if (getScreen() != null) {
            getScreen().dispose();
        }
        disposeReplacedScreens();
        batch.dispose();
        assets.dispose();
    }

    private void disposeReplacedScreens() {
        for (Screen screen : replacedScreens) {
            screen.dispose();
        }
        // Cleared after the loop so each parked screen is disposed exactly once.
        replacedScreens.clear();
    }

    public Assets getAssets() {
        return assets;
    }

    public SpriteBatch getBatch() {
        return batch;
    }

    public GameState getUserData() {
        return userData;
    }

    public GameServices getServices() {
        return services;
    }
}

/*
 * Starts the game with the LWJGL3 desktop backend, handing BounceGame a DesktopServices as its
 * platform services.
 */
package com.valtaza.bounce.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.valtaza.bounce.BounceGame;
import com.valtaza.bounce.services.DesktopServices;

/** Opens the game in a desktop window: the 570 x 320 world at twice its size. */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Bounce");
        // 1140 x 640 is exactly twice 570 x 320, so the world's aspect is kept.
        config.setWindowedMode(1140, 640);
        // Caps rendering at 60 frames per second while the window has focus.
        config.setForegroundFPS(60);
        new Lwjgl3Application(new BounceGame(new DesktopServices()), config);
    }
}

/*
 * Episode-complete panel with a single exit button that it only builds and exposes; in HudTest a
 * tap on it returns the game to the level-list state.
 */
package com.valtaza.bounce.ui.game.hud.panels.footer;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.ui.game.hud.HudPanel;

import framework.toolkit.extras.scene.actors.ui.buttons.press.PressButton;

/** After the last level of an episode: back to the map. */
public class Footer extends HudPanel {
    private final PressButton exitButton;

    public Footer(Viewport viewport, Assets assets) {
        super(viewport, assets, 240, 150);
        addLabel("EPISODE COMPLETE", 20, 110);
        exitButton = addButton("buttonStageGameMap", 75, 20);
    }

    public PressButton getExitButton() {
        return exitButton;
    }
}

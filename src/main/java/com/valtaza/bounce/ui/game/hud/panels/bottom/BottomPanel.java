/*
 * Game-over results panel: a RESULTS label over two buttons that it only creates and exposes,
 * leaving their click handling to whoever reads the getters.
 */
package com.valtaza.bounce.ui.game.hud.panels.bottom;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.ui.game.hud.HudPanel;

import framework.toolkit.extras.scene.actors.ui.buttons.press.PressButton;

/** After a game over: back to the level list, or the level again. */
public class BottomPanel extends HudPanel {
    private final PressButton menuButton;
    private final PressButton levelsButton;

    public BottomPanel(Viewport viewport, Assets assets) {
        super(viewport, assets, 240, 150);
        addLabel("RESULTS", 20, 110);
        menuButton = addButton("buttonStageGameMenu", 20, 20);
        // As HudTest shows, this button replays the current level, while the menu button is the
        // one that returns to the level list.
        levelsButton = addButton("buttonStageGameLevels", 130, 20);
    }

    public PressButton getMenuButton() {
        return menuButton;
    }

    public PressButton getLevelsButton() {
        return levelsButton;
    }
}

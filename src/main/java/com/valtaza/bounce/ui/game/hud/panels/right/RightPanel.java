/*
 * Game-over panel offering the results or a share; it only builds and exposes the two buttons. In
 * LevelEndTest a share tap gives the ball three lives, sets it moving and shows the HUD again, and
 * in HudTest the results tap leads on to the bottom panel.
 */
package com.valtaza.bounce.ui.game.hud.panels.right;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.ui.game.hud.HudPanel;

import framework.toolkit.extras.scene.actors.ui.buttons.press.PressButton;

/** Game over: on to the results, or share for three lives back. */
public class RightPanel extends HudPanel {
    private final PressButton resultsButton;
    private final PressButton shareButton;

    public RightPanel(Viewport viewport, Assets assets) {
        super(viewport, assets, 240, 150);
        addLabel("GAME OVER", 20, 110);
        resultsButton = addButton("buttonStageGameResults", 20, 20);
        shareButton = addButton("buttonStageGameShare", 130, 20);
    }

    public PressButton getResultsButton() {
        return resultsButton;
    }

    public PressButton getShareButton() {
        return shareButton;
    }
}

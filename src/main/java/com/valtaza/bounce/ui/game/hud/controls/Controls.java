/*
 * Three press buttons on a full-world HUD layer, each exposed only as a held-or-not query.
 */
package com.valtaza.bounce.ui.game.hud.controls;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.ui.game.hud.HudPanel;

import framework.toolkit.extras.scene.actors.ui.buttons.press.PressButton;

/** On-screen left, right and jump buttons, read on every play step beside the arrow keys. */
public class Controls extends HudPanel {
    private final PressButton leftButton;
    private final PressButton rightButton;
    private final PressButton jumpButton;

    public Controls(Viewport viewport, Assets assets) {
        super(viewport, assets);
        // Left and right sit 60 units apart from the bottom-left corner.
        leftButton = addButton("buttonStageGameLeft", 10, 10);
        rightButton = addButton("buttonStageGameRight", 70, 10);
        // Placed 60 units from the right edge, so in a 570-wide world the jump button lands at x
        // 510.
        jumpButton = addButton("buttonStageGameJump", viewport.getWorldWidth() - 60, 10);
    }

    public boolean isLeftPressed() {
        return leftButton.isPressed();
    }

    public boolean isRightPressed() {
        return rightButton.isPressed();
    }

    public boolean isJumpPressed() {
        return jumpButton.isPressed();
    }
}

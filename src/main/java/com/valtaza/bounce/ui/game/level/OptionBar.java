/*
 * Row of three game-mode buttons using the atlas regions buttonStageLevelOption1 to 3, spaced 110
 * scaled units apart. The bar only builds them and hands each out by fixed position, leaving click
 * handling to the caller.
 */
package com.valtaza.bounce.ui.game.level;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.valtaza.bounce.assets.Assets;

import framework.toolkit.extras.scene.actors.ui.buttons.press.PressButton;

/** The three game-mode buttons along the top of the level list. */
public class OptionBar extends Group {
    /**
     * Fixed at three; the getters index it directly, so changing the length means changing them
     * too.
     */
    private final PressButton[] optionButtons = new PressButton[3];

    public OptionBar(Assets assets) {
        for (int i = 0; i < optionButtons.length; i++) {
            optionButtons[i] = new PressButton(assets.atlas, "buttonStageLevelOption" + (i + 1), -8, -8, 0.05f,
                    Interpolation.linear);
            optionButtons[i].setPosition(i * 110 * assets.scale, 0);
            addActor(optionButtons[i]);
        }
    }

    public PressButton getFirstOptionButton() {
        return optionButtons[0];
    }

    public PressButton getSecondOptionButton() {
        return optionButtons[1];
    }

    public PressButton getThirdOptionButton() {
        return optionButtons[2];
    }
}

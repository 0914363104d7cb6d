/*
 * Slide-in pause menu placed one panel width to the left of the screen; expand and collapse queue
 * a 0.25 s x slide to 0 or back to -WIDTH. The expanded flag is separate state that neither slide
 * touches, so callers must pair each slide with setExpanded for isExpanded to match what is on
 * screen. The four buttons are only created and exposed here, and the sound button's checked state
 * is seeded from the saved settings.
 */
package com.valtaza.bounce.ui.game.hud.panels.left;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.data.GameState;
import com.valtaza.bounce.ui.game.hud.HudPanel;

import framework.toolkit.extras.scene.actors.ui.buttons.press.PressButton;
import framework.toolkit.extras.scene.actors.ui.text.labels.FontLabel;
import toolkit.gdx.extras.scene.actor.animation.step.SlideXAction;

/**
 * The pause menu along the left edge: about, restart, sound and exit. It slides in when expanded;
 * play waits while it is.
 */
public class LeftPanel extends HudPanel {
    private static final float WIDTH = 160;
    private final PressButton aboutButton;
    private final PressButton restartButton;
    private final PressButton soundButton;
    private final PressButton exitButton;
    private final FontLabel levelLabel;
    private boolean expanded;

    public LeftPanel(Viewport viewport, Assets assets, GameState gameState) {
        // Full world height, so the menu runs the whole left edge.
        super(viewport, assets, WIDTH, viewport.getWorldHeight());
        // Starts just off the left edge, at the same x that collapse returns to.
        setX(-WIDTH);
        levelLabel = addLabel("", 20, 280);
        aboutButton = addButton("buttonStageGameAbout", 20, 220);
        restartButton = addButton("buttonStageGameRestart", 20, 170);
        soundButton = addButton("buttonStageGameSound", 20, 120);
        exitButton = addButton("buttonStageGameExit", 20, 70);
        // Checked means sound off, so the button starts from the saved setting.
        soundButton.setChecked(!gameState.getSettings().isSoundEnabled());
    }

    public void expand() {
        addAction(new SlideXAction(0, 0.25f));
    }

    public void collapse() {
        addAction(new SlideXAction(-WIDTH, 0.25f));
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        // The only place expanded changes; it starts false.
        this.expanded = expanded;
    }

    /** The number of the level being played. */
    public void setLevel(int level) {
        levelLabel.setText("LEVEL " + level);
    }

    public PressButton getAboutButton() {
        return aboutButton;
    }

    public PressButton getRestartButton() {
        return restartButton;
    }

    public PressButton getSoundButton() {
        return soundButton;
    }

    public PressButton getExitButton() {
        return exitButton;
    }
}

package com.valtaza.bounce.ui.game.hud.sidebar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.ui.game.hud.HudPanel;

import framework.toolkit.extras.scene.actors.ui.buttons.press.PressButton;
import framework.toolkit.extras.scene.actors.ui.text.labels.FontLabel;
import toolkit.gdx.base.scene.actor.widget.ImageActor;

/**
 * The status bar: lives, one icon a ring (lit once cleared), the score, and the time left of an
 * effect. GameHud hides it for play, which keeps the effect time and swaps the values for the
 * help button; shown again (in the menus, the pause menu and the results), the button is gone.
 */
public class Sidebar extends HudPanel {
    private final PressButton helpButton;
    private final FontLabel effectLabel;
    private final FontLabel livesLabel;
    private final FontLabel scoreLabel;
    private final Group status = new Group();
    private final Group rings = new Group();

    public Sidebar(Viewport viewport, Assets assets) {
        super(viewport, assets);
        float top = viewport.getWorldHeight() - 30;
        helpButton = addButton("buttonStageGameHelp", 5, top + 2);
        effectLabel = addLabel("", 40, top + 7);
        addActor(status);
        status.addActor(new ImageActor(assets.atlas.findRegion("hud_life"), 150, top + 5, 20, 20));
        livesLabel = new FontLabel("", assets.font);
        livesLabel.setPosition(175, top + 7);
        status.addActor(livesLabel);
        rings.setPosition(230, top + 5);
        status.addActor(rings);
        scoreLabel = new FontLabel("", assets.font);
        scoreLabel.setPosition(470, top + 7);
        status.addActor(scoreLabel);
    }

    public PressButton getHelpButton() {
        return helpButton;
    }

    /** Seconds left of the running effect; 0 when none runs. */
    public void setEffectTime(float seconds) {
        // Rounds up so a partial last second still shows: 2.1 reads 3 and 0.4 reads 1; zero or
        // negative clears the label.
        effectLabel.setText(seconds > 0 ? String.valueOf((int) Math.ceil(seconds)) : "");
    }

    public void setLives(int lives) {
        livesLabel.setText("x" + lives);
    }

    public void setScore(int score) {
        scoreLabel.setText(String.valueOf(score));
    }

    /** Lights the first cleared ring icons. */
    public void setRings(int cleared) {
        // Works on whatever icons setRingCount built: a cleared count above their number lights
        // them all, and 0 or less dims them all.
        for (int i = 0; i < rings.getChildren().size; i++) {
            rings.getChild(i).setColor(i < cleared ? Color.WHITE : Color.DARK_GRAY);
        }
    }

    /** One unlit icon for each ring of the level. */
    public void setRingCount(Assets assets, int total) {
        // Drops the previous level's icons first, so repeated calls do not pile them up.
        rings.clearChildren();
        for (int i = 0; i < total; i++) {
            // Icons are 16 wide at an 18 step, leaving a 2-unit gap.
            rings.addActor(new ImageActor(assets.atlas.findRegion("hud_ring"), i * 18, 0, 16, 20));
        }
        // New icons would otherwise keep their starting color; this dims them all until rings are
        // cleared.
        setRings(0);
    }

    @Override
    public void show() {
        status.setVisible(true);
        helpButton.setVisible(false);
    }

    @Override
    public void hide() {
        status.setVisible(false);
        helpButton.setVisible(true);
    }
}

/*
 * Base group for HUD pieces, with two layouts. One is a centred box of given size over a 60% black
 * backdrop. The other is a transparent full-world group that passes touches only to its children.
 * Subclasses add buttons and labels through the helpers, which use the atlas and font from Assets,
 * so assignAssets must have run before any panel is built. show, hide, enable and disable change
 * only visibility and touchability; activate and deactivate do nothing here, and subclasses may
 * override them.
 */
package com.valtaza.bounce.ui.game.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.valtaza.bounce.assets.Assets;

import framework.toolkit.extras.scene.actors.ui.buttons.press.PressButton;
import framework.toolkit.extras.scene.actors.ui.text.labels.FontLabel;
import toolkit.gdx.base.scene.actor.widget.ImageActor;

/**
 * A piece of the HUD. GameHud shows or hides it, lets it take input or not, and activates it once
 * its toggle has faded it in; its alpha is the toggles' to drive.
 */
public class HudPanel extends Group {
    private final Assets assets;

    /** A panel of the given size, centred in the HUD world, on a dark backdrop. */
    public HudPanel(Viewport viewport, Assets assets, float width, float height) {
        this.assets = assets;
        // Example: a 570 x 320 world and a 300 x 200 panel give x 135 and y 60.
        setBounds((viewport.getWorldWidth() - width) / 2, (viewport.getWorldHeight() - height) / 2, width, height);
        // Stretches the UI atlas's "white" region over the panel and tints it.
        ImageActor backdrop = new ImageActor(assets.atlas.findRegion("white"), 0, 0, width, height);
        backdrop.setColor(0, 0, 0, 0.6f);
        addActor(backdrop);
    }

    /** A bare group covering the HUD world. */
    public HudPanel(Viewport viewport, Assets assets) {
        this.assets = assets;
        setSize(viewport.getWorldWidth(), viewport.getWorldHeight());
        // With childrenOnly the group itself takes no hits, so its empty area over the play field
        // does not swallow touches.
        setTouchable(Touchable.childrenOnly);
    }

    protected PressButton addButton(String name, float x, float y) {
        PressButton button = new PressButton(assets.atlas, name, -8, -8, 0.05f, Interpolation.linear);
        button.setPosition(x, y);
        addActor(button);
        return button;
    }

    protected FontLabel addLabel(String text, float x, float y) {
        FontLabel label = new FontLabel(text, assets.font);
        label.setPosition(x, y);
        label.setColor(Color.WHITE);
        addActor(label);
        return label;
    }

    public void show() {
        setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }

    /** Takes input and can be seen again: play hides every panel, and a toggle enables the one it brings up. */
    public void enable() {
        // Touchable.enabled replaces the childrenOnly set by the full-world constructor, so after
        // enable the group itself can take touches.
        setTouchable(Touchable.enabled);
        setVisible(true);
    }

    public void disable() {
        // Visibility is left as it is; only input stops.
        setTouchable(Touchable.disabled);
    }

    public void activate() {
    }

    public void deactivate() {
    }
}

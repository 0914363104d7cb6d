/*
 * Runs the level list as its own Stage whose root slides sideways. The root is parked one world
 * width to the right; showLevels rebuilds the grid and starts a 0.5 s slide to 0, and startHide
 * starts the slide back. Callers poll isShowDone or isHideDone and then call the matching finish
 * method. Input is gated at two levels: the start and finish calls switch the back button, option
 * bar and grid together, setEnabled switches the whole root, and a touch gets through only when
 * both are on.
 */
package com.valtaza.bounce.ui.game.level;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.data.GameState;

import framework.toolkit.extras.scene.actors.ui.buttons.press.PressButton;
import toolkit.gdx.extras.scene.actor.animation.sequence.ActorAnimation;
import toolkit.gdx.extras.scene.actor.animation.step.SlideXAction;

/**
 * The level list of the selected episode, with the game-mode options and a back button. The
 * whole stage slides in from the right beside the episode panel and back out again; its buttons
 * take input only while it stands still.
 */
public class LevelPanel extends Stage {
    private final PressButton backButton;
    private final OptionBar optionBar;
    private final LevelGrid levelGrid;
    private final ActorAnimation show;
    private final ActorAnimation hide;

    public LevelPanel(Viewport viewport, Batch batch, Assets assets, GameState gs, BoardCellListener listener) {
        super(viewport, batch);

        backButton = new PressButton(assets.atlas, "buttonStageLevelBack", -8, -8, 0.05f, Interpolation.linear);
        backButton.setPosition(70 * assets.scale, 50 * assets.scale);
        optionBar = new OptionBar(assets);
        optionBar.setPosition(120 * assets.scale, 250 * assets.scale);
        levelGrid = new LevelGrid(listener);
        levelGrid.setPosition(120 * assets.scale, 110 * assets.scale);
        addActor(backButton);
        addActor(optionBar);
        addActor(levelGrid);

        // Built once and replayed; act drives both every frame.
        show = new ActorAnimation(getRoot(), new SlideXAction(0, 0.5f));
        hide = new ActorAnimation(getRoot(), new SlideXAction(getViewport().getWorldWidth(), 0.5f));

        // Parked one page to the right until an episode is chosen.
        getRoot().setX(getViewport().getWorldWidth());
        // Input stays off until the first finishShow.
        disableButtons();
    }

    @Override
    public void act(float delta) {
        // The stage's actors act first, then both slide animations advance by the same delta.
        super.act(delta);
        show.update(delta);
        hide.update(delta);
    }

    /** Builds the chosen episode's levels and slides the panel in. */
    public void showLevels(Assets assets, GameState gs) {
        getLevelGrid().refresh(assets, gs);
        show.start();
    }

    public boolean isShowDone() {
        return show.isFinished();
    }

    public void finishShow() {
        show.stop();
        // Buttons go live only here, after the slide settles, so no tap lands while the list is
        // still moving.
        enableButtons();
    }

    /** Back to the episodes: input off, and the panel slides out to the right. */
    public void startHide() {
        // Input is cut before the slide starts, so nothing can be tapped on the way out.
        disableButtons();
        hide.start();
    }

    public boolean isHideDone() {
        return hide.isFinished();
    }

    public void finishHide(Assets assets) {
        hide.stop();
    }

    /** A level was chosen: input stays off while the screen fades to black. */
    public void startPlay() {
        disableButtons();
    }

    /** The screen is black and play begins; the show and hide already ended before the choice. */
    public void finishPlay(Assets assets) {
    }

    /** Back from play: the list shows the new stars and unlocks while the black fades out. */
    public void returnFromPlay(Assets assets, GameState gs) {
        // Rebuilt so stars won and levels unlocked during play show at once; input waits for
        // finishReturn.
        getLevelGrid().refresh(assets, gs);
        disableButtons();
    }

    public void finishReturn() {
        enableButtons();
    }

    public void setEnabled(boolean enabled) {
        // Gates the whole stage above the per-button switch; a button takes touches only when both
        // are enabled.
        getRoot().setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
    }

    private void enableButtons() {
        setButtonsTouchable(Touchable.enabled);
    }

    private void disableButtons() {
        setButtonsTouchable(Touchable.disabled);
    }

    /**
     * The three switch together, and the grid's cells follow through their parent.
     */
    private void setButtonsTouchable(Touchable touchable) {
        backButton.setTouchable(touchable);
        optionBar.setTouchable(touchable);
        levelGrid.setTouchable(touchable);
    }

    public PressButton getBackButton() {
        return backButton;
    }

    public OptionBar getOptionBar() {
        return optionBar;
    }

    public LevelGrid getLevelGrid() {
        return levelGrid;
    }
}

/*
 * Builds the level-complete panel and animates it frame by frame. setScore and setStars reset the
 * two slots, and each slot's act advances it with the frame's delta until isReady and isAvailable
 * report done; activate then reveals the three buttons. The buttons share one group, so a single
 * visibility switch hides or shows all three. setScore hides them again, so a replayed result
 * starts closed. Each slot keeps its own counter, so the board needs no timer of its own.
 */
package com.valtaza.bounce.ui.game.hud.panels.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.ui.game.hud.HudPanel;

import framework.toolkit.extras.scene.actors.ui.buttons.press.PressButton;
import framework.toolkit.extras.scene.actors.ui.text.labels.FontLabel;
import toolkit.gdx.base.scene.actor.widget.ImageActor;

/**
 * The level-complete board. The score counts up in the score slot and the stars come one by one
 * in the star slot; once both are done the board is activated and its buttons come out.
 */
public class Board extends HudPanel {
    /**
     * Seconds between stars: star i lights at (i + 1) * 0.3, so three stars land at 0.3, 0.6 and
     * 0.9 s.
     */
    private static final float STAR_TIME = 0.3f;
    private final FontLabel levelLabel;
    private final ScoreSlot scoreSlot;
    private final StarSlot starSlot;
    private final Group buttons = new Group();
    private final PressButton episodesButton;
    private final PressButton levelsButton;
    private final PressButton nextButton;

    public Board(Viewport viewport, Assets assets) {
        super(viewport, assets, 340, 200);
        levelLabel = addLabel("", 20, 165);
        scoreSlot = new ScoreSlot(assets);
        addActor(scoreSlot);
        starSlot = new StarSlot(assets);
        addActor(starSlot);
        // In scene2d, addActor moves an actor out of its old parent, so the three buttons made by
        // addButton below end up only in this group.
        addActor(buttons);
        episodesButton = addButton("buttonStageGameEpisodes", 20, 20);
        levelsButton = addButton("buttonStageGameLevels", 125, 20);
        nextButton = addButton("buttonStageGameNext", 230, 20);
        buttons.addActor(episodesButton);
        buttons.addActor(levelsButton);
        buttons.addActor(nextButton);
        // Hidden until activate, so the buttons cannot be tapped while the score and stars are
        // still coming in.
        buttons.setVisible(false);
    }

    public void setLevel(int level) {
        levelLabel.setText("LEVEL " + level + " COMPLETE");
    }

    /** Starts counting up to the level's score; the buttons wait for the next activation. */
    public void setScore(int score) {
        scoreSlot.target = score;
        // Counting restarts from 0 on every call, and act never lets shown pass target.
        scoreSlot.shown = 0;
        buttons.setVisible(false);
    }

    /** Starts bringing in the level's stars, 1 to 3. */
    public void setStars(int stars) {
        starSlot.stars = stars;
        starSlot.time = 0;
    }

    @Override
    public void activate() {
        buttons.setVisible(true);
    }

    public ScoreSlot getScoreSlot() {
        return scoreSlot;
    }

    public StarSlot getStarSlot() {
        return starSlot;
    }

    public PressButton getEpisodesButton() {
        return episodesButton;
    }

    public PressButton getLevelsButton() {
        return levelsButton;
    }

    public PressButton getNextButton() {
        return nextButton;
    }

    public static class ScoreSlot extends FontLabel {
        private int target;
        private int shown;

        ScoreSlot(Assets assets) {
            super("", assets.font);
            setPosition(20, 130);
        }

        @Override
        public void act(float delta) {
            // Each frame adds target * delta, at least 1: for 5000 at delta 1/60 that is 83 a
            // frame, so about 60 frames. The min stops exactly on the target, and a target of 0
            // stays at 0.
            super.act(delta);
            // About one second from 0 to the score.
            shown = Math.min(target, shown + Math.max(1, (int) (target * delta)));
            setText("SCORE " + shown);
        }

        /**
         * True from construction, since both counters start at 0, and again once each count
         * reaches its target.
         */
        public boolean isReady() {
            return shown == target;
        }
    }

    public static class StarSlot extends Group {
        private int stars;
        private float time;

        StarSlot(Assets assets) {
            for (int i = 0; i < 3; i++) {
                addActor(new ImageActor(assets.atlas.findRegion("hud_star"), 110 + i * 40, 75, 32, 32));
            }
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            time += delta;
            for (int i = 0; i < 3; i++) {
                // Only the first stars images ever light, each once time passes its slot; with
                // stars 2 the third stays dark however long the board runs.
                getChild(i).setColor(i < stars && time >= (i + 1) * STAR_TIME ? Color.WHITE : Color.DARK_GRAY);
            }
        }

        public boolean isAvailable() {
            // Zero stars makes this true at once; three stars need 0.9 s of act calls after
            // setStars.
            return time >= stars * STAR_TIME;
        }
    }
}

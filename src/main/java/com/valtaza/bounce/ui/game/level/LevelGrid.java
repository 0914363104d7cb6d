/*
 * On every refresh, rebuilds a horizontal strip of level cells for the current episode, with a
 * game-mode label above it. Each cell is a button with a number and either a lock or three stars.
 * A cell's click handler captures its index and the episode current at refresh time, and passes
 * both to the listener without checking the lock.
 */
package com.valtaza.bounce.ui.game.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.data.GameState;

import framework.toolkit.base.scene.actors.widgets.AtlasButton;
import framework.toolkit.extras.scene.actors.ui.text.labels.FontLabel;
import toolkit.gdx.base.scene.actor.widget.ImageActor;

/**
 * The levels of the selected episode in a row of cells: the number, then a lock or the stars won.
 * A click on any cell reaches the listener, which decides.
 */
public class LevelGrid extends Group {
    private final BoardCellListener listener;

    public LevelGrid(BoardCellListener listener) {
        this.listener = listener;
    }

    /** Rebuilds the cells from the current episode's locks and stars and shows the game mode. */
    public void refresh(Assets assets, GameState gs) {
        clearChildren();
        GameState.Progress progress = gs.getProgress();
        // The mode is shown one-based: mode 0 reads MODE 1.
        FontLabel mode = new FontLabel("MODE " + (progress.getGameMode() + 1), assets.font);
        // Sits 90 scaled units above the cells; the same 90 is the step between cells.
        mode.setPosition(0, 90 * assets.scale);
        addActor(mode);
        for (int i = 0; i < progress.getLevelCount(); i++) {
            addActor(createCell(assets, progress, i, i * 90 * assets.scale));
        }
    }

    private Group createCell(Assets assets, GameState.Progress progress, final int index, float x) {
        // Read once per cell, so a cell keeps reporting the episode it was built for even if the
        // current episode later changes.
        final int episode = progress.getCurrentEpisode();
        Group cell = new Group();
        cell.setPosition(x, 0);
        AtlasButton button = new AtlasButton(assets.atlas, "buttonStageLevelLevel");
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                listener.onCellSelected(index, episode);
            }
        });
        cell.addActor(button);
        FontLabel number = new FontLabel(String.valueOf(index + 1), assets.font);
        // Pinned to the button's top-left corner: 8 units in, with its top flush with the button's
        // top.
        number.setPosition(8 * assets.scale, button.getHeight() - number.getHeight());
        cell.addActor(number);
        if (!progress.isUnlocked(index)) {
            ImageActor lock = new ImageActor(assets.atlas.findRegion("lselect_keylock"));
            // Centred on the button: a 32-wide lock on an 80-wide button sits at x 24.
            lock.setPosition((button.getWidth() - lock.getWidth()) / 2, (button.getHeight() - lock.getHeight()) / 2);
            cell.addActor(lock);
        } else {
            for (int star = 0; star < 3; star++) {
                // Stars sit along the bottom at x 4, 22 and 40 (scaled), each 16 square.
                ImageActor image = new ImageActor(assets.atlas.findRegion("hud_star"), (4 + star * 18) * assets.scale,
                        4 * assets.scale, 16 * assets.scale, 16 * assets.scale);
                // Lights the first getStars(index) stars: 2 lights the first two and dims the
                // third.
                image.setColor(star < progress.getStars(index) ? Color.WHITE : Color.DARK_GRAY);
                cell.addActor(image);
            }
        }
        // Child 0 is the button, so every overlay from index 1 on stops taking touches and a click
        // on the number, lock or stars still reaches the button.
        for (int i = 1; i < cell.getChildren().size; i++) {
            cell.getChild(i).setTouchable(Touchable.disabled);
        }
        return cell;
    }
}

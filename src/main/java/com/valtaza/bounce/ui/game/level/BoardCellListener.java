/*
 * Callback that LevelGrid fires on every cell click, locked or not, with the zero-based level
 * index and the episode.
 */
package com.valtaza.bounce.ui.game.level;

/**
 * Hears every click on a level cell, locked ones too, with the level's index and episode.
 */
public interface BoardCellListener {

    void onCellSelected(int index, int episode);

}

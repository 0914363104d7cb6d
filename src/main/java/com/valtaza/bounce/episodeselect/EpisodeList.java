/*
 * Lays out one tile per episode from the game state as a vertical table, with a locked placeholder
 * tile appended at the end. Tiles for real episodes are kept in episodeButtons, which later state
 * updates and touch toggles walk by index; the placeholder is only in the table, and because it is
 * locked its clicks are ignored.
 */
package com.valtaza.bounce.episodeselect;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.data.GameState;

public class EpisodeList extends Table
{
	private EpisodeSelectListener selectListener;

	private Array<EpisodeButton> episodeButtons;

	public EpisodeSelectListener getSelectListener()								{ return selectListener; }
	
	public Array<EpisodeButton> getEpisodeButtons()									{ return episodeButtons; }

	public void setSelectListener(EpisodeSelectListener selectListener)				{ this.selectListener = selectListener; }

	public void setEpisodeButtons(Array<EpisodeButton> episodeButtons)				{ this.episodeButtons = episodeButtons; }

	public EpisodeList(Assets assets, GameState gs, EpisodeSelectListener selectListener)
	{
		setSelectListener(selectListener);

		setEpisodeButtons(new Array<EpisodeButton>());

		populate(assets, gs, getSelectListener());
	}

	public void applyGameState(GameState gs)
	{
		// Expects the same episode count that populate built from; a larger count makes get(i)
		// throw once i reaches the list size.
		for (int i = 0; i < gs.getEpisodes().getCount(); i++)
		{
			getEpisodeButtons().get(i).applyState(gs.getEpisodes().isLocked(i));
		}
	}
	
	public void populate(Assets assets, GameState gs, EpisodeSelectListener selectListener)
	{
		// Both the table cells and the tracked list are emptied, so a repeated call leaves no
		// stale tiles. With three episodes the rows hold tiles 0, 1 and 2, then the placeholder,
		// which also carries index 0.
		clear();
		getEpisodeButtons().clear();

		for (int i = 0; i < gs.getEpisodes().getCount(); i++)
		{
			getEpisodeButtons().add(new EpisodeButton(
					assets,
					i,
					gs.getEpisodes().getName(i),
					gs.getEpisodes().isLocked(i),
					selectListener));

			// Picks the tile just added; row() ends the row so each tile gets a row of its own.
			add(getEpisodeButtons().get(getEpisodeButtons().size - 1)).expandX().row();
		}

		// Placeholder entry, always shown locked
		add(new EpisodeButton(
				assets,
				0,
				"COMING SOON",
				true,
				selectListener));

		setFillParent(true);
	}

	public void enableEpisodes()
	{
		for (int i = 0; i < getEpisodeButtons().size; i++)
		{
			getEpisodeButtons().get(i).setTouchable(Touchable.enabled);
		}
	}

	public void disableEpisodes()
	{
		for (int i = 0; i < getEpisodeButtons().size; i++)
		{
			getEpisodeButtons().get(i).setTouchable(Touchable.disabled);
		}
	}
}

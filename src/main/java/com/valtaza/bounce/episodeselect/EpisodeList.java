package com.valtaza.bounce.episodeselect;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.valtaza.bounce.core.Assets;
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
		// Only buttons made by populate are updated. The "COMING SOON" entry isn't in
		// episodeButtons, so it stays locked.
		for (int i = 0; i < gs.getEpisodes().getCount(); i++)
		{
			getEpisodeButtons().a(i).applyState(gs.getEpisodes().isLocked(i));
		}
	}
	
	/**
	 * Clears, then rebuilds. Each button's position in episodeButtons equals its episode index.
	 */
	public void populate(Assets assets, GameState gs, EpisodeSelectListener selectListener)
	{
		d();
		getEpisodeButtons().d();

		for (int i = 0; i < gs.getEpisodes().getCount(); i++)
		{
			getEpisodeButtons().a(new EpisodeButton(
					assets,
					i,
					gs.getEpisodes().getName(i),
					gs.getEpisodes().isLocked(i),
					selectListener));

			e(getEpisodeButtons().a(getEpisodeButtons().b - 1)).b().c();
		}

		// Placeholder entry, always shown locked
		e(new EpisodeButton(
				assets,
				0,
				"COMING SOON",
				true,
				selectListener));

		f(true);
	}

	public void enableEpisodes()
	{
		// Covers real episodes only. The placeholder's touchable state never changes here.
		for (int i = 0; i < getEpisodeButtons().b; i++)
		{
			getEpisodeButtons().a(i).setTouchable(Touchable.enabled);
		}
	}

	public void disableEpisodes()
	{
		for (int i = 0; i < getEpisodeButtons().b; i++)
		{
			getEpisodeButtons().a(i).setTouchable(Touchable.disabled);
		}
	}
}

/*
 * Forwards a click on an episode tile to the select callback, passing the tile's index.
 */
package com.valtaza.bounce.episodeselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class EpisodeClickListener extends ClickListener
{
	final EpisodeButton owner;
	final EpisodeSelectListener callback;
	
	EpisodeClickListener(EpisodeButton owner, EpisodeSelectListener callback)
	{
		super();
		
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		// Clicks are dropped while the button is disabled, so locked tiles never reach onSelect.
		if (!owner.getSelectButton().isDisabled())
		{
			callback.onSelect(owner.getIndex());
		}
	}
}

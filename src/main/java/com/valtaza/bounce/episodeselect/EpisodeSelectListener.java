/*
 * Callback receiving the index of a selected episode tile.
 */
package com.valtaza.bounce.episodeselect;

public interface EpisodeSelectListener
{
	public void onSelect(int index);
}

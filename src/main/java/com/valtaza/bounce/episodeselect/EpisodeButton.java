/*
 * Builds one episode tile: a select button with a highlight overlay, a centered title and a
 * centered lock icon, stacked in one group sized to the button. The constructor creates and adds
 * the four actors, then setup lays them out, wires the click listener and applies the initial lock
 * state. applyState can be called again later to switch between the locked and unlocked looks.
 */
package com.valtaza.bounce.episodeselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valtaza.bounce.assets.Assets;
import toolkit.gdx.common.graphics.ColorRgba;
import framework.toolkit.base.scene.actors.ActorUtils;
import framework.toolkit.base.scene.actors.widgets.AtlasButton;
import toolkit.gdx.base.scene.actor.widget.ImageActor;
import framework.toolkit.extras.scene.actors.effects.overlay.HighlightOverlay;
import framework.toolkit.extras.scene.actors.ui.text.labels.FontLabel;

public class EpisodeButton extends Group
{
	/**
	 * Passed to the select callback when the tile is clicked; EpisodeList gives real episodes
	 * their list position.
	 */
	private int index;

	// Actors
	private AtlasButton selectButton;
	private ImageActor lockImage;
	private HighlightOverlay highlight;
	private FontLabel titleLabel;

	public int getIndex()												{ return index; }

	public AtlasButton getSelectButton()								{ return selectButton; }

	public HighlightOverlay getHighlight()								{ return highlight; }

	public FontLabel getTitleLabel()									{ return titleLabel; }

	public ImageActor getLockImage()									{ return lockImage; }

	public void setSelectButton(AtlasButton selectButton)				{ this.selectButton = selectButton; }

	public void setLockImage(ImageActor lockImage)					{ this.lockImage = lockImage; }

	public void setHighlight(HighlightOverlay highlight)				{ this.highlight = highlight; }

	public void setTitleLabel(FontLabel titleLabel)						{ this.titleLabel = titleLabel; }

	public EpisodeButton(Assets assets, int index, String title, boolean locked, EpisodeSelectListener callback)
	{
		setIndex(index);

		setSelectButton(new AtlasButton(assets.atlas, "buttonStageEpisodeEpisode"));

		setHighlight(new HighlightOverlay(getSelectButton(),
				assets.atlas.findRegion("white"),
				0.5F, 0.5F,
				new ColorRgba(255, 100, 100, 80),
				Color.CLEAR));

		setTitleLabel(new FontLabel(title, assets.font));

		setLockImage(new ImageActor(assets.atlas.findRegion("lselect_keylock")));

		// Add order sets draw order: the button at the bottom, then the highlight, then the title,
		// with the lock image on top.
		addActor(getSelectButton());
		addActor(getHighlight());
		addActor(getTitleLabel());
		addActor(getLockImage());

		setup(locked, callback);
	}

	public void setup(boolean locked, EpisodeSelectListener callback)
	{
		// Centering and sizing read the button's size, so the button must already exist. Sizing
		// the group to the button lets the table treat the tile as one cell.
		ActorUtils.centerIn(getLockImage(), getSelectButton().getWidth(), getSelectButton().getHeight());
		ActorUtils.centerIn(getTitleLabel(), getSelectButton().getWidth(), getSelectButton().getHeight());
		setSize(getSelectButton().getWidth(), getSelectButton().getHeight());

		// These three layers sit above the button and would otherwise take touches first;
		// disabling them lets presses reach the select button.
		getHighlight().setTouchable(Touchable.disabled);
		getTitleLabel().setTouchable(Touchable.disabled);
		getLockImage().setTouchable(Touchable.disabled);

		// Each call adds another listener to the button.
		getSelectButton().addListener(new EpisodeClickListener(this, callback));

		applyState(locked);
	}

	public void applyState(boolean locked)
	{
		// Work is done only when the look has to change. The locked branch runs if the button is
		// still enabled or the lock is hidden, so a repeated call with the same flag skips the
		// colour change and refresh.
		if (locked)
		{
			if (!getSelectButton().isDisabled() || !getLockImage().isVisible())
			{
				getSelectButton().setDisabled(true);
				getLockImage().setVisible(true);

				getTitleLabel().setColor(Color.BLACK);
				getTitleLabel().refresh();
			}
		}
		else
		{
			if (getSelectButton().isDisabled() || getLockImage().isVisible())
			{
				getSelectButton().setDisabled(false);
				getLockImage().setVisible(false);

				getTitleLabel().setColor(Color.WHITE);
				getTitleLabel().refresh();
			}
		}
	}

	public void setIndex(int index)
	{
		this.index = index;
	}
}

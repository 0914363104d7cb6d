/*
 * Runs the episode select screen as a stage: the episode list plus back, restore and unlock
 * buttons, all moved by sliding the root horizontally. Each transition is a start call, then
 * polling of the matching is...Done check, then the matching finish call. Finishing an entry
 * slides the bottom buttons up, and act re-enables touches once those three slides end. Exits
 * disable touches when they start and, on finish, put the bottom buttons back at their start
 * heights so the next entry can replay them.
 */
package com.valtaza.bounce.episodeselect;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.data.GameState;
import framework.toolkit.base.scene.actors.ActorUtils;
import framework.toolkit.base.scene.actors.widgets.AtlasButton;
import toolkit.gdx.extras.scene.actor.animation.sequence.ActorAnimation;
import toolkit.gdx.extras.scene.actor.animation.sequence.AnimationListener;
import toolkit.gdx.extras.scene.actor.animation.step.SlideXAction;
import toolkit.gdx.extras.scene.actor.animation.step.SlideYAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import framework.toolkit.extras.scene.actors.ui.buttons.press.PressButton;

public class EpisodePanel extends Stage
{
	// Actors
	private AtlasButton backButton;
	private AtlasButton restoreButton;
	private AtlasButton unlockButton;
	private EpisodeList episodeList;

	// Animations
	private ActorAnimation backSlideIn;
	private ActorAnimation restoreSlideIn;
	private ActorAnimation unlockSlideIn;
	private ActorAnimation enterFromMenu;
	private ActorAnimation exitToMenu;
	private ActorAnimation enterFromLevels;
	private ActorAnimation exitToLevels;

    public EpisodePanel(Viewport viewport,
                        Batch batch,
                        Assets assets,
                        GameState gs,
                        EpisodeSelectListener episodeSelectListener)
    {
    	super(viewport, batch);
		
		setBackButton(new PressButton(assets.atlas, "buttonStageEpisodeBack", -8.0F, -8.0F, 0.05F, Interpolation.linear));
		setRestoreButton(new PressButton(assets.atlas, "buttonStageEpisodeRestore", -8.0F, -8.0F, 0.05F, Interpolation.linear));
		setUnlockButton(new PressButton(assets.atlas, "buttonStageEpisodeUnlock", -8.0F, -8.0F, 0.05F, Interpolation.linear));

		setEpisodeList(new EpisodeList(assets, gs, episodeSelectListener));

		/* Animations */

		// Slide In animations

		setBackSlideIn(new ActorAnimation(getBackButton(),
				new Action[][]
				{
					{new DelayAction(0.5F)},
					{new SlideYAction(50.0F * assets.scale, 0.25F, false, Interpolation.swingOut)}
				},
				new AnimationListener[0]));

		// Same delay and slide as the back button, 50 * scale.
		setRestoreSlideIn(new ActorAnimation(getRestoreButton(),
				new Action[][]
				{
					{new DelayAction(0.5F)},
					{new SlideYAction(50.0F * assets.scale, 0.25F, false, Interpolation.swingOut)}
				},
				new AnimationListener[0]));

		// The unlock button slides by 105 * scale rather than 50.
		setUnlockSlideIn(new ActorAnimation(getUnlockButton(),
				new Action[][]
				{
					{new DelayAction(0.5F)},
					{new SlideYAction(105.0F * assets.scale, 0.25F, false, Interpolation.swingOut)}
				},
				new AnimationListener[0]));

		// Horizontal slides of the whole stage

		setEnterFromMenu(new ActorAnimation(getRoot(),
				new SlideXAction(0.0F * assets.scale, 0.5F)));

		// exitToMenu and exitToLevels use the same value with opposite signs.
		setExitToMenu(new ActorAnimation(getRoot(),
				new SlideXAction(getViewport().getWorldWidth(), 0.5F)));

		// Same as enterFromMenu; 0 * scale is 0 at any scale.
		setEnterFromLevels(new ActorAnimation(getRoot(),
				new SlideXAction(0.0F * assets.scale, 0.5F)));

		// Negative, so leaving for levels moves the root to the left, while leaving for the menu
		// moves it to the right.
		setExitToLevels(new ActorAnimation(getRoot(),
				new SlideXAction(-getViewport().getWorldWidth(), 0.5F)));

		// The list is added last, so it draws above the bottom buttons.
		addActor(getBackButton());
		addActor(getRestoreButton());
		addActor(getUnlockButton());
		addActor(getEpisodeList());

		// A new panel therefore starts off screen to the right, with touches disabled.
		layout(assets);
    }
    
    public void layout(Assets assets)
    {
		// Start heights lie below the visible area. With scale 1 and an unlock button 40 high,
		// back and restore get y = 50 - 105 - 40 = -95 and unlock gets y = 105 - 105 - 40 = -40,
		// putting unlock's top edge at y = 0. All three use the unlock button's height.
		getBackButton().setPosition(70.0F * assets.scale,
				50.0F * assets.scale - 105.0F * assets.scale - getUnlockButton().getHeight());
		getRestoreButton().setPosition(456.0F * assets.scale,
				50.0F * assets.scale - 105.0F * assets.scale - getUnlockButton().getHeight());
		getUnlockButton().setPosition(456.0F * assets.scale,
				105.0F * assets.scale - 105.0F * assets.scale - getUnlockButton().getHeight());

		getEpisodeList().setHeight(getViewport().getWorldHeight());

		// Placed with x = 40 * scale and y = world height - 40 * scale.
		ActorUtils.placeTopLeft(getEpisodeList(), 40.0F * assets.scale,
				getViewport().getWorldHeight() - 40.0F * assets.scale);

		// Parks the root one world width to the right, the same value exitToMenu is built with.
		getRoot().setX(getViewport().getWorldWidth());

		// Touches stay off until the slide-ins finish in act.
		disableButtons();
    }
    
    @Override
    public void act(float delta)
    {
		// After the actors' own actions run, the seven animations are updated by hand, so they
		// only progress while this stage is acted.
		super.act(delta);

		getBackSlideIn().update(delta);
		getRestoreSlideIn().update(delta);
		getUnlockSlideIn().update(delta);
		getEnterFromMenu().update(delta);
		getExitToMenu().update(delta);
		getEnterFromLevels().update(delta);
		getExitToLevels().update(delta);

		// Once all three bottom-button slides are finished, they are stopped and the back button
		// and tracked tiles become touchable. The touchability of restore and unlock is not
		// changed here.
		if (getBackSlideIn().isFinished() && getRestoreSlideIn().isFinished() && getUnlockSlideIn().isFinished())
		{
			getBackSlideIn().stop();
			getRestoreSlideIn().stop();
			getUnlockSlideIn().stop();

			enableButtons();
		}
    }

	public void startEnterFromMenu(GameState gs)
	{
		getEnterFromMenu().start();
		
		// Lock states are applied as the slide starts, so the tiles match gs while sliding in.
		getEpisodeList().applyGameState(gs);
	}

	public void startEnterFromLevels(GameState gs)
	{
		getEnterFromLevels().start();
		
		getEpisodeList().applyGameState(gs);
	}

	public void startExitToMenu()
	{
		getExitToMenu().start();

		// Touches go off at the start of an exit, so no tile or back press lands mid-slide.
		disableButtons();
	}

	/**
	 * The slide is rewound and the bottom buttons come back in. Buttons re-enable when those slides
	 * finish.
	 */
	public void finishEnterFromMenu()
	{
		getEnterFromMenu().stop();

		startSlides();
	}

	public boolean isEnterFromMenuDone()
	{
		return getEnterFromMenu().isFinished();
	}

	public boolean isExitToMenuDone()
	{
		return getExitToMenu().isFinished();
	}

	public boolean isEnterFromLevelsDone()
	{
		return getEnterFromLevels().isFinished();
	}

	public boolean isExitToLevelsDone()
	{
		return getExitToLevels().isFinished();
	}

	public void startExitToLevels()
	{
		getExitToLevels().start();

		disableButtons();
	}

	public void finishExitToMenu(Assets assets)
	{
		getExitToMenu().stop();

		// Resets the bottom buttons to their start heights, so the next entry replays the slide-in
		// from the same place.
		positionButtons(assets);
	}

	public void finishEnterFromLevels()
	{
		getEnterFromLevels().stop();

		// Same follow-up as finishEnterFromMenu: the bottom buttons slide in, and act re-enables
		// touches when they finish.
		startSlides();
	}

	public void finishExitToLevels(Assets assets)
	{
		getExitToLevels().stop();

		positionButtons(assets);
	}

	public void enableButtons()
	{
		getBackButton().setTouchable(Touchable.enabled);
		getEpisodeList().enableEpisodes();
	}

	public void disableButtons()
	{
		// Only the back button and the tracked tiles are toggled; restore, unlock and the
		// placeholder tile keep their own settings.
		getBackButton().setTouchable(Touchable.disabled);
		getEpisodeList().disableEpisodes();
	}

	public void setEnabled(boolean enabled)
	{
		// Acts on the whole root, apart from the per-button toggles; a disabled root group makes
		// scene2d hit tests skip all of its children.
		getRoot().setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
	}

	public void startSlides()
	{
		getBackSlideIn().start();
		getRestoreSlideIn().start();
		getUnlockSlideIn().start();
	}

	public void positionButtons(Assets assets)
	{
		// Only y is reset, and x stays as layout set it. The formulas match layout, so with scale
		// 1 and unlock height 40 this again gives -95, -95 and -40.
		getBackButton().setY(50.0F * assets.scale - 105.0F * assets.scale - getUnlockButton().getHeight());
		getRestoreButton().setY(50.0F * assets.scale - 105.0F * assets.scale - getUnlockButton().getHeight());
		getUnlockButton().setY(105.0F * assets.scale - 105.0F * assets.scale - getUnlockButton().getHeight());

		getBackSlideIn().stop();
		getRestoreSlideIn().stop();
		getUnlockSlideIn().stop();
	}

	public void setBackButton(AtlasButton backButton)					{ this.backButton = backButton; }

	public void setRestoreButton(AtlasButton restoreButton)				{ this.restoreButton = restoreButton; }

	public void setUnlockButton(AtlasButton unlockButton)				{ this.unlockButton = unlockButton; }

	public void setEpisodeList(EpisodeList episodeList)					{ this.episodeList = episodeList; }

	public void setBackSlideIn(ActorAnimation backSlideIn)						{ this.backSlideIn = backSlideIn; }

	public void setRestoreSlideIn(ActorAnimation restoreSlideIn)						{ this.restoreSlideIn = restoreSlideIn; }

	public void setUnlockSlideIn(ActorAnimation unlockSlideIn)						{ this.unlockSlideIn = unlockSlideIn; }

	public void setEnterFromMenu(ActorAnimation enterFromMenu)						{ this.enterFromMenu = enterFromMenu; }

	public void setExitToMenu(ActorAnimation exitToMenu)						{ this.exitToMenu = exitToMenu; }

	public void setEnterFromLevels(ActorAnimation enterFromLevels)						{ this.enterFromLevels = enterFromLevels; }

	public void setExitToLevels(ActorAnimation exitToLevels)						{ this.exitToLevels = exitToLevels; }

	public AtlasButton getBackButton()									{ return backButton; }

	public AtlasButton getRestoreButton()								{ return restoreButton; }

	public AtlasButton getUnlockButton()								{ return unlockButton; }

	public EpisodeList getEpisodeList()									{ return episodeList; }

	public ActorAnimation getBackSlideIn()									{ return backSlideIn; }

	public ActorAnimation getRestoreSlideIn()									{ return restoreSlideIn; }

	public ActorAnimation getUnlockSlideIn()									{ return unlockSlideIn; }

	public ActorAnimation getEnterFromMenu()									{ return enterFromMenu; }

	public ActorAnimation getExitToMenu()									{ return exitToMenu; }

	public ActorAnimation getEnterFromLevels()									{ return enterFromLevels; }

	public ActorAnimation getExitToLevels()									{ return exitToLevels; }
}

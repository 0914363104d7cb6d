package com.valtaza.bounce.episodeselect;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.valtaza.bounce.core.Assets;
import com.valtaza.bounce.data.GameState;
import framework.toolkit.base.scene.actors.ActorUtils;
import framework.toolkit.base.scene.actors.widgets.AtlasButton;
import framework.toolkit.extras.scene.actors.animation.runner.ActionRunner;
import framework.toolkit.extras.scene.actors.animation.runner.RunnerListener;
import framework.toolkit.extras.scene.actors.animation.steps.MoveXStep;
import framework.toolkit.extras.scene.actors.animation.steps.MoveYStep;
import framework.toolkit.extras.scene.actors.animation.steps.PauseStep;
import framework.toolkit.extras.scene.actors.ui.buttons.press.PressButton;

/**
 * Holds the back, restore and unlock buttons and the episode list. Runners slide the bottom
 * buttons up and move the panel horizontally.
 */
public class EpisodePanel extends Stage
{
	// Actors
	private AtlasButton backButton;
	private AtlasButton restoreButton;
	private AtlasButton unlockButton;
	private EpisodeList episodeList;

	// Animations
	private ActionRunner slideInA;
	private ActionRunner slideInB;
	private ActionRunner slideInC;
	private ActionRunner fadeOutA;
	private ActionRunner fadeOutB;
	private ActionRunner fadeInA;
	private ActionRunner fadeInB;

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

		setSlideInA(new ActionRunner(getBackButton(),
				new Action[][]
				{
					{new PauseStep(0.5F)},
					{new MoveYStep(50.0F * assets.scale, 0.25F, false, Interpolation.swingOut)}
				},
				new RunnerListener[0]));

		setSlideInB(new ActionRunner(getRestoreButton(),
				new Action[][]
				{
					{new PauseStep(0.5F)},
					{new MoveYStep(50.0F * assets.scale, 0.25F, false, Interpolation.swingOut)}
				},
				new RunnerListener[0]));

		setSlideInC(new ActionRunner(getUnlockButton(),
				new Action[][]
				{
					{new PauseStep(0.5F)},
					{new MoveYStep(105.0F * assets.scale, 0.25F, false, Interpolation.swingOut)}
				},
				new RunnerListener[0]));

		// Horizontal slides of the whole stage

		setFadeOutA(new ActionRunner(getRoot(),
				new MoveXStep(0.0F * assets.scale, 0.5F)));

		// FadeOutB and FadeInB use the same value with opposite signs.
		setFadeOutB(new ActionRunner(getRoot(),
				new MoveXStep(getViewport().getWorldWidth(), 0.5F)));

		setFadeInA(new ActionRunner(getRoot(),
				new MoveXStep(0.0F * assets.scale, 0.5F)));

		setFadeInB(new ActionRunner(getRoot(),
				new MoveXStep(-getViewport().getWorldWidth(), 0.5F)));

		addActor((Actor) getBackButton());
		addActor((Actor) getRestoreButton());
		addActor((Actor) getUnlockButton());
		addActor(getEpisodeList());

		layout(assets);
    }
    
    public void layout(Assets assets)
    {
		// Each start Y is that button's slide-in value (50 or 105, scaled), minus 105 scaled,
		// minus the unlock button's height. All three therefore sit the same distance below that
		// value. With scale 1 and a 60-high unlock button, back starts at -115 against 50 and
		// unlock starts at -60 against 105.
		getBackButton().setPosition(70.0F * assets.scale,
				50.0F * assets.scale - 105.0F * assets.scale - getUnlockButton().getHeight());
		// Restore and unlock share x 456. Unlock's slide value is 55 higher, so it ends up above
		// restore.
		getRestoreButton().setPosition(456.0F * assets.scale,
				50.0F * assets.scale - 105.0F * assets.scale - getUnlockButton().getHeight());
		getUnlockButton().setPosition(456.0F * assets.scale,
				105.0F * assets.scale - 105.0F * assets.scale - getUnlockButton().getHeight());

		getEpisodeList().setHeight(getViewport().getWorldHeight());

		ActorUtils.placeTopLeft(getEpisodeList(), 40.0F * assets.scale,
				getViewport().getWorldHeight() - 40.0F * assets.scale);

		getRoot().setX(getViewport().getWorldWidth());

		// Buttons start untouchable. Only the slide-in check in act enables them again.
		disableButtons();
    }
    
    @Override
    public void act(float delta)
    {
		super.act(delta);

		getSlideInA().update(delta);
		getSlideInB().update(delta);
		getSlideInC().update(delta);
		getFadeOutA().update(delta);
		getFadeOutB().update(delta);
		getFadeInA().update(delta);
		getFadeInB().update(delta);

		// Buttons become touchable only after all three slide-ins finish. Only the back button and
		// the episodes change here; restore and unlock are never switched.
		if (getSlideInA().isFinished() && getSlideInB().isFinished() && getSlideInC().isFinished())
		{
			getSlideInA().reset();
			getSlideInB().reset();
			getSlideInC().reset();

			enableButtons();
		}
    }

	/**
	 * The episode lock states are refreshed from the game state as the slide starts.
	 */
	public void startFadeOutA(GameState gs)
	{
		getFadeOutA().start();
		
		getEpisodeList().applyGameState(gs);
	}

	public void startFadeInA(GameState gs)
	{
		getFadeInA().start();
		
		getEpisodeList().applyGameState(gs);
	}

	/**
	 * Input is blocked while the panel moves away.
	 */
	public void startFadeOutB()
	{
		getFadeOutB().start();

		disableButtons();
	}

	/**
	 * The slide is undone and the bottom buttons come back in. Buttons re-enable when those slides
	 * finish.
	 */
	public void reverseFadeOutA()
	{
		getFadeOutA().reset();

		startSlides();
	}

	public boolean isFadeOutADone()
	{
		return getFadeOutA().isFinished();
	}

	public boolean isFadeOutBDone()
	{
		return getFadeOutB().isFinished();
	}

	public boolean isFadeInADone()
	{
		return getFadeInA().isFinished();
	}

	public boolean isFadeInBDone()
	{
		return getFadeInB().isFinished();
	}

	public void startFadeInB()
	{
		getFadeInB().start();

		disableButtons();
	}

	/**
	 * The buttons return to their start positions below and the slide runners reset, so the next
	 * startSlides replays from the beginning.
	 */
	public void reverseFadeOutB(Assets assets)
	{
		getFadeOutB().reset();

		positionButtons(assets);
	}

	public void reverseFadeInA()
	{
		getFadeInA().reset();

		startSlides();
	}

	public void reverseFadeInB(Assets assets)
	{
		getFadeInB().reset();

		positionButtons(assets);
	}

	public void enableButtons()
	{
		getBackButton().setTouchable(Touchable.enabled);
		getEpisodeList().enableEpisodes();
	}

	public void disableButtons()
	{
		getBackButton().setTouchable(Touchable.disabled);
		getEpisodeList().disableEpisodes();
	}

	public void startSlides()
	{
		getSlideInA().start();
		getSlideInB().start();
		getSlideInC().start();
	}

	/**
	 * These Y values must match the ones in layout. Otherwise the slide-ins end somewhere else.
	 */
	public void positionButtons(Assets assets)
	{
		getBackButton().setY(50.0F * assets.scale - 105.0F * assets.scale - getUnlockButton().getHeight());
		getRestoreButton().setY(50.0F * assets.scale - 105.0F * assets.scale - getUnlockButton().getHeight());
		getUnlockButton().setY(105.0F * assets.scale - 105.0F * assets.scale - getUnlockButton().getHeight());

		getSlideInA().reset();
		getSlideInB().reset();
		getSlideInC().reset();
	}

	public void setBackButton(AtlasButton backButton)					{ this.backButton = backButton; }

	public void setRestoreButton(AtlasButton restoreButton)				{ this.restoreButton = restoreButton; }

	public void setUnlockButton(AtlasButton unlockButton)				{ this.unlockButton = unlockButton; }

	public void setEpisodeList(EpisodeList episodeList)					{ this.episodeList = episodeList; }

	public void setSlideInA(ActionRunner slideInA)						{ this.slideInA = slideInA; }

	public void setSlideInB(ActionRunner slideInB)						{ this.slideInB = slideInB; }

	public void setSlideInC(ActionRunner slideInC)						{ this.slideInC = slideInC; }

	public void setFadeOutA(ActionRunner fadeOutA)						{ this.fadeOutA = fadeOutA; }

	public void setFadeOutB(ActionRunner fadeOutB)						{ this.fadeOutB = fadeOutB; }

	public void setFadeInA(ActionRunner fadeInA)						{ this.fadeInA = fadeInA; }

	public void setFadeInB(ActionRunner fadeInB)						{ this.fadeInB = fadeInB; }

	public AtlasButton getBackButton()									{ return backButton; }

	public AtlasButton getRestoreButton()								{ return restoreButton; }

	public AtlasButton getUnlockButton()								{ return unlockButton; }

	public EpisodeList getEpisodeList()									{ return episodeList; }

	public ActionRunner getSlideInA()									{ return slideInA; }

	public ActionRunner getSlideInB()									{ return slideInB; }

	public ActionRunner getSlideInC()									{ return slideInC; }

	public ActionRunner getFadeOutA()									{ return fadeOutA; }

	public ActionRunner getFadeOutB()									{ return fadeOutB; }

	public ActionRunner getFadeInA()									{ return fadeInA; }

	public ActionRunner getFadeInB()									{ return fadeInB; }
}

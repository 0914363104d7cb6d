package com.valtaza.bounce.episodeselect;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import toolkit.gdx.common.scene.actor.action.DelayAction;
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
	private ActorAnimation slideInA;
	private ActorAnimation slideInB;
	private ActorAnimation slideInC;
	private ActorAnimation fadeOutA;
	private ActorAnimation fadeOutB;
	private ActorAnimation fadeInA;
	private ActorAnimation fadeInB;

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

		setSlideInA(new ActorAnimation(getBackButton(),
				new Action[][]
				{
					{new DelayAction(0.5F)},
					{new SlideYAction(50.0F * assets.scale, 0.25F, false, Interpolation.swingOut)}
				},
				new AnimationListener[0]));

		setSlideInB(new ActorAnimation(getRestoreButton(),
				new Action[][]
				{
					{new DelayAction(0.5F)},
					{new SlideYAction(50.0F * assets.scale, 0.25F, false, Interpolation.swingOut)}
				},
				new AnimationListener[0]));

		setSlideInC(new ActorAnimation(getUnlockButton(),
				new Action[][]
				{
					{new DelayAction(0.5F)},
					{new SlideYAction(105.0F * assets.scale, 0.25F, false, Interpolation.swingOut)}
				},
				new AnimationListener[0]));

		// Horizontal slides of the whole stage

		setFadeOutA(new ActorAnimation(getRoot(),
				new SlideXAction(0.0F * assets.scale, 0.5F)));

		// FadeOutB and FadeInB use the same value with opposite signs.
		setFadeOutB(new ActorAnimation(getRoot(),
				new SlideXAction(getViewport().getWorldWidth(), 0.5F)));

		setFadeInA(new ActorAnimation(getRoot(),
				new SlideXAction(0.0F * assets.scale, 0.5F)));

		setFadeInB(new ActorAnimation(getRoot(),
				new SlideXAction(-getViewport().getWorldWidth(), 0.5F)));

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
			getSlideInA().stop();
			getSlideInB().stop();
			getSlideInC().stop();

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
		getFadeOutA().stop();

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
		getFadeOutB().stop();

		positionButtons(assets);
	}

	public void reverseFadeInA()
	{
		getFadeInA().stop();

		startSlides();
	}

	public void reverseFadeInB(Assets assets)
	{
		getFadeInB().stop();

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

	public void setEnabled(boolean enabled)
	{
		getRoot().setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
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

		getSlideInA().stop();
		getSlideInB().stop();
		getSlideInC().stop();
	}

	public void setBackButton(AtlasButton backButton)					{ this.backButton = backButton; }

	public void setRestoreButton(AtlasButton restoreButton)				{ this.restoreButton = restoreButton; }

	public void setUnlockButton(AtlasButton unlockButton)				{ this.unlockButton = unlockButton; }

	public void setEpisodeList(EpisodeList episodeList)					{ this.episodeList = episodeList; }

	public void setSlideInA(ActorAnimation slideInA)						{ this.slideInA = slideInA; }

	public void setSlideInB(ActorAnimation slideInB)						{ this.slideInB = slideInB; }

	public void setSlideInC(ActorAnimation slideInC)						{ this.slideInC = slideInC; }

	public void setFadeOutA(ActorAnimation fadeOutA)						{ this.fadeOutA = fadeOutA; }

	public void setFadeOutB(ActorAnimation fadeOutB)						{ this.fadeOutB = fadeOutB; }

	public void setFadeInA(ActorAnimation fadeInA)						{ this.fadeInA = fadeInA; }

	public void setFadeInB(ActorAnimation fadeInB)						{ this.fadeInB = fadeInB; }

	public AtlasButton getBackButton()									{ return backButton; }

	public AtlasButton getRestoreButton()								{ return restoreButton; }

	public AtlasButton getUnlockButton()								{ return unlockButton; }

	public EpisodeList getEpisodeList()									{ return episodeList; }

	public ActorAnimation getSlideInA()									{ return slideInA; }

	public ActorAnimation getSlideInB()									{ return slideInB; }

	public ActorAnimation getSlideInC()									{ return slideInC; }

	public ActorAnimation getFadeOutA()									{ return fadeOutA; }

	public ActorAnimation getFadeOutB()									{ return fadeOutB; }

	public ActorAnimation getFadeInA()									{ return fadeInA; }

	public ActorAnimation getFadeInB()									{ return fadeInB; }
}

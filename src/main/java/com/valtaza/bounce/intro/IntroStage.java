/*
 * Runs the intro and main menu as one scene2d stage: it builds the ground, logo, bouncing ball,
 * three menu buttons, a highlight overlay and a black fade screen, then drives them with fourteen
 * ActorAnimation objects that act() advances every frame. The intro is a chain: layout() starts
 * groundRise, whose listeners start the ball drop and the logo slide, and each later listener
 * starts the next button slide until ExitListener unlocks input. Paging between menu, episodes and
 * levels slides the whole root sideways. Callers start each page or fade, poll its is...Done
 * method and then call the matching finish method, because act() never stops these itself.
 */
package com.valtaza.bounce.intro;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.valtaza.bounce.assets.Assets;
import toolkit.gdx.common.graphics.ColorRgba;
import framework.toolkit.base.scene.actors.ActorUtils;
import toolkit.gdx.common.scene.actor.action.AlphaAction;
import framework.toolkit.base.scene.actors.widgets.AtlasButton;
import toolkit.gdx.base.scene.actor.widget.ImageActor;
import toolkit.gdx.extras.scene.actor.animation.sequence.ActorAnimation;
import toolkit.gdx.extras.scene.actor.animation.sequence.AnimationListener;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import toolkit.gdx.extras.scene.actor.animation.step.SlideXAction;
import toolkit.gdx.extras.scene.actor.animation.step.SlideYAction;
import framework.toolkit.extras.scene.actors.ui.buttons.press.PressButton;
import framework.toolkit.extras.scene.actors.effects.overlay.HighlightOverlay;

public class IntroStage extends Stage {

    private GroundTable groundTable;
    private ImageActor menuLogo;
    private ImageActor ballSmall;
    /**
     * All three are filled with PressButton instances in the constructor, built with identical
     * press arguments and differing only in atlas name.
     */
    private AtlasButton playButton, leaderboardButton, rateButton;
    private ImageActor blackScreen;
    private HighlightOverlay fadeOverlay;

    /**
     * act() calls update on all fourteen each frame; they are started by the listeners, layout(),
     * act() itself and the public start methods, and stopped by act() or the finish methods.
     */
    private ActorAnimation groundRise, logoSlide, ballDrop, ballRise, ballFall, playSlide, leaderboardSlide, rateSlide, pageToMenu, pageToEpisodes, pageBackToEpisodes, pageToLevels, fadeFromBlack, fadeToBlack;

    public IntroStage (Viewport viewport, Batch batch, Assets assets) {
        super(viewport, batch);

        // Create actors and animations
        setGroundTable(new GroundTable(assets));
        setMenuLogo(new ImageActor(assets.atlas.findRegion("menu_logo")));
        setBallSmall(new ImageActor(assets.atlas.findRegion("ball_small")));
        setPlayButton(new PressButton(assets.atlas, "buttonStageIntroPlay", -8, -8, 0.05f, Interpolation.linear));
        // The overlay covers the play button. ExitListener starts it only after the menu is fully
        // in.
        setFadeOverlay(new HighlightOverlay(getPlayButton(), assets.atlas.findRegion("white"), 0.5f, 0.5f, new ColorRgba(0, 0, 0, 50), Color.CLEAR));
        setLeaderboardButton(new PressButton(assets.atlas, "buttonStageIntroLeaderBoard", -8, -8, 0.05f, Interpolation.linear));
        setRateButton(new PressButton(assets.atlas, "buttonStageIntroRate", -8, -8, 0.05f, Interpolation.linear));
        // This sits at twice the world width, so it is only on screen once the root has slid to -2
        // * worldWidth. For example, a width of 480 puts it at x 960, and pageToLevels brings it
        // into view.
        setBlackScreen(new ImageActor(assets.atlas.findRegion("white"), getViewport().getWorldWidth() * 2, 0, viewport.getWorldWidth(), viewport.getWorldHeight()));

        // Three steps: a 0.5 s pause, the 0.25 s lift to y 0, and another 0.5 s pause. Listeners
        // are given by step position: none for the first pause, RateListener (starts ballDrop) for
        // the lift, and LeaderboardListener (starts logoSlide) for the last pause.
        setGroundRise(new ActorAnimation(getGroundTable(), new Action[][]{
                new Action[]{new DelayAction(0.5f)},
                new Action[]{new SlideYAction(assets.scale * 0, 0.25f, false, Interpolation.linear)},
                new Action[]{new DelayAction(0.5f)}
        }, new AnimationListener[] {null, new RateListener(this), new LeaderboardListener(this)}));

        // When the logo lands, its listener starts playSlide.
        setLogoSlide(new ActorAnimation(getMenuLogo(), new Action[][]{
                new Action[]{new SlideXAction(ActorUtils.alignX(getMenuLogo(), assets.scale * 316), 0.5f, false, Interpolation.swingOut)},
        }, new AnimationListener[] {new FirstOptionListener(this)}));

        // Ball drop takes 2 s down to 40 * scale from the top edge. Then the ball rises to 225 *
        // scale in 0.5 s and falls back over 2 s, and act() alternates the two forever.
        setBallDrop(new ActorAnimation(getBallSmall(), new SlideYAction(assets.scale * 40, 2, false, Interpolation.swingOut)));
        setBallRise(new ActorAnimation(getBallSmall(), new SlideYAction(assets.scale * 225, 0.5f, false, Interpolation.pow5Out)));
        // ballFall has the same target and timing as ballDrop, but it is a separate object, so
        // act() can tell the one first drop from the later falls and loop only between ballRise
        // and ballFall.
        setBallFall(new ActorAnimation(getBallSmall(), new SlideYAction(assets.scale * 40, 2, false, Interpolation.swingOut)));

        // The three slides bring the buttons in to x 316 * scale one at a time, each after a 0.1 s
        // pause. The last one's ExitListener unlocks the menu.
        setPlaySlide(new ActorAnimation(getPlayButton(), new Action[][]{
                new Action[]{new DelayAction(0.1f)},
                new Action[]{new SlideXAction(assets.scale * 316, 0.5f, false, Interpolation.swingOut)}
        }, new AnimationListener[] {new SecondOptionListener(this)}));
        setLeaderboardSlide(new ActorAnimation(getLeaderboardButton(), new Action[][]{
                new Action[]{new DelayAction(0.1f)},
                new Action[]{new SlideXAction(assets.scale * 316, 0.5f, false, Interpolation.swingOut)}
        }, new AnimationListener[] {new ThirdOptionListener(this)}));
        // Here ExitListener is put in the second position, the slide step, with null for the
        // pause, so input is unlocked only after the last button has moved.
        setRateSlide(new ActorAnimation(getRateButton(), new Action[][]{
                new Action[]{new DelayAction(0.1f)},
                new Action[]{new SlideXAction(assets.scale * 316, 0.5f, false, Interpolation.swingOut)}
        }, new AnimationListener[] {null, new ExitListener(this)}));
        // Root pages: pageToMenu returns to x 0, pageToEpisodes and pageBackToEpisodes go to
        // -worldWidth, and pageToLevels goes to -2 * worldWidth. Widths are read once here, so
        // later viewport changes do not move these targets.
        setPageToMenu(new ActorAnimation(getRoot(), new SlideXAction(assets.scale * 0, 0.5f)));
        setPageToEpisodes(new ActorAnimation(getRoot(), new SlideXAction(-getViewport().getWorldWidth(), 0.5f)));
        // Same target as pageToEpisodes, but a separate object, so each keeps its own start,
        // finished and stop state.
        setPageBackToEpisodes(new ActorAnimation(getRoot(), new SlideXAction(-getViewport().getWorldWidth(), 0.5f)));
        setPageToLevels(new ActorAnimation(getRoot(), new SlideXAction(-getViewport().getWorldWidth() * 2, 0.5f)));
        // blackScreen is tinted black with alpha 0 in layout(). This one fades it to clear in 0.25
        // s, and fadeToBlack fades it to opaque in 0.5 s.
        setFadeFromBlack(new ActorAnimation(getBlackScreen(), new AlphaAction(0, 0.25f)));
        setFadeToBlack(new ActorAnimation(getBlackScreen(), new AlphaAction(1, 0.5f)));

        // Add actors to the stage
        addActor(getGroundTable());
        // Add order is draw order: the ground is at the back and blackScreen is last, so it covers
        // everything once opaque.
        addActor(getMenuLogo());
        addActor(getBallSmall());
        addActor(getPlayButton());
        // Added right after playButton, so it draws above that button but below the other two.
        addActor(getFadeOverlay());
        addActor(getLeaderboardButton());
        addActor(getRateButton());
        addActor(getBlackScreen());

        // layout must run last because it reads and starts the animations built above; called
        // before them it would find null fields.
        layout(assets);
    }

    public ActorAnimation getPlaySlide () {
        return playSlide;
    }

    public ActorAnimation getLeaderboardSlide () {
        return leaderboardSlide;
    }

    public ActorAnimation getRateSlide () {
        return rateSlide;
    }

    public ActorAnimation getPageToMenu () {
        return pageToMenu;
    }

    public ActorAnimation getPageToEpisodes () {
        return pageToEpisodes;
    }

    public ActorAnimation getPageBackToEpisodes () {
        return pageBackToEpisodes;
    }

    public ActorAnimation getPageToLevels () {
        return pageToLevels;
    }

    public ActorAnimation getFadeFromBlack () {
        return fadeFromBlack;
    }

    public ActorAnimation getFadeToBlack () {
        return fadeToBlack;
    }

    /**
     * Callers poll this and then call finishPageToMenu; act() never stops the page or fade
     * animations, so a finish call is what ends each one.
     */
    public boolean isPageToMenuDone () {
        return getPageToMenu().isFinished();
    }

    public boolean isPageToEpisodesDone () {
        return getPageToEpisodes().isFinished();
    }

    /**
     * Touch flags are left alone here; finishPageToMenu is what re-enables the buttons and
     * restarts the ball drop.
     */
    public void startPageToMenu () {
        getPageToMenu().start();
    }

    /**
     * Menu input stays off while the root pages away; finishPageToMenu turns it back on.
     */
    public void startPageToEpisodes () {
        getPageToEpisodes().start();
        disableMenuButtons();
    }

    /**
     * Back on the menu: input returns and the ball drops from the top edge again, where
     * finishPageToEpisodes left it through resetBall.
     */
    public void finishPageToMenu () {
        getPageToMenu().stop();
        enableMenuButtons();
        startBallDrop();
    }

    /**
     * Once the menu is off screen the bounce loop is stopped and the ball put back at the top,
     * ready for the next drop from finishPageToMenu.
     */
    public void finishPageToEpisodes () {
        getPageToEpisodes().stop();
        resetBall();
    }

    public boolean isPageBackToEpisodesDone () {
        return getPageBackToEpisodes().isFinished();
    }

    public boolean isPageToLevelsDone () {
        return getPageToLevels().isFinished();
    }

    /**
     * Paging back to episodes and on to levels only moves the root; neither changes input flags or
     * the ball.
     */
    public void startPageBackToEpisodes () {
        getPageBackToEpisodes().start();
    }

    public void startPageToLevels () {
        getPageToLevels().start();
    }

    public void finishPageBackToEpisodes () {
        getPageBackToEpisodes().stop();
    }

    public void finishPageToLevels () {
        getPageToLevels().stop();
    }

    /**
     * Fades follow the same start, poll and finish pattern. After startFadeToBlack and
     * finishFadeToBlack, blackScreen is opaque at x 2 * worldWidth, so it hides the view only
     * while the root sits at the levels page.
     */
    public boolean isFadeFromBlackDone () {
        return getFadeFromBlack().isFinished();
    }

    public boolean isFadeToBlackDone () {
        return getFadeToBlack().isFinished();
    }

    public void startFadeFromBlack () {
        getFadeFromBlack().start();
    }

    public void startFadeToBlack () {
        getFadeToBlack().start();
    }

    public void finishFadeFromBlack () {
        getFadeFromBlack().stop();
    }

    @Override
    public void act (float delta) {
        // At most one intro animation is stopped per frame, checked in the order groundRise,
        // logoSlide, playSlide, leaderboardSlide, rateSlide; if two finish on the same frame, the
        // later one is stopped on the next frame. The ball chain below likewise makes at most one
        // hand-off per frame.
        super.act(delta);

        // Update the animations
        getGroundRise().update(delta);
        getLogoSlide().update(delta);
        getBallDrop().update(delta);
        getBallRise().update(delta);
        getBallFall().update(delta);
        getPlaySlide().update(delta);
        getLeaderboardSlide().update(delta);
        getRateSlide().update(delta);
        getPageToMenu().update(delta);
        getPageToEpisodes().update(delta);
        getPageBackToEpisodes().update(delta);
        getPageToLevels().update(delta);
        getFadeFromBlack().update(delta);
        getFadeToBlack().update(delta);

        // Stop the first intro animation found finished
        if (getGroundRise().isFinished())
            getGroundRise().stop();
        else if (getLogoSlide().isFinished())
            getLogoSlide().stop();
        else if (getPlaySlide().isFinished())
            getPlaySlide().stop();
        else if (getLeaderboardSlide().isFinished())
            getLeaderboardSlide().stop();
        else if (getRateSlide().isFinished())
            getRateSlide().stop();

        // Ball bounce: the fall leads into an endless up/down loop
        if (getBallDrop().isFinished()) {
            // Only the first drop comes here; after this, ballFall rather than ballDrop hands back
            // to ballRise.
            getBallDrop().stop();
            getBallRise().start();
        } else if (getBallRise().isFinished()) {
            getBallRise().stop();
            getBallFall().start();
        } else if (getBallFall().isFinished()) {
            getBallFall().stop();
            // Restarting ballRise closes the loop: a 0.5 s rise plus a 2 s fall gives a 2.5 s
            // bounce cycle that runs until resetBall stops it.
            getBallRise().start();
        }
    }

    public void layout (Assets assets) {
        // The ground starts 40 * scale below y 0, and groundRise lifts it by that amount
        // in 0.25 s.
        getGroundTable().setPosition(assets.scale * -35, assets.scale * -40);
        ActorUtils.place(getMenuLogo(), -getMenuLogo().getWidth(), assets.scale * 40, getViewport().getWorldHeight() - assets.scale * 40);
        // The ball starts at the top edge; resetBall puts it back here.
        getBallSmall().setPosition(assets.scale * 145, getViewport().getWorldHeight());
        // The three buttons start at x = worldWidth, just past the right edge, at heights 215, 155
        // and 95 times scale, 60 * scale apart, and their slides bring each to x 316 * scale. With
        // worldWidth 480 and scale 1, each one travels 164 units left.
        getPlayButton().setPosition(getViewport().getWorldWidth(), assets.scale * 215);
        getLeaderboardButton().setPosition(getViewport().getWorldWidth(), assets.scale * 155);
        getRateButton().setPosition(getViewport().getWorldWidth(), assets.scale * 95);
        // Black and fully transparent until fadeToBlack fades it in.
        getBlackScreen().setColor(Color.BLACK);
        ColorRgba.setAlpha(getBlackScreen().getColor(), 0);

        // Overlay and black screen stay untouchable so taps fall through to the actors under them;
        // enableMenuButtons never changes these two.
        getFadeOverlay().setTouchable(Touchable.disabled);
        getBlackScreen().setTouchable(Touchable.disabled);
        // Input stays locked through the whole intro chain until ExitListener re-enables it.
        disableMenuButtons();
        // Starting groundRise here sets off the chain: the ball drop and the logo slide, then the
        // three button slides in turn.
        getGroundRise().start();
    }

    public void setGroundTable (GroundTable groundTable) {
        this.groundTable = groundTable;
    }

    public void setPlayButton (AtlasButton playButton) {
        this.playButton = playButton;
    }

    public void setMenuLogo (ImageActor menuLogo) {
        this.menuLogo = menuLogo;
    }

    public void setFadeOverlay (HighlightOverlay fadeOverlay) {
        this.fadeOverlay = fadeOverlay;
    }

    public void setGroundRise (ActorAnimation groundRise) {
        this.groundRise = groundRise;
    }

    public void finishFadeToBlack () {
        getFadeToBlack().stop();
    }

    /**
     * Sets only the six menu actors' own flags; while setEnabled(false) has disabled the root,
     * they still get no touches. Called by ExitListener and finishPageToMenu.
     */
    public void enableMenuButtons () {
        getGroundTable().setTouchable(Touchable.enabled);
        getMenuLogo().setTouchable(Touchable.enabled);
        getBallSmall().setTouchable(Touchable.enabled);
        getPlayButton().setTouchable(Touchable.enabled);
        getLeaderboardButton().setTouchable(Touchable.enabled);
        getRateButton().setTouchable(Touchable.enabled);
    }

    /**
     * Called from layout and startPageToEpisodes; ExitListener and finishPageToMenu undo it.
     */
    public void disableMenuButtons () {
        getGroundTable().setTouchable(Touchable.disabled);
        getMenuLogo().setTouchable(Touchable.disabled);
        getBallSmall().setTouchable(Touchable.disabled);
        getPlayButton().setTouchable(Touchable.disabled);
        getLeaderboardButton().setTouchable(Touchable.disabled);
        getRateButton().setTouchable(Touchable.disabled);
    }

    /**
     * A separate switch from the per-actor flags: a disabled root makes scene2d skip hit testing
     * for every child, and enabling the root does not undo disableMenuButtons.
     */
    public void setEnabled (boolean enabled) {
        getRoot().setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
    }

    public void startBallDrop () {
        getBallDrop().start();
    }

    public void resetBall () {
        // Ball returns to the top first, so the next ballDrop start drops it from the top edge
        // again.
        getBallSmall().setY(getViewport().getWorldHeight());
        // All three are stopped, so none is left running to hand on to the next in act().
        getBallDrop().stop();
        getBallRise().stop();
        getBallFall().stop();
    }

    public void setLeaderboardButton (AtlasButton leaderboardButton) {
        this.leaderboardButton = leaderboardButton;
    }

    public void setBallSmall (ImageActor ballSmall) {
        this.ballSmall = ballSmall;
    }

    public void setLogoSlide (ActorAnimation logoSlide) {
        this.logoSlide = logoSlide;
    }

    public void setRateButton (AtlasButton rateButton) {
        this.rateButton = rateButton;
    }

    public void setBlackScreen (ImageActor blackScreen) {
        this.blackScreen = blackScreen;
    }

    public void setBallDrop (ActorAnimation ballDrop) {
        this.ballDrop = ballDrop;
    }

    public void setBallRise (ActorAnimation ballRise) {
        this.ballRise = ballRise;
    }

    public void setBallFall (ActorAnimation ballFall) {
        this.ballFall = ballFall;
    }

    public void setPlaySlide (ActorAnimation playSlide) {
        this.playSlide = playSlide;
    }

    public void setLeaderboardSlide (ActorAnimation leaderboardSlide) {
        this.leaderboardSlide = leaderboardSlide;
    }

    public void setRateSlide (ActorAnimation rateSlide) {
        this.rateSlide = rateSlide;
    }

    public void setPageToMenu (ActorAnimation pageToMenu) {
        this.pageToMenu = pageToMenu;
    }

    public void setPageToEpisodes (ActorAnimation pageToEpisodes) {
        this.pageToEpisodes = pageToEpisodes;
    }

    public void setPageBackToEpisodes (ActorAnimation pageBackToEpisodes) {
        this.pageBackToEpisodes = pageBackToEpisodes;
    }

    public void setPageToLevels (ActorAnimation pageToLevels) {
        this.pageToLevels = pageToLevels;
    }

    public void setFadeFromBlack (ActorAnimation fadeFromBlack) {
        this.fadeFromBlack = fadeFromBlack;
    }

    public void setFadeToBlack (ActorAnimation fadeToBlack) {
        this.fadeToBlack = fadeToBlack;
    }

    public GroundTable getGroundTable () {
        return groundTable;
    }

    public ImageActor getMenuLogo () {
        return menuLogo;
    }

    public ImageActor getBallSmall () {
        return ballSmall;
    }

    public AtlasButton getPlayButton () {
        return playButton;
    }

    public HighlightOverlay getFadeOverlay () {
        return fadeOverlay;
    }

    public AtlasButton getLeaderboardButton () {
        return leaderboardButton;
    }

    public AtlasButton getRateButton () {
        return rateButton;
    }

    public ImageActor getBlackScreen () {
        return blackScreen;
    }

    public ActorAnimation getGroundRise () {
        return groundRise;
    }

    public ActorAnimation getLogoSlide () {
        return logoSlide;
    }

    public ActorAnimation getBallDrop () {
        return ballDrop;
    }

    public ActorAnimation getBallRise () {
        return ballRise;
    }

    public ActorAnimation getBallFall () {
        return ballFall;
    }
}

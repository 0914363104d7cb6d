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
import toolkit.gdx.common.scene.actor.action.DelayAction;
import toolkit.gdx.extras.scene.actor.animation.step.SlideXAction;
import toolkit.gdx.extras.scene.actor.animation.step.SlideYAction;
import framework.toolkit.extras.scene.actors.ui.buttons.press.PressButton;
import framework.toolkit.extras.scene.actors.effects.overlay.HighlightOverlay;

/**
 * Intro and menu screen. A chain of ActorAnimations slides in the ground, the logo and three
 * buttons one after another, and then a ball bounces forever. The root can also be paged sideways
 * by whole viewport widths.
 */
public class IntroStage extends Stage {

    private GroundTable groundTable;
    private ImageActor menuLogo;
    private ImageActor ballSmall;
    private AtlasButton background, leftPanel, rightPanel;
    private ImageActor whiteScreen;
    private HighlightOverlay fadeOverlay;

    private ActorAnimation playButton, leaderBoardButton, rateButton, menuPanelA, menuPanelB, firstOption, secondOption, thirdOption, infoButton, scoreButton, fourthButton, fifthButton, sixthButton, seventhButton;

    public IntroStage (Viewport viewport, Batch batch, Assets assets) {
        super(viewport, batch);

        // Create actors and animations
        setGroundTable(new GroundTable(assets));
        setMenuLogo(new ImageActor(assets.atlas.findRegion("menu_logo")));
        setBallSmall(new ImageActor(assets.atlas.findRegion("ball_small")));
        setBackground(new PressButton(assets.atlas, "buttonStageIntroPlay", -8, -8, 0.05f, Interpolation.linear));
        // The overlay covers the background button. ExitListener starts it only after the menu is
        // fully in.
        setFadeOverlay(new HighlightOverlay(getBackground(), assets.atlas.findRegion("white"), 0.5f, 0.5f, new ColorRgba(0, 0, 0, 50), new ColorRgba(0, 0, 0, 0)));
        setLeftPanel(new PressButton(assets.atlas, "buttonStageIntroLeaderBoard", -8, -8, 0.05f, Interpolation.linear));
        setRightPanel(new PressButton(assets.atlas, "buttonStageIntroRate", -8, -8, 0.05f, Interpolation.linear));
        // This sits at twice the world width, so it is only on screen once the root has slid to -2
        // * worldWidth. For example, a width of 480 puts it at x 960, and fifthButton brings it
        // into view.
        setWhiteScreen(new ImageActor(assets.atlas.findRegion("white"), getViewport().getWorldWidth() * 2, 0, viewport.getWorldWidth(), viewport.getWorldHeight()));

        // Intro entry point, started from layout(). The ground rises to y 0 between two
        // half-second pauses. Its listeners start the ball drop and the logo slide, and the logo
        // slide then starts the button chain.
        setPlayButton(new ActorAnimation(getGroundTable(), new Action[][]{
                new Action[]{new DelayAction(0.5f)},
                new Action[]{new SlideYAction(assets.scale * 0, 0.25f, false, Interpolation.linear)},
                new Action[]{new DelayAction(0.5f)}
        }, new AnimationListener[] {null, new RateListener(this), new LeaderboardListener(this)}));

        // When the logo lands, its listener starts firstOption.
        setLeaderBoardButton(new ActorAnimation(getMenuLogo(), new Action[][]{
                new Action[]{new SlideXAction(ActorUtils.alignX(getMenuLogo(), assets.scale * 316), 0.5f, false, Interpolation.swingOut)},
        }, new AnimationListener[] {new FirstOptionListener(this)}));

        // Ball drop takes 2 s down to 40 * scale from the top edge. Then A rises to 225 * scale in
        // 0.5 s and B falls back over 2 s, and act() alternates them forever.
        setRateButton(new ActorAnimation(getBallSmall(), new SlideYAction(assets.scale * 40, 2, false, Interpolation.swingOut)));
        setMenuPanelA(new ActorAnimation(getBallSmall(), new SlideYAction(assets.scale * 225, 0.5f, false, Interpolation.pow5Out)));
        setMenuPanelB(new ActorAnimation(getBallSmall(), new SlideYAction(assets.scale * 40, 2, false, Interpolation.swingOut)));

        // The three options slide the buttons in to x 316 * scale one at a time, each after a 0.1
        // s pause. The last one's ExitListener unlocks the menu.
        setFirstOption(new ActorAnimation(getBackground(), new Action[][]{
                new Action[]{new DelayAction(0.1f)},
                new Action[]{new SlideXAction(assets.scale * 316, 0.5f, false, Interpolation.swingOut)}
        }, new AnimationListener[] {new SecondOptionListener(this)}));
        setSecondOption(new ActorAnimation(getLeftPanel(), new Action[][]{
                new Action[]{new DelayAction(0.1f)},
                new Action[]{new SlideXAction(assets.scale * 316, 0.5f, false, Interpolation.swingOut)}
        }, new AnimationListener[] {new ThirdOptionListener(this)}));
        setThirdOption(new ActorAnimation(getRightPanel(), new Action[][]{
                new Action[]{new DelayAction(0.1f)},
                new Action[]{new SlideXAction(assets.scale * 316, 0.5f, false, Interpolation.swingOut)}
        }, new AnimationListener[] {null, new ExitListener(this)}));
        // Root pages: infoButton returns to x 0, scoreButton and fourthButton go to -worldWidth,
        // and fifthButton goes to -2 * worldWidth. Widths are read once here, so later viewport
        // changes do not move these targets.
        setInfoButton(new ActorAnimation(getRoot(), new SlideXAction(assets.scale * 0, 0.5f)));
        setScoreButton(new ActorAnimation(getRoot(), new SlideXAction(-getViewport().getWorldWidth(), 0.5f)));
        setFourthButton(new ActorAnimation(getRoot(), new SlideXAction(-getViewport().getWorldWidth(), 0.5f)));
        setFifthButton(new ActorAnimation(getRoot(), new SlideXAction(-getViewport().getWorldWidth() * 2, 0.5f)));
        // whiteScreen is tinted black with alpha 0 in layout(). This one fades it to clear in 0.25
        // s, and seventhButton fades it to opaque in 0.5 s.
        setSixthButton(new ActorAnimation(getWhiteScreen(), new AlphaAction(0, 0.25f)));
        setSeventhButton(new ActorAnimation(getWhiteScreen(), new AlphaAction(1, 0.5f)));

        // Add actors to the stage
        addActor(getGroundTable());
        // Add order is draw order: the ground is at the back and whiteScreen is last, so it covers
        // everything once opaque.
        addActor(getMenuLogo());
        addActor(getBallSmall());
        addActor(getBackground());
        // Added right after background, so it draws above that button but below the other two.
        addActor(getFadeOverlay());
        addActor(getLeftPanel());
        addActor(getRightPanel());
        addActor(getWhiteScreen());

        // Must run after the actors exist, because it reads the viewport size and actor widths,
        // then starts the intro.
        layout(assets);
    }

    public ActorAnimation getFirstOption () {
        return firstOption;
    }

    public ActorAnimation getSecondOption () {
        return secondOption;
    }

    public ActorAnimation getThirdOption () {
        return thirdOption;
    }

    public ActorAnimation getInfoButton () {
        return infoButton;
    }

    public ActorAnimation getScoreButton () {
        return scoreButton;
    }

    public ActorAnimation getFourthButton () {
        return fourthButton;
    }

    public ActorAnimation getFifthButton () {
        return fifthButton;
    }

    public ActorAnimation getSixthButton () {
        return sixthButton;
    }

    public ActorAnimation getSeventhButton () {
        return seventhButton;
    }

    /**
     * "Active" here means the slide has finished.
     */
    public boolean isInfoButtonActive () {
        return getInfoButton().isFinished();
    }

    public boolean isScoreButtonActive () {
        return getScoreButton().isFinished();
    }

    public void hideInfoButton () {
        getInfoButton().start();
    }

    /**
     * Menu input stays off while the root pages away; resetInfoButton turns it back on.
     */
    public void hideScoreButton () {
        getScoreButton().start();
        disableMenuButtons();
    }

    /**
     * Stops the slide, unlocks the menu and restarts the ball drop from the ball's current Y.
     */
    public void resetInfoButton () {
        getInfoButton().stop();
        enableMenuButtons();
        hideSixthButtonAction();
    }

    /**
     * Parks the ball back at the top with all bounce animations stopped. Input stays disabled.
     */
    public void resetScoreButton () {
        getScoreButton().stop();
        resetMenuPanels();
    }

    public boolean isFourthButtonActive () {
        return getFourthButton().isFinished();
    }

    public boolean isFifthButtonActive () {
        return getFifthButton().isFinished();
    }

    public void hideFourthButton () {
        getFourthButton().start();
    }

    public void hideFifthButton () {
        getFifthButton().start();
    }

    public void resetFourthButton () {
        getFourthButton().stop();
    }

    public void resetFifthButton () {
        getFifthButton().stop();
    }

    public boolean isSixthButtonActive () {
        return getSixthButton().isFinished();
    }

    public boolean isSeventhButtonActive () {
        return getSeventhButton().isFinished();
    }

    public void hideSixthButton () {
        getSixthButton().start();
    }

    public void hideSeventhButton () {
        getSeventhButton().start();
    }

    public void resetSixthButton () {
        getSixthButton().stop();
    }

    @Override
    public void act (float delta) {
        // Actor actions run first, then the animations, so the checks below see this frame's
        // progress. Each else-if chain below handles at most one animation per frame. An intro
        // animation that finishes in the same frame as another is stopped on a later frame.
        super.act(delta);

        // Update the animations
        getPlayButton().update(delta);
        getLeaderBoardButton().update(delta);
        getRateButton().update(delta);
        getMenuPanelA().update(delta);
        getMenuPanelB().update(delta);
        getFirstOption().update(delta);
        getSecondOption().update(delta);
        getThirdOption().update(delta);
        getInfoButton().update(delta);
        getScoreButton().update(delta);
        getFourthButton().update(delta);
        getFifthButton().update(delta);
        getSixthButton().update(delta);
        getSeventhButton().update(delta);

        // Stop the first intro animation found finished
        if (getPlayButton().isFinished())
            getPlayButton().stop();
        else if (getLeaderBoardButton().isFinished())
            getLeaderBoardButton().stop();
        else if (getFirstOption().isFinished())
            getFirstOption().stop();
        else if (getSecondOption().isFinished())
            getSecondOption().stop();
        else if (getThirdOption().isFinished())
            getThirdOption().stop();

        // Ball bounce: the fall leads into an endless up/down loop
        if (getRateButton().isFinished()) {
            // Stop before start, so only one ball animation ever runs and the chain never skips a
            // step.
            getRateButton().stop();
            getMenuPanelA().start();
        } else if (getMenuPanelA().isFinished()) {
            getMenuPanelA().stop();
            getMenuPanelB().start();
        } else if (getMenuPanelB().isFinished()) {
            getMenuPanelB().stop();
            getMenuPanelA().start();
        }
    }

    public void layout (Assets assets) {
        // The ground starts 40 * scale below y 0, and the play animation lifts it by that amount
        // in 0.25 s.
        getGroundTable().setPosition(assets.scale * -35, assets.scale * -40);
        ActorUtils.place(getMenuLogo(), -getMenuLogo().getWidth(), assets.scale * 40, getViewport().getWorldHeight() - assets.scale * 40);
        // The ball starts at the top edge; resetMenuPanels puts it back here.
        getBallSmall().setPosition(assets.scale * 145, getViewport().getWorldHeight());
        // Buttons start at x = world width, just past the right edge, stacked 60 * scale apart
        // (215, 155, 95).
        getBackground().setPosition(getViewport().getWorldWidth(), assets.scale * 215);
        getLeftPanel().setPosition(getViewport().getWorldWidth(), assets.scale * 155);
        getRightPanel().setPosition(getViewport().getWorldWidth(), assets.scale * 95);
        // Black and fully transparent until seventhButton fades it in.
        getWhiteScreen().setColor(Color.BLACK);
        ColorRgba.setAlpha(getWhiteScreen().getColor(), 0);

        // Both overlays draw above the buttons. They are made untouchable so presses reach the
        // actors beneath them.
        getFadeOverlay().setTouchable(Touchable.disabled);
        getWhiteScreen().setTouchable(Touchable.disabled);
        // The menu stays locked through the intro until ExitListener unlocks it.
        disableMenuButtons();
        // Calling layout() again restarts the intro from these positions.
        getPlayButton().start();
    }

    public void setGroundTable (GroundTable groundTable) {
        this.groundTable = groundTable;
    }

    public void setBackground (AtlasButton background) {
        this.background = background;
    }

    public void setMenuLogo (ImageActor menuLogo) {
        this.menuLogo = menuLogo;
    }

    public void setFadeOverlay (HighlightOverlay fadeOverlay) {
        this.fadeOverlay = fadeOverlay;
    }

    public void setPlayButton (ActorAnimation playButton) {
        this.playButton = playButton;
    }

    public void resetSeventhButton () {
        getSeventhButton().stop();
    }

    /**
     * Covers the six intro actors only; the two overlays keep touch disabled throughout.
     */
    public void enableMenuButtons () {
        getGroundTable().setTouchable(Touchable.enabled);
        getMenuLogo().setTouchable(Touchable.enabled);
        getBallSmall().setTouchable(Touchable.enabled);
        getBackground().setTouchable(Touchable.enabled);
        getLeftPanel().setTouchable(Touchable.enabled);
        getRightPanel().setTouchable(Touchable.enabled);
    }

    public void disableMenuButtons () {
        getGroundTable().setTouchable(Touchable.disabled);
        getMenuLogo().setTouchable(Touchable.disabled);
        getBallSmall().setTouchable(Touchable.disabled);
        getBackground().setTouchable(Touchable.disabled);
        getLeftPanel().setTouchable(Touchable.disabled);
        getRightPanel().setTouchable(Touchable.disabled);
    }

    public void setEnabled (boolean enabled) {
        getRoot().setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
    }

    public void hideSixthButtonAction () {
        getRateButton().start();
    }

    public void resetMenuPanels () {
        // Ball returns to the top first, so the next rateButton start drops it from the top edge
        // again.
        getBallSmall().setY(getViewport().getWorldHeight());
        getRateButton().stop();
        getMenuPanelA().stop();
        getMenuPanelB().stop();
    }

    public void setLeftPanel (AtlasButton leftPanel) {
        this.leftPanel = leftPanel;
    }

    public void setBallSmall (ImageActor ballSmall) {
        this.ballSmall = ballSmall;
    }

    public void setLeaderBoardButton (ActorAnimation leaderBoardButton) {
        this.leaderBoardButton = leaderBoardButton;
    }

    public void setRightPanel (AtlasButton rightPanel) {
        this.rightPanel = rightPanel;
    }

    public void setWhiteScreen (ImageActor whiteScreen) {
        this.whiteScreen = whiteScreen;
    }

    public void setRateButton (ActorAnimation rateButton) {
        this.rateButton = rateButton;
    }

    public void setMenuPanelA (ActorAnimation menuPanelA) {
        this.menuPanelA = menuPanelA;
    }

    public void setMenuPanelB (ActorAnimation menuPanelB) {
        this.menuPanelB = menuPanelB;
    }

    public void setFirstOption (ActorAnimation firstOption) {
        this.firstOption = firstOption;
    }

    public void setSecondOption (ActorAnimation secondOption) {
        this.secondOption = secondOption;
    }

    public void setThirdOption (ActorAnimation thirdOption) {
        this.thirdOption = thirdOption;
    }

    public void setInfoButton (ActorAnimation infoButton) {
        this.infoButton = infoButton;
    }

    public void setScoreButton (ActorAnimation scoreButton) {
        this.scoreButton = scoreButton;
    }

    public void setFourthButton (ActorAnimation fourthButton) {
        this.fourthButton = fourthButton;
    }

    public void setFifthButton (ActorAnimation fifthButton) {
        this.fifthButton = fifthButton;
    }

    public void setSixthButton (ActorAnimation sixthButton) {
        this.sixthButton = sixthButton;
    }

    public void setSeventhButton (ActorAnimation seventhButton) {
        this.seventhButton = seventhButton;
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

    public AtlasButton getBackground () {
        return background;
    }

    public HighlightOverlay getFadeOverlay () {
        return fadeOverlay;
    }

    public AtlasButton getLeftPanel () {
        return leftPanel;
    }

    public AtlasButton getRightPanel () {
        return rightPanel;
    }

    public ImageActor getWhiteScreen () {
        return whiteScreen;
    }

    public ActorAnimation getPlayButton () {
        return playButton;
    }

    public ActorAnimation getLeaderBoardButton () {
        return leaderBoardButton;
    }

    public ActorAnimation getRateButton () {
        return rateButton;
    }

    public ActorAnimation getMenuPanelA () {
        return menuPanelA;
    }

    public ActorAnimation getMenuPanelB () {
        return menuPanelB;
    }
}

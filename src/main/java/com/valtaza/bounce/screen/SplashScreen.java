/*
 * Shows a splash screen while the game's assets load, then switches to PlayScreen. show loads the
 * splash assets, builds two logo images and a lettered title, gives each a fade-in and a fade-out
 * animation, and lays them out fully transparent with the fade-ins started. Each frame, updateFade
 * advances the animations and drives the hand-off, then render clears the screen and draws the
 * three actors. Disposing unloads the splash assets again.
 */
package com.valtaza.bounce.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.Screen;
import com.valtaza.bounce.BounceGame;

import toolkit.gdx.common.Core;
import toolkit.gdx.common.display.viewport.ViewportHelper;
import toolkit.gdx.common.display.viewport.WorldViewport;
import toolkit.gdx.common.graphics.render.SceneRenderer;
import toolkit.gdx.common.graphics.ColorRgba;
import framework.toolkit.base.scene.actors.ActorUtils;
import toolkit.gdx.common.scene.actor.action.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import toolkit.gdx.base.scene.actor.widget.ImageActor;
import toolkit.gdx.extension.config.display.DisplayConfig;
import toolkit.gdx.extras.scene.actor.animation.sequence.ActorAnimation;
import toolkit.gdx.extras.scene.actor.animation.sequence.AnimationListener;
import toolkit.gdx.extension.scene.actor.text.label.letter.animated.LetterTitle;

public class SplashScreen implements Screen {
    private BounceGame                    game;
    private com.badlogic.gdx.utils.viewport.Viewport  viewport;
    private ImageActor                    leftLogo;
    private ImageActor                    rightLogo;
    private LetterTitle                   title;
    private ActorAnimation                leftLogoFadeIn;
    private ActorAnimation                rightLogoFadeIn;
    private ActorAnimation                titleFadeIn;
    private ActorAnimation                leftLogoFadeOut;
    private ActorAnimation                rightLogoFadeOut;
    private ActorAnimation                titleFadeOut;
    /**
     * Same RGBA values PlayScreen clears with.
     */
    private final ColorRgba               clearColor = new ColorRgba(80,
            217, 254, 255);

    public SplashScreen (BounceGame game) {
        setGame(game);
    }

    @Override
    public void show () {
        // Splash assets are loaded first because the actors below read the logo regions and title
        // font from them.
        getGame().getAssets().loadSplash();

        // The viewport takes the configured display size as its world size, and layoutActors
        // positions the actors against it.
        setViewport(new WorldViewport(
                DisplayConfig.size.width,
                DisplayConfig.size.height));
        ViewportHelper.setup(getViewport());
        setLeftLogo(new ImageActor(getGame().getAssets().leftLogoRegion));
        setRightLogo(new ImageActor(getGame().getAssets().rightLogoRegion));
        // The char array and the color array each hold six entries.
        setTitle(new LetterTitle(
                "KORAVI",
                new char[] { 'K', 'O', 'R', 'A', 'V', 'I' },
                getGame().getAssets().titleFont,
                1f, new ColorRgba[] {
                        new ColorRgba(
                                232, 104, 162, 255),
                        new ColorRgba(
                                242, 140, 51,
                                255),
                        new ColorRgba(
                                245, 214, 61,
                                255),
                        new ColorRgba(
                                121, 194, 103,
                                255),
                        new ColorRgba(
                                120, 197, 214,
                                255),
                        new ColorRgba(
                                69, 155, 168,
                                255) },
                0.25f, false, false, true));
        // Fade in: short delay, then alpha to 1
        setLeftLogoFadeIn(new ActorAnimation(
                getLeftLogo(), new com.badlogic.gdx.scenes.scene2d.Action[][] {
                        { new DelayAction(
                                0.25f) },
                        { new AlphaAction(
                                1.0f, 0.5f) } },
                new AnimationListener[0]));
        setRightLogoFadeIn(new ActorAnimation(
                getRightLogo(), new com.badlogic.gdx.scenes.scene2d.Action[][] {
                        { new DelayAction(
                                0.25f) },
                        { new AlphaAction(
                                1.0f, 0.5f) } },
                new AnimationListener[0]));
        setTitleFadeIn(new ActorAnimation(
                getTitle(), new com.badlogic.gdx.scenes.scene2d.Action[][] {
                        { new DelayAction(
                                0.25f) },
                        { new AlphaAction(
                                1.0f, 0.5f) } },
                new AnimationListener[0]));

        // Fade out: longer delay, then alpha to 0
        setLeftLogoFadeOut(new ActorAnimation(
                getLeftLogo(),
                new com.badlogic.gdx.scenes.scene2d.Action[][] {
                        { new DelayAction(
                                1.0f) },
                        { new AlphaAction(
                                0.0f, 0.5f) } },
                new AnimationListener[0]));
        setRightLogoFadeOut(new ActorAnimation(
                getRightLogo(),
                new com.badlogic.gdx.scenes.scene2d.Action[][] {
                        { new DelayAction(
                                1.0f) },
                        { new AlphaAction(
                                0.0f, 0.5f) } },
                new AnimationListener[0]));
        setTitleFadeOut(new ActorAnimation(
                getTitle(), new com.badlogic.gdx.scenes.scene2d.Action[][] {
                        { new DelayAction(
                                1.0f) },
                        { new AlphaAction(
                                0.0f, 0.5f) } },
                new AnimationListener[0]));

        // Must run after the animations exist, since it starts the three fade-ins.
        layoutActors();
    }

    @Override
    public void render (float delta) {
        // Animations advance before drawing, so alpha changes show in the same frame.
        updateFade(delta);

        Core.clear(clearColor);

        // The three actors are drawn with the game's batch after SceneRenderer.render, and the
        // batch is ended once all three are drawn.
        SceneRenderer.render(getGame().getBatch(), getViewport());

        getLeftLogo().draw(
                getGame().getBatch(),
                1.0f);

        getRightLogo().draw(
                getGame().getBatch(),
                1.0f);

        getTitle().draw(
                getGame().getBatch(),
                1.0f);

        getGame().getBatch().end();
    }

    @Override
    public void resize (int width, int height) {
        getViewport().update(width, height);
    }

    @Override
    public void pause () {

    }

    @Override
    public void resume () {

    }

    @Override
    public void hide () {

    }

    @Override
    public void dispose () {
        // logDispose also unloads the splash assets, so disposing does more than log.
        logDispose();
    }

    public BounceGame getGame () {
        return game;
    }

    public com.badlogic.gdx.utils.viewport.Viewport getViewport () {
        return viewport;
    }

    public ImageActor getLeftLogo () {
        return leftLogo;
    }

    public ImageActor getRightLogo () {
        return rightLogo;
    }

    public LetterTitle getTitle () {
        return title;
    }

    public ActorAnimation getLeftLogoFadeIn () {
        return leftLogoFadeIn;
    }

    public ActorAnimation getRightLogoFadeIn () {
        return rightLogoFadeIn;
    }

    public ActorAnimation getTitleFadeIn () {
        return titleFadeIn;
    }

    public ActorAnimation getLeftLogoFadeOut () {
        return leftLogoFadeOut;
    }

    public ActorAnimation getRightLogoFadeOut () {
        return rightLogoFadeOut;
    }

    public ActorAnimation getTitleFadeOut () {
        return titleFadeOut;
    }

    public void setViewport (com.badlogic.gdx.utils.viewport.Viewport viewport) {
        this.viewport = viewport;
    }

    public void setLeftLogo (ImageActor leftLogo) {
        this.leftLogo = leftLogo;
    }

    public void setLeftLogoFadeIn (ActorAnimation leftLogoFadeIn) {
        this.leftLogoFadeIn = leftLogoFadeIn;
    }

    public void setTitle (LetterTitle title) {
        this.title = title;
    }

    public void setRightLogo (ImageActor rightLogo) {
        this.rightLogo = rightLogo;
    }

    public void setRightLogoFadeIn (ActorAnimation rightLogoFadeIn) {
        this.rightLogoFadeIn = rightLogoFadeIn;
    }

    public void setTitleFadeIn (ActorAnimation titleFadeIn) {
        this.titleFadeIn = titleFadeIn;
    }

    public void setLeftLogoFadeOut (ActorAnimation leftLogoFadeOut) {
        this.leftLogoFadeOut = leftLogoFadeOut;
    }

    public void setRightLogoFadeOut (ActorAnimation rightLogoFadeOut) {
        this.rightLogoFadeOut = rightLogoFadeOut;
    }

    public void setTitleFadeOut (ActorAnimation titleFadeOut) {
        this.titleFadeOut = titleFadeOut;
    }

    public void setGame (BounceGame game) {
        this.game = game;
    }

    /**
     * Timeline: each fade-in waits 0.25 s and then fades over 0.5 s, so the title starts animating
     * about 0.75 s in. From then on the loader is polled every frame; the fade-outs start on the
     * frame the assets are assigned and need 1.0 s plus 0.5 s, so PlayScreen follows at least
     * about 1.5 s after loading ends.
     */
    private void updateFade (float delta) {
        getLeftLogoFadeIn().update(delta);
        getRightLogoFadeIn().update(delta);
        getTitleFadeIn().update(delta);

        if (getLeftLogoFadeIn().isFinished()
                && getRightLogoFadeIn().isFinished()
                && getTitleFadeIn().isFinished()) {
            // The title keeps animating every frame once the fade-ins finish, through loading and
            // the fade-outs.
            getTitle().animate(delta);

            // Fade out only once the assets have finished loading
            if (getGame().getAssets().update()) {
                // isAssigned decides the branch: before assignment, the assets are assigned and
                // the fade-outs started, with no fade-out update on that frame; after it, the
                // fade-outs advance each frame.
                if (!getGame().getAssets().isAssigned()) {
                    getGame().getAssets().assignAssets();
                    getLeftLogoFadeOut().start();
                    getRightLogoFadeOut().start();
                    getTitleFadeOut().start();
                }
                else {
                    getLeftLogoFadeOut().update(delta);
                    getRightLogoFadeOut().update(delta);
                    getTitleFadeOut().update(delta);

                    if (getLeftLogoFadeOut()
                            .isFinished()
                            && getRightLogoFadeOut()
                                    .isFinished()
                            && getTitleFadeOut()
                                    .isFinished()) {
                        // The batch is shared through the game, so its color is reset to white
                        // before PlayScreen draws with it.
                        getGame().getBatch().setColor(
                                Color.WHITE);

                        // The switch happens inside updateFade, before render goes on to draw this
                        // frame.
                        getGame().setScreen(
                                new PlayScreen(
                                        getGame()));
                    }
                }
            }
        }
    }

    public void layoutActors () {
        // The left logo is centered in the whole world area; the right logo and the title are
        // centered horizontally only, each with its own fixed values.
        ActorUtils.centerIn(getLeftLogo(),
                getViewport().getWorldWidth(),
                getViewport().getWorldHeight());

        ActorUtils.centerHorizontally(getRightLogo(),
                0.0f, 47.0f,
                getViewport().getWorldWidth());

        ActorUtils.centerHorizontally(getTitle(), 0.0f,
                14.0f,
                getViewport().getWorldWidth());

        // Alpha starts at 0, so nothing shows during the fade-ins' 0.25 s delay.
        ColorRgba.setAlpha(
                getLeftLogo().getColor(), 0.0f);
        ColorRgba.setAlpha(
                getRightLogo().getColor(), 0.0f);
        ColorRgba.setAlpha(
                getTitle().getColor(), 0.0f);

        getLeftLogoFadeIn().start();
        getRightLogoFadeIn().start();
        getTitleFadeIn().start();
    }

    public void logDispose () {
        // Unloads what show loaded with loadSplash, so these assets live only as long as this
        // screen.
        getGame().getAssets().unloadSplash();
        Core.app.log("SplashScreen", "Disposed");
    }
}

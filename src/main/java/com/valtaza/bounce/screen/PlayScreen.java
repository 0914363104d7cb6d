/*
 * Runs the gameplay screen: it builds a world viewport and a HUD viewport, a Level, a LevelWorld
 * wired to a PlayScreenListener, and a GameScreen view that receives input events. Each frame,
 * render clears the screen and turns the frame time into fixed 1/60 s steps. For every step it
 * reads input and updates the part selected by the current GameState, then draws that part once.
 * The pause, world-visibility and debug flags are shared between input, updating and drawing, and
 * keysRead ties just-pressed keys to the first step of a frame.
 */
package com.valtaza.bounce.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.Screen;
import com.valtaza.bounce.BounceGame;
import com.valtaza.bounce.game.GameScreen;
import com.valtaza.bounce.game.GameState;
import com.valtaza.bounce.world.LevelWorld;
import com.valtaza.bounce.level.Level;

import toolkit.gdx.common.Core;
import toolkit.gdx.common.camera.CameraHandler;
import toolkit.gdx.common.display.viewport.ViewportHelper;
import toolkit.gdx.common.display.viewport.WorldViewport;
import toolkit.gdx.common.graphics.ColorRgba;
import toolkit.gdx.common.graphics.render.SceneRenderer;

public class PlayScreen implements Screen {
    private BounceGame                      game;
    private com.badlogic.gdx.utils.viewport.Viewport    viewport;
    private com.badlogic.gdx.utils.viewport.Viewport    hudViewport;
    /**
     * Chooses which update and draw branch runs; within this class only show sets it, to
     * GameState.initial().
     */
    private GameState                       screenType;
    private Level                           level;
    private LevelWorld                      levelWorld;
    private GameScreen                      view;
    /**
     * While true, the update methods skip all simulation and view updates, but input reading and
     * drawing go on.
     */
    private boolean                         paused;
    private boolean                         worldVisible;
    private boolean                         debugMode;
    /**
     * Frame time not yet used up by fixed steps; after the render loop it is below timeStep and
     * carries into the next frame.
     */
    private float                           accumulator;
    /**
     * Cleared at the start of each frame's step loop and set by the first handleInput call, so
     * only that call acts on just-pressed keys.
     */
    private boolean                         keysRead;
    /**
     * World size is 570x320 pixels at 80 pixels per unit. The HUD viewport is this size times
     * hudScale, e.g. a hudScale of 2 gives 1140x640.
     */
    private final int                       worldWidth     = 570;
    private final int                       worldHeight    = 320;
    private final float                     pixelsPerUnit  = 80f;
    /**
     * One simulated step is 1/60 s, whatever the frame rate.
     */
    private final float                     timeStep       = 1 / 60f;
    /**
     * Caps one frame's delta at 0.25 s, so a long stall runs at most about 15 steps instead of
     * catching up in full.
     */
    private final float                     maxFrameTime   = 1 / 4f;
    /**
     * Same RGBA values SplashScreen clears with.
     */
    private final ColorRgba                 clearColor     = new ColorRgba(
            80, 217, 254, 255);

    public PlayScreen (BounceGame game) {
        setGame(game);
    }

    @Override
    public void show () {
        // Each time this runs, state is reset: initial GameState, unpaused, world visible, debug
        // off.
        setScreenType(GameState.initial());
        setPaused(false);
        setWorldVisible(true);
        setDebugMode(false);

        // The world viewport uses 80 pixels per unit; the HUD one is built without that argument
        // and scaled by the assets' hudScale instead.
        setViewport(new WorldViewport(worldWidth,
                worldHeight, pixelsPerUnit));
        ViewportHelper.setup(getViewport());
        setHudViewport(new WorldViewport(getGame()
                .getAssets().hudScale * worldWidth,
                getGame().getAssets().hudScale * worldHeight));
        ViewportHelper.setup(getHudViewport());

        // Only an empty Level is made here; within this class a map is loaded into it only by
        // resetLevel.
        setLevel(new Level(pixelsPerUnit));
        // @formatter:off
        setLevelWorld(new LevelWorld(getGame().getAssets(),
                new PlayScreenListener(this)));
        // @formatter:on

        setView(new GameScreen(this));
        // Clearing the accumulator drops time left over from an earlier visit to this screen.
        setAccumulator(0f);
        // The view gets input events as the processor, while key states are polled directly in
        // each step.
        Core.input.setInputProcessor(getView());
    }

    @Override
    public void render (float delta) {
        Core.clear(clearColor);

        // Example: a 0.04 s frame with an empty accumulator gives two steps, leaving about 0.0067
        // s (0.04 − 2/60) for the next frame; a 0.5 s frame is first cut to 0.25 s.
        delta = delta > maxFrameTime ? maxFrameTime : delta;
        setAccumulator(getAccumulator() + delta);

        // Fixed time step simulation
        keysRead = false;
        while (getAccumulator() >= timeStep) {
            setAccumulator(getAccumulator() - timeStep);
            // Input is read once per simulated step, so a frame can read it zero times or up to 15
            // times; keys just pressed count on its first step only.
            handleInput(timeStep);
            // Updating follows input in the same step, so move and jump calls made by handleInput
            // act in that step.
            updateScreen(timeStep);
        }

        // Drawing runs once per frame after all steps, even when the loop ran zero times.
        renderScreen();

        // R restarts the screen
        if (Core.input.isKeyJustPressed(Keys.R)) {
            // The new PlayScreen's show starts again from the initial state; the check runs after
            // drawing, so this frame was still drawn by this screen.
            getGame().setScreen(new PlayScreen(
                    getGame()));
        }
    }

    @Override
    public void resize (int width, int height) {
        // Both viewports are updated to the same window size.
        getViewport().update(width, height);
        getHudViewport().update(width, height);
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
        disposeAll();
    }

    public BounceGame getGame () {
        return game;
    }

    public GameScreen getView () {
        return view;
    }

    public com.badlogic.gdx.utils.viewport.Viewport getViewport () {
        return viewport;
    }

    public com.badlogic.gdx.utils.viewport.Viewport getHudViewport () {
        return hudViewport;
    }

    public GameState getScreenType () {
        return screenType;
    }

    public Level getLevel () {
        return level;
    }

    public LevelWorld getLevelWorld () {
        return levelWorld;
    }

    public boolean isPaused () {
        return paused;
    }

    public boolean isWorldVisible () {
        return worldVisible;
    }

    public boolean isDebugMode () {
        return debugMode;
    }

    public float getAccumulator () {
        return accumulator;
    }

    public void setScreenType (GameState screenType) {
        this.screenType = screenType;
    }

    public void setViewport (com.badlogic.gdx.utils.viewport.Viewport viewport) {
        this.viewport = viewport;
    }

    public void setHudViewport (
            com.badlogic.gdx.utils.viewport.Viewport hudViewport) {
        this.hudViewport = hudViewport;
    }

    public void setWorldVisible (boolean worldVisible) {
        this.worldVisible = worldVisible;
    }

    public void setPaused (boolean paused) {
        this.paused = paused;
    }

    public void setDebugMode (boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setAccumulator (float accumulator) {
        this.accumulator = accumulator;
    }

    public void setLevel (Level level) {
        this.level = level;
    }

    public void setView (GameScreen view) {
        this.view = view;
    }

    public void setLevelWorld (LevelWorld levelWorld) {
        this.levelWorld = levelWorld;
    }

    public void setGame (BounceGame game) {
        this.game = game;
    }

    public void handleInput (float delta) {
        // firstStep is true only on the first call since render cleared keysRead; toggles and
        // level changes need it because isKeyJustPressed stays true for every step within the same
        // frame.
        boolean firstStep = !keysRead;
        keysRead = true;
        if (firstStep && Core.input.isKeyJustPressed(Keys.P)) {
            setPaused(!isPaused());
        }

        if (firstStep && Core.input.isKeyJustPressed(Keys.G)) {
            setWorldVisible(!isWorldVisible());
        }

        if (firstStep && Core.input.isKeyJustPressed(Keys.D)) {
            setDebugMode(!isDebugMode());
            // The view's enabled flag follows debug mode whenever D toggles it.
            getView().setEnabled(isDebugMode());
        }

        // Input is handled even while paused; the ball calls below still run, but updatePlay then
        // does not step the world.
        switch (getScreenType()) {
            case PLAY:
                // Level switching with PLUS and MINUS is off while the HUD's left panel is
                // expanded; each switch moves the progress and then reloads through resetLevel.
                if (!getView().getHud().getLeftPanel().isExpanded()) {
                    if (firstStep && Gdx.input.isKeyJustPressed(Keys.PLUS)) {
                        if (getGame().getUserData().getProgress().hasNextLevel()) {
                            getGame().getUserData().getProgress().nextLevel();
                            resetLevel();
                        }
                    }

                    if (firstStep && Gdx.input.isKeyJustPressed(Keys.MINUS)) {
                        if (getGame().getUserData().getProgress().hasPreviousLevel()) {
                            getGame().getUserData().getProgress().previousLevel();
                            resetLevel();
                        }
                    }
                }

                // Held keys and on-screen controls act on every step, not just the first. If both
                // directions are held, left wins; with neither held, the ball is told to stop.
                if (Gdx.input.isKeyPressed(Keys.LEFT)
                        || Gdx.input.isKeyPressed(Keys.RIGHT)
                        || getView().getHud().getControls().isLeftPressed()
                        || getView().getHud().getControls().isRightPressed()) {
                    if (Gdx.input.isKeyPressed(Keys.LEFT)
                            || getView().getHud().getControls().isLeftPressed()) {
                        getLevelWorld().getBall().moveLeft();
                    }
                    else if (Gdx.input.isKeyPressed(Keys.RIGHT)
                            || getView().getHud().getControls().isRightPressed()) {
                        getLevelWorld().getBall().moveRight();
                    }
                }
                else {
                    getLevelWorld().getBall().stopMoving();
                }

                // jump is called on every step while UP or the jump control is held.
                if (Gdx.input.isKeyPressed(Keys.UP)
                        || getView().getHud().getControls().isJumpPressed()) {
                    getLevelWorld().getBall().jump();
                }
                break;
            case EPISODE:
                break;
            case INTRO:
                break;
            case LEVEL:
                break;
            default:
                break;
        }
    }

    public void updateScreen (float delta) {
        switch (getScreenType()) {
            case PLAY:
                updatePlay(delta);
                break;
            case EPISODE:
                updateEpisode(delta);
                break;
            case INTRO:
                updateIntro(delta);
                break;
            case LEVEL:
                updateLevel(delta);
                break;
            default:
                break;
        }
    }

    public void updateEpisode (float delta) {
        if (!isPaused()) {
            getView().updateEpisodes(delta);
        }
    }

    public void updateLevel (float delta) {
        if (!isPaused()) {
            getView().updateLevels(delta);
        }
    }

    private void updateIntro (float delta) {
        if (!isPaused()) {
            getView().updateIntro(delta);
        }
    }

    /**
     * The world steps only when the left panel is collapsed and the ball is not stopped; the
     * view's updatePlay still runs either way, as long as the game is not paused.
     */
    private void updatePlay (float delta) {
        if (!isPaused()) {
            if (!getView().getHud().getLeftPanel().isExpanded()
                    && !getLevelWorld().getBall().isStopped()) {
                getLevel().getWorld().step(delta, 6, 2);
                getLevelWorld().update(delta);

                // The camera follows the ball only on steps where the world moved.
                followBall();
            }

            getView().updatePlay(delta);
        }
    }

    /**
     * Snaps the camera straight to the ball, where followBall eases it, then rebuilds the HUD
     * layout from the new level number and the ball's lives, wins and score.
     */
    public void resetLevel () {
        // The old level is disposed and the level world cleared before the new map is loaded into
        // them. The map is loaded with gravity (0, -10).
        getLevel().dispose();
        getLevelWorld().clearAll();

        // @formatter:off
        getLevel().load(getGame().getUserData().getProgress().getCurrentMap(),
                new Vector2(0f, -10f),
                false, getLevelWorld(), getGame().getBatch());
        // @formatter:on

        CameraHandler.moveCamera(
                getViewport().getCamera().position,
                getLevelWorld().getBall().getBody()
                        .getPosition());

        // Clamping keeps the camera within the level's pixel bounds, from (0, 0) to its pixel
        // width and height; the camera update that follows applies the new position.
        ViewportHelper
                .clampCamera(getViewport(),
                        0f,
                        0f,
                        getLevel()
                                .getPixelWidth(),
                        getLevel()
                                .getPixelHeight());

        getViewport().getCamera().update();

        getView()
                .getHud()
                .applyLayout(getGame().getAssets(),
                        getGame().getUserData().getProgress()
                                .getCurrentNumber(),
                        getLevelWorld().getBall().getStats()
                                .getLives(),
                        getLevelWorld().getBall().getStats()
                                .getWins(),
                        getLevelWorld().getBall().getStats()
                                .getScore());
    }

    public void followBall () {
        // Uses lerpCamera with factor 0.1 and is called once per world step, so the easing is tied
        // to the step count rather than the frame rate.
        CameraHandler.lerpCamera(
                getViewport().getCamera().position,
                getLevelWorld().getBall().getBody()
                        .getPosition(), 0.1f);

        ViewportHelper
                .clampCamera(getViewport(),
                        0f,
                        0f,
                        getLevel()
                                .getPixelWidth(),
                        getLevel()
                                .getPixelHeight());

        getViewport().getCamera().update();
    }

    public void renderScreen () {
        switch (getScreenType()) {
            case PLAY:
                renderPlay();
                break;
            case EPISODE:
                renderEpisode();
                break;
            case INTRO:
                renderIntro();
                break;
            case LEVEL:
                renderLevel();
                break;
            default:
                break;
        }
    }

    /**
     * The level draws through the world viewport first; the level world's sprites are then drawn
     * with the game's batch after SceneRenderer.render.
     */
    private void renderPlay () {
        // When the world is hidden (toggled by G), it is not drawn, but the debug drawing below can
        // still run.
        if (isWorldVisible()) {
            getLevel()
                    .draw(getViewport());

            SceneRenderer
                    .render(
                            getGame()
                                    .getBatch(),
                            getViewport());

            getLevelWorld()
                    .render(getGame()
                            .getBatch());

            // The batch is ended before the HUD is drawn.
            getGame().getBatch().end();

            // The HUD is drawn only when the world is visible, so pressing G hides it too.
            getView().drawHud();
        }

        if (isDebugMode()) {
            // Body outlines are drawn last, over the world and HUD.
            getLevel().drawBodies(getViewport());
        }
    }

    public void renderIntro () {
        getView().drawIntro();
    }

    public void renderEpisode () {
        getView().drawEpisodes();
    }

    public void renderLevel () {
        getView().drawLevels();
    }

    /**
     * Reached through dispose.
     */
    public void disposeAll () {
        // Teardown order: clear the level world, then dispose the level, then the view.
        getLevelWorld().clearAll();
        getLevel().dispose();
        getView().dispose();
        Core.app.log("PlayScreen", "Disposed");
    }
}

/*
 * The game is set up once per JVM in the static block: a headless libGDX application, a GL proxy,
 * a fixed-step graphics mock and an input mock driven by two static key sets. Each instance
 * creates a BounceGame and disposes the previous instance's game. Tests advance the game by hand
 * with frames, press, tap and until. The walks toEpisodes, toLevels and playLevel each begin where
 * the one before stopped, so they must run from the intro menu in that order. play, view and type
 * all cast the current screen to PlayScreen, so they only work once started() has reached it.
 */
package com.valtaza.bounce;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.valtaza.bounce.game.GameScreen;
import com.valtaza.bounce.game.GameState;
import com.valtaza.bounce.screen.PlayScreen;
import com.valtaza.bounce.objects.BounceActor;
import com.valtaza.bounce.objects.Spikes;
import com.valtaza.bounce.pickup.Pickup;
import com.valtaza.bounce.services.GameServices;
import com.valtaza.bounce.world.LevelWorld;

import common.base.services.platform.dialog.ConfirmListener;
import common.base.services.platform.share.ShareListener;

/**
 * Runs the real BounceGame headless on the test thread, one 1/60 s frame at a time, with a GL
 * that draws nothing, keys the test holds and taps that go through the game's input processor.
 */
public class TestGame {
    /**
     * These keys are reported as down on every frame until a test removes them. The set is static
     * because the input mock is built once and shared by every instance, and the constructor
     * clears it.
     */
    static final Set<Integer> held = new HashSet<Integer>();
    /**
     * A key added here counts as just pressed for a single render, because frames() clears the set
     * after each one.
     */
    static final Set<Integer> justPressed = new HashSet<Integer>();
    /**
     * This keeps the latest instance so the next constructor can dispose its game before making
     * another, which leaves one undisposed game at a time.
     */
    private static TestGame last;
    /** GL draw calls so far. */
    static int draws;

    static {
        // The HeadlessApplication is built for the Gdx globals it sets. Its own loop only runs the
        // empty ApplicationAdapter, and the real game is rendered by hand on the test thread.
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = 1;
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        // Every GL20 call goes to this proxy, so textures, shaders and buffers can be built with
        // no real GL.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.startsWith("glDraw")) {
                        draws++;
                    }
                    // Every generated or created GL object gets handle 1, so libGDX sees a nonzero
                    // handle.
                    if (name.startsWith("glGen") || name.startsWith("glCreate")) {
                        return 1;
                    }
                    // args[1] is the queried parameter and args[2] the result buffer. Writing 1 at
                    // index 0 reports a successful compile or link, so libGDX shader construction
                    // finds no error.
                    if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                            && ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
                        ((IntBuffer) args[2]).put(0, 1);
                    }
                    // Any call returning a String, such as a shader info log, gets an empty
                    // string.
                    if (method.getReturnType() == String.class) {
                        return "";
                    }
                    Class<?> type = method.getReturnType();
                    // Other int, boolean and float calls get 0, false or 0f, and void calls get
                    // null, which the proxy returns as nothing.
                    return type == int.class ? 0 : type == boolean.class ? false : type == float.class ? 0f : null;
                });
        // Every frame advances exactly 1/60 s whatever the real time, so frame counts are
        // simulated time: 60 frames are one second. The fixed 1140 by 640 size is the screen that
        // tap's stage-to-screen conversion works against.
        Gdx.graphics = new MockGraphics() {
            @Override
            public float getDeltaTime() {
                return 1 / 60f;
            }

            @Override
            public int getWidth() {
                return 1140;
            }

            @Override
            public int getHeight() {
                return 640;
            }
        };
        // The processor the game installs is kept so tap() can send touches to it directly; key
        // queries are answered from held and justPressed.
        Gdx.input = new MockInput() {
            InputProcessor processor;

            @Override
            public void setInputProcessor(InputProcessor processor) {
                this.processor = processor;
            }

            @Override
            public InputProcessor getInputProcessor() {
                return processor;
            }

            @Override
            public boolean isKeyPressed(int key) {
                return held.contains(key);
            }

            @Override
            public boolean isKeyJustPressed(int key) {
                return justPressed.contains(key);
            }
        };
    }

    final Services services = new Services();
    final BounceGame game = new BounceGame(services);

    /**
     * The previous game is disposed first, and keys left from another test are cleared. Then
     * create() runs, after which StartTest expects the screen to be the SplashScreen.
     */
    TestGame() {
        if (last != null) {
            last.game.dispose();
        }
        last = this;
        held.clear();
        justPressed.clear();
        game.create();
    }

    /** Runs until the assets are loaded (which takes real time) and PlayScreen has started. */
    void started() {
        // Asset loading takes real time, so the wait is bounded by thirty seconds of wall clock
        // rather than a frame count. If PlayScreen never comes, the method simply returns, and the
        // cast in play() throws later.
        long end = System.currentTimeMillis() + 30000;
        while (!(game.getScreen() instanceof PlayScreen) && System.currentTimeMillis() < end) {
            frames(1);
        }
    }

    /** Starts the game and runs it to the intro menu with its animation done. */
    static TestGame atMenu() {
        TestGame test = new TestGame();
        test.started();
        // 300 frames are five simulated seconds for the intro animation.
        test.frames(300);
        return test;
    }

    void frames(int count) {
        for (int i = 0; i < count; i++) {
            game.render();
            // Clearing after each render makes a justPressed key last one frame; press() relies on
            // this.
            justPressed.clear();
        }
    }

    /** One frame with the key just pressed. */
    void press(int key) {
        justPressed.add(key);
        frames(1);
    }

    /** Touches the middle of the actor through the game's input processor, as a click does. */
    void tap(Actor actor) {
        // The actor's centre, in its own coordinates, becomes stage and then screen coordinates,
        // which libGDX gives y-down as touch events expect. The actor must be on a stage.
        Vector2 point = actor.getStage().stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        InputProcessor input = Gdx.input.getInputProcessor();
        // Down and up go to the same point on pointer 0 and button 0, making a click. The one
        // frame after them lets the stage act on it.
        input.touchDown((int) point.x, (int) point.y, 0, 0);
        input.touchUp((int) point.x, (int) point.y, 0, 0);
        frames(1);
    }

    PlayScreen play() {
        // The cast throws ClassCastException if the current screen is not PlayScreen, for instance
        // before started() has finished.
        return (PlayScreen) game.getScreen();
    }

    GameScreen view() {
        return play().getView();
    }

    GameState type() {
        return play().getScreenType();
    }

    /** Runs frames until the screen type is the given one, for at most ten seconds. */
    void until(GameState type) {
        // 600 frames at 1/60 s make the ten seconds. On timeout the method returns without
        // failing, so callers assert the state themselves.
        for (int i = 0; i < 600 && type() != type; i++) {
            frames(1);
        }
    }

    /** From the menu to the episode list, its buttons in. */
    void toEpisodes() {
        tap(view().getIntroStage().getPlayButton());
        until(GameState.EPISODE);
        // Sixty more frames let the episode buttons move in before a tap reads their position.
        frames(60);
    }

    /** From the menu to the level list of the first episode. */
    void toLevels() {
        toEpisodes();
        tap(view().getEpisodeStage().getEpisodeList().getEpisodeButtons().get(0).getSelectButton());
        until(GameState.LEVEL);
    }

    /** From the menu to play on the given level of the first episode. */
    void playLevel(int index) {
        toLevels();
        tap(levelCell(index));
        until(GameState.PLAY);
        // Two more frames run after PLAY is reached, so the loaded level has stepped before the
        // caller uses it.
        frames(2);
    }

    void moveBall(Vector2 position) {
        // setTransform moves the body at once and keeps its velocity, at angle 0. The two frames
        // let the world step and report the contacts at the new place.
        play().getLevelWorld().getBall().getBody().setTransform(position, 0);
        frames(2);
    }

    /** Takes every pickup, passes every ring and rolls into the portal once it has opened. */
    void finishLevel() {
        LevelWorld level = play().getLevelWorld();
        // Pickups go first, then every Spikes piece, each by its own two-frame move. Forty frames
        // then give the portal time to open before the ball is moved onto it.
        for (Pickup pickup : level.getPickups()) {
            moveBall(pickup.getBody().getPosition());
        }
        for (BounceActor piece : level.getObjects()) {
            if (piece instanceof Spikes) {
                moveBall(piece.getBody().getPosition());
            }
        }
        frames(40);
        moveBall(level.getPortal().getBody().getPosition());
        frames(1);
    }

    /** Runs a thorn into the ball until no life is left. */
    void loseAllLives() {
        LevelWorld level = play().getLevelWorld();
        // Each pass puts the ball 0.4 above the first thorn and runs two frames. The loop ends
        // only when lives reach 0, so each pass has to cost a life, as
        // thornHitCostsALifeAndTheBallComesBackAtItsCheckpoint shows one hit does.
        while (level.getBall().getStats().getLives() > 0) {
            moveBall(new Vector2(level.getThorns().get(0).getBody().getPosition()).add(0, 0.4f));
        }
        frames(1);
    }

    /** The button of a level's cell in the level list. */
    Actor levelCell(int index) {
        // Child 0 of the grid is skipped, so level index i is child i + 1. Each cell is a Group
        // whose first child is the button that tap() aims at.
        return ((Group) view().getLevelStage().getLevelGrid().getChild(index + 1)).getChild(0);
    }

    /** Records what the game asks of the platform. */
    static class Services implements GameServices {
        /**
         * Each platform request is stored as a short string, such as "submit 300", in the order it
         * was made.
         */
        final List<String> calls = new ArrayList<String>();
        /**
         * signIn only records the call; signedIn stays false unless a test sets it.
         */
        boolean signedIn;
        ShareListener shareListener;

        public void onMenuShown() { calls.add("menu"); }
        public void onPlayStarted() { calls.add("play"); }
        public void onLevelFinished() { calls.add("finished"); }
        public boolean isSignedIn() { return signedIn; }
        public void signIn() { calls.add("signIn"); }
        public void submitScore(int score) { calls.add("submit " + score); }
        public void showLeaderboard() { calls.add("leaderboard"); }
        public void showExtras() { calls.add("extras"); }
        public void showConfirmDialog(String title, String message, String yes, String no, ConfirmListener listener) {
            calls.add("confirm");
        }
        public void setShareListener(ShareListener listener) { shareListener = listener; }
        /**
         * share calls onComplete on the listener without a null check, so setShareListener must
         * have been called first.
         */
        public void share(String text) {
            calls.add("share");
            shareListener.onComplete();
        }
        public boolean isShareCompleted() { return true; }
    }
}

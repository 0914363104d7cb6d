/*
 * Holds the game's textures, fonts and sounds in public fields that screens and the ball read
 * directly. Loading has two stages. loadSplash builds the logos and title font at once and queues
 * both atlases and the six sounds on an AssetManager. update is then polled each frame until it
 * returns true, and assignAssets fills the fields from the loaded items and sets the assigned
 * flag. Until assignAssets runs, every field except the logo regions and titleFont is null.
 */
package com.valtaza.bounce.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.valtaza.bounce.data.GameState;

/**
 * The game's art, fonts and sounds. loadSplash loads what the splash shows at once and queues the
 * rest, which update loads a piece per frame and assignAssets then copies into the fields.
 */
public class Assets implements Disposable {
    /**
     * Source of the "white" region that HudPanel and Header stretch as backdrops, and of the
     * button images.
     */
    private static final String UI_ATLAS = "MyGraphic/MyAtlas/MyFilterLinear/atlas.atlas";
    /**
     * Read only inside assignAssets; it lives on only through the regions taken from it.
     */
    private static final String SPRITE_ATLAS = "MyGraphic/MyAtlas/MyFilterNearest/atlas.atlas";
    /**
     * Base names only. soundPath turns "click" into "MySound/click.wav", and loadSplash and sound
     * must build the same path for manager.get to find the loaded sound.
     */
    private static final String[] SOUNDS = { "click", "life_lost", "life_gained", "ring", "collect", "alert" };

    /**
     * UI layout factor; the HUD world is 570 x 320 times hudScale, and every UI position is
     * written against 570 x 320 times scale, so the two are equal.
     */
    public final float hudScale = 1;
    /**
     * Equal to hudScale by construction, so code that reads either gets the same factor.
     */
    public final float scale = hudScale;
    /** The sound setting, for the sounds the ball plays itself. */
    public final GameState.Settings settings;

    public TextureAtlas atlas;
    public BitmapFont font;
    public BitmapFont titleFont;
    public TextureRegion leftLogoRegion, rightLogoRegion;
    public Sound clickSound, lifeLostSound, lifeGainedSound, ringSound, collectSound, alertSound;
    public TextureRegion ballSmallRegion, ballBigRegion;
    public TextureRegion staticThornRegion, thornRegion, lifeRegion, checkpointRegion, usedCheckpointRegion;
    public TextureRegion coinTexture, crystalTexture, gemTexture, mushroomTexture, springTexture;
    public TextureRegion smallRingTexture, largeRingTexture, smallRingUsedTexture, largeRingUsedTexture;
    public TextureRegion smallRingOverlay, largeRingOverlay, smallRingUsedOverlay, largeRingUsedOverlay;
    /**
     * findRegions returns every region named "portal", in index order, for use as animation
     * frames.
     */
    public Array<TextureAtlas.AtlasRegion> portalFrames;

    /**
     * Owns both atlases and all sounds; disposing it makes every region and sound handed out
     * unusable.
     */
    private final AssetManager manager = new AssetManager();
    /**
     * Kept beside the regions so unloadSplash can free the textures they point into.
     */
    private Texture leftLogo, rightLogo;
    private boolean assigned;

    public Assets(GameState.Settings settings) {
        this.settings = settings;
    }

    /**
     * Must run before update is polled. The textures load synchronously here so the splash can
     * draw at once, while the atlases and sounds only join the manager's queue.
     */
    public void loadSplash() {
        leftLogo = new Texture("MyGraphic/MySplash/left.png");
        rightLogo = new Texture("MyGraphic/MySplash/right.png");
        leftLogoRegion = new TextureRegion(leftLogo);
        rightLogoRegion = new TextureRegion(rightLogo);
        titleFont = new BitmapFont();

        manager.load(UI_ATLAS, TextureAtlas.class);
        manager.load(SPRITE_ATLAS, TextureAtlas.class);
        for (String sound : SOUNDS) {
            manager.load(soundPath(sound), Sound.class);
        }
    }

    /**
     * Called once the splash is done; the logo regions and titleFont must not be drawn after this.
     */
    public void unloadSplash() {
        leftLogo.dispose();
        rightLogo.dispose();
        titleFont.dispose();
    }

    /** True once everything queued is loaded. */
    public boolean update() {
        // Loads a slice of the queue per call and returns true once the queue is empty; later
        // calls keep returning true.
        return manager.update();
    }

    public boolean isAssigned() {
        return assigned;
    }

    /**
     * Valid only after update has returned true, since AssetManager.get throws for an asset that
     * is not yet loaded.
     */
    public void assignAssets() {
        atlas = manager.get(UI_ATLAS, TextureAtlas.class);
        // A separate default font from titleFont, so unloadSplash can free the splash font while
        // this one lives on until dispose.
        font = new BitmapFont();

        clickSound = sound("click");
        lifeLostSound = sound("life_lost");
        lifeGainedSound = sound("life_gained");
        ringSound = sound("ring");
        collectSound = sound("collect");
        alertSound = sound("alert");

        TextureAtlas sprites = manager.get(SPRITE_ATLAS, TextureAtlas.class);
        ballSmallRegion = sprites.findRegion("ball_small");
        ballBigRegion = sprites.findRegion("ball_big");
        staticThornRegion = sprites.findRegion("thorn_static");
        thornRegion = sprites.findRegion("thorn");
        // The life pickup's art is the region named "bonus".
        lifeRegion = sprites.findRegion("bonus");
        checkpointRegion = sprites.findRegion("checkpoint");
        usedCheckpointRegion = sprites.findRegion("checkpoint_used");
        coinTexture = sprites.findRegion("coin");
        crystalTexture = sprites.findRegion("crystal");
        gemTexture = sprites.findRegion("gem");
        mushroomTexture = sprites.findRegion("mushroom");
        springTexture = sprites.findRegion("spring");
        smallRingTexture = sprites.findRegion("ring_small");
        largeRingTexture = sprites.findRegion("ring_large");
        smallRingUsedTexture = sprites.findRegion("ring_small_used");
        largeRingUsedTexture = sprites.findRegion("ring_large_used");
        smallRingOverlay = sprites.findRegion("ring_small_front");
        largeRingOverlay = sprites.findRegion("ring_large_front");
        smallRingUsedOverlay = sprites.findRegion("ring_small_used_front");
        largeRingUsedOverlay = sprites.findRegion("ring_large_used_front");
        portalFrames = sprites.findRegions("portal");

        // Set last, after every field is filled, so isAssigned returning true means all fields are
        // ready.
        assigned = true;
    }

    private Sound sound(String name) {
        return manager.get(soundPath(name), Sound.class);
    }

    private static String soundPath(String name) {
        return "MySound/" + name + ".wav";
    }

    @Override
    public void dispose() {
        manager.dispose();
        // font is still null when dispose runs before assignAssets.
        if (font != null) {
            font.dispose();
        }
    }
}

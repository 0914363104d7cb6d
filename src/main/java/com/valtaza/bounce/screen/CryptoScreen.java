/*
 * Restores the game's assets from their encrypted copies and then hands control to SplashScreen.
 * When shown, it checks for a MyDecrypt folder; if the folder is found, each listed folder and
 * file under it is decrypted into a matching location without the MyDecrypt prefix. In either case
 * the game is then switched to a new SplashScreen. The screen itself draws nothing and keeps only
 * a reference to the game, set in the constructor and read through getGame.
 */
package com.valtaza.bounce.screen;

import com.badlogic.gdx.Screen;
import com.valtaza.bounce.BounceGame;

import toolkit.gdx.common.Core;
import toolkit.gdx.extension.io.file.crypto.FileDecryptor;

/**
 * All the work happens in show; render, resize, pause, resume and hide are left empty, so nothing
 * is cleared or drawn while this screen is current.
 */
public class CryptoScreen implements Screen {
    private BounceGame                    game;

    public CryptoScreen (BounceGame game) {
        setGame(game);
    }

    @Override
    public void show () {
        // Decryption and the switch to SplashScreen both run here, when the game shows this
        // screen.
        loadAssets();
    }

    @Override
    public void render (float delta) {

    }

    @Override
    public void resize (int width, int height) {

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
        // Only logs, since this screen holds nothing else of its own to release.
        logDispose();
    }

    public BounceGame getGame () {
        return game;
    }

    /**
     * Runs the decryption calls one after another and then replaces this screen; with no MyDecrypt
     * folder the method does nothing but switch screens.
     */
    public void loadAssets () {
        // Decrypts the bundled assets only when the encrypted folder is present
        if (new com.badlogic.gdx.files.FileHandle("MyDecrypt").exists()) {
            // The existence test uses a FileHandle built directly from the path, while each source
            // below is opened through Core.files.internal. Whole folders such as MyFont go through
            // decryptFolder; single files use decryptFile with the destination folder as the
            // second argument.
            FileDecryptor.decryptFolder(Core.files.internal("MyDecrypt/MyFont"), new com.badlogic.gdx.files.FileHandle(
                    "MyFont"));
            // For each filter, atlas.atlas and atlas.png go to the same destination folder, so the
            // atlas data and its image end up side by side.
            FileDecryptor.decryptFile(Core.files
                    .internal("MyDecrypt/MyGraphic/MyAtlas/MyFilterLinear/atlas.atlas"),
                    new com.badlogic.gdx.files.FileHandle(
                            "MyGraphic/MyAtlas/MyFilterLinear"));
            FileDecryptor.decryptFile(Core.files
                    .internal("MyDecrypt/MyGraphic/MyAtlas/MyFilterLinear/atlas.png"),
                    new com.badlogic.gdx.files.FileHandle(
                            "MyGraphic/MyAtlas/MyFilterLinear"));
            FileDecryptor.decryptFile(Core.files
                    .internal("MyDecrypt/MyGraphic/MyAtlas/MyFilterNearest/atlas.atlas"),
                    new com.badlogic.gdx.files.FileHandle(
                            "MyGraphic/MyAtlas/MyFilterNearest"));
            FileDecryptor.decryptFile(Core.files
                    .internal("MyDecrypt/MyGraphic/MyAtlas/MyFilterNearest/atlas.png"),
                    new com.badlogic.gdx.files.FileHandle(
                            "MyGraphic/MyAtlas/MyFilterNearest"));
            // Each of the four MyResolution folders gets a skin.atlas, skin.png and skin.json,
            // listed here by file kind rather than by folder; MyResolution4 alone also gets a
            // second image, skin2.png.
            FileDecryptor.decryptFile(Core.files
                    .internal("MyDecrypt/MyGraphic/MySkin/MyResolution1/skin.atlas"),
                    new com.badlogic.gdx.files.FileHandle(
                            "MyGraphic/MySkin/MyResolution1"));
            FileDecryptor.decryptFile(Core.files
                    .internal("MyDecrypt/MyGraphic/MySkin/MyResolution2/skin.atlas"),
                    new com.badlogic.gdx.files.FileHandle(
                            "MyGraphic/MySkin/MyResolution2"));
            FileDecryptor.decryptFile(Core.files
                    .internal("MyDecrypt/MyGraphic/MySkin/MyResolution3/skin.atlas"),
                    new com.badlogic.gdx.files.FileHandle(
                            "MyGraphic/MySkin/MyResolution3"));
            FileDecryptor.decryptFile(Core.files
                    .internal("MyDecrypt/MyGraphic/MySkin/MyResolution4/skin.atlas"),
                    new com.badlogic.gdx.files.FileHandle(
                            "MyGraphic/MySkin/MyResolution4"));
            FileDecryptor.decryptFile(Core.files
                    .internal("MyDecrypt/MyGraphic/MySkin/MyResolution1/skin.png"),
                    new com.badlogic.gdx.files.FileHandle(
                            "MyGraphic/MySkin/MyResolution1"));
            FileDecryptor.decryptFile(Core.files
                    .internal("MyDecrypt/MyGraphic/MySkin/MyResolution2/skin.png"),
                    new com.badlogic.gdx.files.FileHandle(
                            "MyGraphic/MySkin/MyResolution2"));
            FileDecryptor.decryptFile(Core.files
                    .internal("MyDecrypt/MyGraphic/MySkin/MyResolution3/skin.png"),
                    new com.badlogic.gdx.files.FileHandle(
                            "MyGraphic/MySkin/MyResolution3"));
            FileDecryptor.decryptFile(Core.files
                    .internal("MyDecrypt/MyGraphic/MySkin/MyResolution4/skin.png"),
                    new com.badlogic.gdx.files.FileHandle(
                            "MyGraphic/MySkin/MyResolution4"));
            FileDecryptor.decryptFile(Core.files
                    .internal("MyDecrypt/MyGraphic/MySkin/MyResolution4/skin2.png"),
                    new com.badlogic.gdx.files.FileHandle(
                            "MyGraphic/MySkin/MyResolution4"));
            FileDecryptor.decryptFile(Core.files
                    .internal("MyDecrypt/MyGraphic/MySkin/MyResolution1/skin.json"),
                    new com.badlogic.gdx.files.FileHandle(
                            "MyGraphic/MySkin/MyResolution1"));
            FileDecryptor.decryptFile(Core.files
                    .internal("MyDecrypt/MyGraphic/MySkin/MyResolution2/skin.json"),
                    new com.badlogic.gdx.files.FileHandle(
                            "MyGraphic/MySkin/MyResolution2"));
            FileDecryptor.decryptFile(Core.files
                    .internal("MyDecrypt/MyGraphic/MySkin/MyResolution3/skin.json"),
                    new com.badlogic.gdx.files.FileHandle(
                            "MyGraphic/MySkin/MyResolution3"));
            FileDecryptor.decryptFile(Core.files
                    .internal("MyDecrypt/MyGraphic/MySkin/MyResolution4/skin.json"),
                    new com.badlogic.gdx.files.FileHandle(
                            "MyGraphic/MySkin/MyResolution4"));
            // MySplash is decrypted as a whole folder, before the switch to SplashScreen, whose
            // show loads the splash assets.
            FileDecryptor.decryptFolder(Core.files.internal("MyDecrypt/MyGraphic/MySplash"),
                    new com.badlogic.gdx.files.FileHandle("MyGraphic/MySplash"));
            // The four tileset images share one destination folder, MyGraphic/MyTileset.
            FileDecryptor
                    .decryptFile(Core.files
                            .internal("MyDecrypt/MyGraphic/MyTileset/MyTilesetPrimary40x40.png"),
                            new com.badlogic.gdx.files.FileHandle(
                                    "MyGraphic/MyTileset"));
            FileDecryptor
                    .decryptFile(Core.files
                            .internal("MyDecrypt/MyGraphic/MyTileset/MyTilesetSecondary40x40.png"),
                            new com.badlogic.gdx.files.FileHandle(
                                    "MyGraphic/MyTileset"));
            FileDecryptor
                    .decryptFile(Core.files
                            .internal("MyDecrypt/MyGraphic/MyTileset/MyTilesetSecondary40x80.png"),
                            new com.badlogic.gdx.files.FileHandle(
                                    "MyGraphic/MyTileset"));
            FileDecryptor
                    .decryptFile(Core.files
                            .internal("MyDecrypt/MyGraphic/MyTileset/MyTilesetSecondary80x80.png"),
                            new com.badlogic.gdx.files.FileHandle(
                                    "MyGraphic/MyTileset"));
            // Level files come last, again as a whole folder into MyLevel.
            FileDecryptor.decryptFolder(Core.files.internal("MyDecrypt/MyLevel"),
                    new com.badlogic.gdx.files.FileHandle("MyLevel"));
        }

        // Runs whether or not decryption happened; the new SplashScreen receives the same game.
        getGame().setScreen(new SplashScreen(getGame()));
    }

    public void logDispose () {
        Core.app.log("CryptoScreen", "Disposed");
    }

    public void setGame (BounceGame game) {
        this.game = game;
    }
}

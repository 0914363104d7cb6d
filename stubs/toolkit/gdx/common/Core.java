// Stand-in for the missing helper library: a plain stand-in for the platform service that hands out
// libGDX's files, application and input, and clears the screen.
package toolkit.gdx.common;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.ScreenUtils;

/**
 * The fields are copies of Gdx.files, Gdx.app and Gdx.input taken by init(), which must run after
 * the backend has set them up (BounceGame.create() calls it, so each new application refreshes them).
 */
public class Core {
    public static Files files;
    public static Application app;
    public static Input input;

    public static void init() {
        files = Gdx.files;
        app = Gdx.app;
        input = Gdx.input;
    }

    /** Clears the colour buffer to the given colour. */
    public static void clear(Color color) {
        ScreenUtils.clear(color);
    }
}

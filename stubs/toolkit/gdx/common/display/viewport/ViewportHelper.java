// Stand-in for the missing helper library: sets up a viewport for the current window and keeps its
// camera inside given bounds.
package toolkit.gdx.common.display.viewport;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.Viewport;

public class ViewportHelper {

    /** Fits the viewport to the current window and centres its camera. */
    public static void setup(Viewport viewport) {
        viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
    }

    /**
     * Moves the camera so the visible area stays inside the bounds; on an axis where the bounds are
     * smaller than the view, the camera is centred on them. The caller updates the camera.
     */
    public static void clampCamera(Viewport viewport, float minX, float minY, float maxX, float maxY) {
        Vector3 position = viewport.getCamera().position;
        position.x = clamp(position.x, minX, maxX, viewport.getWorldWidth() / 2);
        position.y = clamp(position.y, minY, maxY, viewport.getWorldHeight() / 2);
    }

    private static float clamp(float centre, float min, float max, float half) {
        if (max - min < 2 * half) {
            return (min + max) / 2;
        }
        return MathUtils.clamp(centre, min + half, max - half);
    }
}

// Stand-in for the missing helper library: converts map pixels to Box2D units (pixels / scale).
package engine.core.base.util.units;

import com.badlogic.gdx.math.Vector2;

/**
 * scale is pixels per Box2D unit (the level scale).
 */
public class UnitConverter {

    /** Returns a new vector; the pixel vector stays untouched. */
    public static Vector2 toMeters(Vector2 pixels, float scale) {
        return new Vector2(pixels).scl(1 / scale);
    }

    public static float convert(float pixels, float scale) {
        return pixels / scale;
    }
}

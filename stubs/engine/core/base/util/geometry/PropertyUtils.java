// Stand-in for the missing helper library: reads a Tiled map object's position from its properties.
package engine.core.base.util.geometry;

import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.math.Vector2;

public class PropertyUtils {

    /**
     * The "x" and "y" properties in map pixels, as TmxMapLoader stores them (y up; for rectangles
     * and tile objects the bottom edge).
     */
    public static Vector2 getPosition(MapProperties properties) {
        return new Vector2(properties.get("x", 0f, Float.class), properties.get("y", 0f, Float.class));
    }
}

// Stand-in for the missing helper library: reads a numeric map-object property in Box2D units.
package engine.core.physics.bodies.values;

import com.badlogic.gdx.maps.MapObject;

public class FloatProperty {

    /**
     * The property's pixel value divided by scale. Tiled float and int properties arrive as
     * numbers, untyped ones as text; a missing property reads as 0.
     */
    public static float read(MapObject object, String key, float scale) {
        Object value = object.getProperties().get(key);
        if (value == null) {
            return 0;
        }
        float pixels = value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(value.toString());
        return pixels / scale;
    }
}

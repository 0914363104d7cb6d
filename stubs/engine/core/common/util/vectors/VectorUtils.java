// Stand-in for the missing helper library: vector creation.
package engine.core.common.util.vectors;

import com.badlogic.gdx.math.Vector2;

public class VectorUtils {

    public static Vector2 of(float x, float y) {
        return new Vector2(x, y);
    }
}

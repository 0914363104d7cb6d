// Stand-in for the missing helper library: builds Box2D box and circle shapes from pixel sizes.
package engine.core.physics.body.factory;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

/**
 * Sizes and centres are pixels; scale is pixels per Box2D unit. The centre argument is never
 * changed, since callers pass the shared Vector2.Zero.
 */
public class ShapeFactory {

    public static Shape createBox(float width, float height, float scale, Vector2 centre) {
        PolygonShape box = new PolygonShape();
        box.setAsBox(width / 2 / scale, height / 2 / scale, new Vector2(centre).scl(1 / scale), 0);
        return box;
    }

    public static Shape createCircle(float radius, float scale, Vector2 centre) {
        CircleShape circle = new CircleShape();
        circle.setRadius(radius / scale);
        circle.setPosition(new Vector2(centre).scl(1 / scale));
        return circle;
    }

    /** A box whose width and height are the vector's x and y. */
    public static Shape createFromVector(Vector2 size, float scale, Vector2 centre) {
        return createBox(size.x, size.y, scale, centre);
    }
}

// Stand-in for the missing helper library: turns a Box2D body from one direction to another.
package engine.core.physics.body.transform;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;

import engine.core.physics.body.types.Direction;

public class BodyRotation {

    /** Adds the counter-clockwise angle from one direction to the other to the body's angle. */
    public static void rotate(Body body, Direction from, Direction to) {
        body.setTransform(body.getPosition(),
                body.getAngle() + (to.degrees() - from.degrees()) * MathUtils.degreesToRadians);
    }
}

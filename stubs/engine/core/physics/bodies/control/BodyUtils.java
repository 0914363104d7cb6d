// Stand-in for the missing helper library: velocity helpers for Box2D bodies.
package engine.core.physics.bodies.control;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;

import engine.core.physics.body.types.Direction;

public class BodyUtils {

    /**
     * Turns the body, and its current velocity with it, by the angle from one direction to the
     * other.
     */
    public static void setDirectionalVelocity(Body body, Direction from, Direction to) {
        float degrees = to.degrees() - from.degrees();
        body.setTransform(body.getPosition(), body.getAngle() + degrees * MathUtils.degreesToRadians);
        body.setLinearVelocity(body.getLinearVelocity().rotateDeg(degrees));
    }

    /** The speed with the sign of the direction: negative for Left. */
    public static float scaleX(float value, Direction direction) {
        return direction == Direction.Left ? -value : value;
    }

    /** The speed with the sign of the direction: negative for Down. */
    public static float scaleY(float value, Direction direction) {
        return direction == Direction.Down ? -value : value;
    }

    public static void setVelocity(Body body, float velocityX, float velocityY) {
        body.setLinearVelocity(velocityX, velocityY);
    }
}

// Stand-in for the missing helper library: Box2D body definition with the callers' 13-argument order.
package engine.core.physics.body.definition;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * A libGDX BodyDef filled in one call. The arguments follow BodyDef's field order; the vectors are
 * copied, so the shared defaults below are never changed.
 */
public class BodyDefinition extends BodyDef {

    /** Static: walls and level objects must not fall. */
    public static final BodyType DEFAULT_TYPE = BodyType.StaticBody;
    public static final Vector2 DEFAULT_POSITION = new Vector2(0, 0);
    public static final Vector2 DEFAULT_VELOCITY = new Vector2(0, 0);

    public BodyDefinition(BodyType type, Vector2 position, float angle, Vector2 linearVelocity,
                          float angularVelocity, float linearDamping, float angularDamping,
                          boolean allowSleep, boolean awake, boolean fixedRotation, boolean bullet,
                          boolean active, float gravityScale) {
        this.type = type;
        this.position.set(position);
        this.angle = angle;
        this.linearVelocity.set(linearVelocity);
        this.angularVelocity = angularVelocity;
        this.linearDamping = linearDamping;
        this.angularDamping = angularDamping;
        this.allowSleep = allowSleep;
        this.awake = awake;
        this.fixedRotation = fixedRotation;
        this.bullet = bullet;
        this.active = active;
        this.gravityScale = gravityScale;
    }
}

// Stand-in for the missing helper library: Box2D fixture definition with filter bits and user data
// in the callers' 9-argument order.
package engine.core.physics.body.definition;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;

/**
 * A libGDX FixtureDef plus the user data that BodyFactory puts on the created fixture. A null
 * shape makes it a template: BodyFactory.createBodies supplies one shape per polygon or map object.
 */
public class FixtureDefinition extends FixtureDef {

    public static final Object DEFAULT_USER_DATA = null;

    public Object userData;

    public FixtureDefinition(Shape shape, float friction, float restitution, float density,
                             boolean isSensor, short categoryBits, short maskBits, short groupIndex,
                             Object userData) {
        this.shape = shape;
        this.friction = friction;
        this.restitution = restitution;
        this.density = density;
        this.isSensor = isSensor;
        this.filter.categoryBits = categoryBits;
        this.filter.maskBits = maskBits;
        this.filter.groupIndex = groupIndex;
        this.userData = userData;
    }
}

// Stand-in for the missing helper library: removes a fixture from its body.
package engine.core.physics.body.transform;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;

public class FixtureRemover {

    /** Must not run during a world step or contact callback, when the world is locked. */
    public static void remove(Body body, Fixture fixture) {
        body.destroyFixture(fixture);
    }
}

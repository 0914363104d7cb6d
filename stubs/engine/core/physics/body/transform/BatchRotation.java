// Stand-in for the missing helper library: sets the draw context's rotation from one direction to
// another, the draw-side twin of BodyRotation.
package engine.core.physics.body.transform;

import engine.core.base.graphics.render.Batch;
import engine.core.physics.body.types.Direction;

public class BatchRotation {

    public static void rotate(Batch drawContext, Direction from, Direction to) {
        drawContext.setRotation(to.degrees() - from.degrees());
    }
}

// Stand-in for the missing helper library: moves a camera position onto, or towards, a target.
package toolkit.gdx.common.camera;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class CameraHandler {
    private static final Vector3 goal = new Vector3();

    /** Puts the camera on the target; z is kept. */
    public static void moveCamera(Vector3 position, Vector2 target) {
        position.set(target, position.z);
    }

    /** Moves the camera the fraction alpha of the way to the target; z is kept. */
    public static void lerpCamera(Vector3 position, Vector2 target, float alpha) {
        position.lerp(goal.set(target, position.z), alpha);
    }
}

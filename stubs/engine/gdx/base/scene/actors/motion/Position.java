// Stand-in for the missing helper library: a target value and the time to reach it.
package engine.gdx.base.scene.actors.motion;

public class Position {
    public final float value;
    /** In seconds. */
    public final float duration;

    public Position(float value, float duration) {
        this.value = value;
        this.duration = duration;
    }
}

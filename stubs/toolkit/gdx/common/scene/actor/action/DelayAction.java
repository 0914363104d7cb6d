// Stand-in for the missing helper library: a scene2d action that only waits.
package toolkit.gdx.common.scene.actor.action;

public class DelayAction extends com.badlogic.gdx.scenes.scene2d.actions.DelayAction {

    /** Done after duration seconds. */
    public DelayAction(float duration) {
        super(duration);
    }
}

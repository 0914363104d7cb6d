// Stand-in for the missing helper library: a scene2d action that fades an actor to an alpha.
package toolkit.gdx.common.scene.actor.action;

public class AlphaAction extends com.badlogic.gdx.scenes.scene2d.actions.AlphaAction {

    /** Fades from the actor's alpha when the action begins to alpha, over duration seconds. */
    public AlphaAction(float alpha, float duration) {
        setAlpha(alpha);
        setDuration(duration);
    }
}

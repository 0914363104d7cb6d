// Stand-in for the missing helper library: a scene2d action that slides an actor to a y.
package toolkit.gdx.extras.scene.actor.animation.step;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/** Moves the actor from its y when the action begins to the absolute y given. */
public class SlideYAction extends TemporalAction {
    private final float y;
    private float startY;

    public SlideYAction(float y, float duration) {
        this(y, duration, false, null);
    }

    /** reverse runs the slide backwards, from y to the start; a null interpolation is linear. */
    public SlideYAction(float y, float duration, boolean reverse, Interpolation interpolation) {
        super(duration, interpolation);
        this.y = y;
        setReverse(reverse);
    }

    @Override
    protected void begin() {
        startY = target.getY();
    }

    @Override
    protected void update(float percent) {
        target.setY(startY + (y - startY) * percent);
    }
}

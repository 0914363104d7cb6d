// Stand-in for the missing helper library: a scene2d action that slides an actor to an x.
package toolkit.gdx.extras.scene.actor.animation.step;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/** Moves the actor from its x when the action begins to the absolute x given. */
public class SlideXAction extends TemporalAction {
    private final float x;
    private float startX;

    public SlideXAction(float x, float duration) {
        this(x, duration, false, null);
    }

    /** reverse runs the slide backwards, from x to the start; a null interpolation is linear. */
    public SlideXAction(float x, float duration, boolean reverse, Interpolation interpolation) {
        super(duration, interpolation);
        this.x = x;
        setReverse(reverse);
    }

    @Override
    protected void begin() {
        startX = target.getX();
    }

    @Override
    protected void update(float percent) {
        target.setX(startX + (x - startX) * percent);
    }
}

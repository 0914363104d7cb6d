// Stand-in for the missing helper library: a tinted region laid over another actor that can pulse
// between two colours.
package framework.toolkit.extras.scene.actors.effects.overlay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Add it to the same parent as its target: it follows the target's bounds every frame. It rests at
 * the off colour until start().
 */
public class HighlightOverlay extends Actor {
    private final Actor target;
    private final TextureRegion region;
    private final float firstDuration;
    private final float secondDuration;
    private final Color on;
    private final Color off;

    public HighlightOverlay(Actor target, TextureRegion region, float firstDuration,
            float secondDuration, Color on, Color off) {
        this.target = target;
        this.region = region;
        this.firstDuration = firstDuration;
        this.secondDuration = secondDuration;
        this.on = on;
        this.off = off;
        setColor(off);
    }

    /** Pulses forever: to the on colour over the first duration, back to off over the second. */
    public void start() {
        clearActions();
        addAction(Actions.forever(Actions.sequence(
                Actions.color(on, firstDuration),
                Actions.color(off, secondDuration))));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        setBounds(target.getX(), target.getY(), target.getWidth(), target.getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(region, getX(), getY(), getWidth(), getHeight());
    }
}

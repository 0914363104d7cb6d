// Stand-in for the missing helper library: a one-shot frame animation over libGDX's Animation.
package engine.core.base.graphics.render;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * Plays the frames once, 0.1 seconds each. Before the first update the frame is the first one.
 */
public class Animator {

    private static final float FRAME_DURATION = 0.1f;

    private final Animation<TextureRegion> animation;
    private float stateTime;

    public Animator(Array<? extends TextureRegion> frames) {
        this.animation = new Animation<>(FRAME_DURATION, frames);
    }

    public void update(float delta) {
        stateTime += delta;
    }

    public TextureRegion getFrame() {
        return animation.getKeyFrame(stateTime, false);
    }

    public boolean isFinished() {
        return animation.isAnimationFinished(stateTime);
    }
}

// Stand-in for the missing helper library: an AtlasButton that shrinks (or grows) about its centre
// while it is pressed.
package framework.toolkit.extras.scene.actors.ui.buttons.press;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.utils.Align;

import framework.toolkit.base.scene.actors.widgets.AtlasButton;

/**
 * On touch down the button scales to its size plus (dWidth, dHeight) over duration, on touch up it
 * scales back. Only the scale changes, so animations that move the button are not disturbed.
 */
public class PressButton extends AtlasButton {
    private final ScaleToAction scale = new ScaleToAction();

    public PressButton(TextureAtlas atlas, String name, float dWidth, float dHeight, float duration,
            Interpolation interpolation) {
        super(atlas, name);
        setTransform(true);
        setOrigin(Align.center);
        scale.setDuration(duration);
        scale.setInterpolation(interpolation);

        final float pressedX = (getWidth() + dWidth) / getWidth();
        final float pressedY = (getHeight() + dHeight) / getHeight();
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                scaleTo(pressedX, pressedY);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                scaleTo(1f, 1f);
            }
        });
    }

    /** Replaces a scale still running, so the new one starts from the current scale. */
    private void scaleTo(float x, float y) {
        removeAction(scale);
        scale.restart();
        scale.setScale(x, y);
        addAction(scale);
    }
}

// Stand-in for the missing helper library: a scene2d Image built from an atlas region.
package toolkit.gdx.base.scene.actor.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ImageActor extends Image {

    /** Sized to the region. */
    public ImageActor(TextureRegion region) {
        super(region);
    }

    /** The region stretched over the given bounds. */
    public ImageActor(TextureRegion region, float x, float y, float width, float height) {
        super(region);
        setBounds(x, y, width, height);
    }
}

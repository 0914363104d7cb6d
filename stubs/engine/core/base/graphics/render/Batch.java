// Stand-in for the missing helper library: the draw context shared by everything a level draws,
// holding the current rotation.
package engine.core.base.graphics.render;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * The rotation stays until it is set again, so each piece sets what it needs before drawing. The
 * sprite batch must already be begun.
 */
public class Batch {

    private float rotation;

    /** Counter-clockwise degrees about the region's centre. */
    public void setRotation(float degrees) {
        this.rotation = degrees;
    }

    /**
     * Draws the region centred on position (Box2D units), its pixel size divided by scale, turned
     * by the current rotation.
     */
    public void drawRegion(TextureRegion region, com.badlogic.gdx.graphics.g2d.Batch spriteBatch,
                           Vector2 position, float scale) {
        float width = region.getRegionWidth() / scale;
        float height = region.getRegionHeight() / scale;
        spriteBatch.draw(region, position.x - width / 2, position.y - height / 2, width / 2, height / 2,
                width, height, 1, 1, rotation);
    }
}

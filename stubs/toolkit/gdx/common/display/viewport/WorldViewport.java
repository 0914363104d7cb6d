// Stand-in for the missing helper library: a FitViewport whose world size is given in pixels and
// divided by a pixels-per-unit factor.
package toolkit.gdx.common.display.viewport;

import com.badlogic.gdx.utils.viewport.FitViewport;

public class WorldViewport extends FitViewport {

    public WorldViewport(float width, float height) {
        this(width, height, 1f);
    }

    /** For example 570 x 320 with 80 pixels per unit gives a 7.125 x 4 unit world. */
    public WorldViewport(float width, float height, float pixelsPerUnit) {
        super(width / pixelsPerUnit, height / pixelsPerUnit);
    }
}

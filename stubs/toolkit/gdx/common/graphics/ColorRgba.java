// Stand-in for the missing helper library: a libGDX Color built from 0..255 components, plus an
// alpha setter.
package toolkit.gdx.common.graphics;

import com.badlogic.gdx.graphics.Color;

public class ColorRgba extends Color {

    public ColorRgba(int r, int g, int b, int a) {
        super(r / 255f, g / 255f, b / 255f, a / 255f);
    }

    /** Changes the given colour itself, e.g. an actor's getColor(). */
    public static void setAlpha(Color color, float alpha) {
        color.a = alpha;
    }
}

// Stand-in for the missing helper library: geometry helper for placing end circles.
package engine.core.base.util.geometry;

public class GeometryUtils {

    /**
     * Distance from the middle of a segment to the centre of a circle that sits flush with one of
     * its ends: length / 2 - radius.
     */
    public static float edgeOffset(float radius, float length) {
        return length / 2 - radius;
    }
}

// Stand-in for the missing helper library: small integer maths.
package common.base.core.math.util;

import com.badlogic.gdx.math.MathUtils;

public class MathHelper {

    public static int clamp(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }
}

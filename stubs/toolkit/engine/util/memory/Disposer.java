// Stand-in for the missing helper library: disposes a resource that may not exist yet.
package toolkit.engine.util.memory;

import com.badlogic.gdx.utils.Disposable;

public class Disposer {

    /** Null is skipped, since a level can be disposed before it was loaded. */
    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}

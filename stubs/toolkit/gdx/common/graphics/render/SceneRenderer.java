// Stand-in for the missing helper library: starts a batch drawing through a viewport.
package toolkit.gdx.common.graphics.render;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.viewport.Viewport;

public class SceneRenderer {

    /** Applies the viewport, projects the batch through its camera and begins it; the caller ends it. */
    public static void render(Batch batch, Viewport viewport) {
        viewport.apply();
        batch.setProjectionMatrix(viewport.getCamera().combined);
        batch.begin();
    }
}

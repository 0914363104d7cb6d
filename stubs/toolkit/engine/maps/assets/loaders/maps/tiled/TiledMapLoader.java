// Stand-in for the missing helper library: Tiled .tmx map loader, libGDX's TmxMapLoader with a
// given file resolver.
package toolkit.engine.maps.assets.loaders.maps.tiled;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;

/**
 * load(String) is TmxMapLoader's: the map properties width, height, tilewidth and tileheight are
 * Integers, object positions are y-up pixels.
 */
public class TiledMapLoader extends TmxMapLoader {

    public TiledMapLoader(FileHandleResolver resolver) {
        super(resolver);
    }
}

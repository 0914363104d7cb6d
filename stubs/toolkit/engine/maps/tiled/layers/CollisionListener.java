// Stand-in for the missing helper library: callback for each non-empty cell of a tile layer.
package toolkit.engine.maps.tiled.layers;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

public interface CollisionListener {

    /** x is the column, y the row counted from the bottom. */
    void onContact(TiledMapTileLayer layer, TiledMapTileLayer.Cell cell, int x, int y);
}

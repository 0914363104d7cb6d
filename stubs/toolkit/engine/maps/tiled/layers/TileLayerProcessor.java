// Stand-in for the missing helper library: walks the cells of a tile layer.
package toolkit.engine.maps.tiled.layers;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

public class TileLayerProcessor {

    /**
     * Calls the listener once for every cell that holds a tile. Does nothing when the map has no
     * tile layer of that name.
     */
    public static void process(TiledMap map, String layerName, CollisionListener listener) {
        MapLayer mapLayer = map.getLayers().get(layerName);
        if (!(mapLayer instanceof TiledMapTileLayer)) {
            return;
        }
        TiledMapTileLayer layer = (TiledMapTileLayer) mapLayer;
        for (int x = 0; x < layer.getWidth(); x++) {
            for (int y = 0; y < layer.getHeight(); y++) {
                TiledMapTileLayer.Cell cell = layer.getCell(x, y);
                if (cell != null && cell.getTile() != null) {
                    listener.onContact(layer, cell, x, y);
                }
            }
        }
    }
}

// Stand-in for the missing helper library: queries on Tiled maps, their object layers and tile
// cells.
package toolkit.engine.util.map.tiled;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector2;

/**
 * Positions are map pixels, y up, as libGDX stores the rows of a tile layer.
 */
public class TiledMapUtils {

    public static boolean isLayerMissing(TiledMap map, String layerName) {
        return map.getLayers().get(layerName) == null;
    }

    /** TmxMapLoader loads an object group as a plain MapLayer (tile and image layers are subclasses). */
    public static boolean isObjectLayer(TiledMap map, String layerName) {
        return map.getLayers().get(layerName).getClass() == MapLayer.class;
    }

    public static MapObjects getObjects(TiledMap map, String layerName) {
        return map.getLayers().get(layerName).getObjects();
    }

    public static boolean hasObject(TiledMap map, String layerName, int index) {
        return getObjects(map, layerName).get(index) != null;
    }

    public static MapObject getObject(TiledMap map, String layerName, int index) {
        return getObjects(map, layerName).get(index);
    }

    /** Centre of the cell at column x, row y. */
    public static Vector2 getCellPosition(TiledMapTileLayer layer, int x, int y) {
        return new Vector2((x + 0.5f) * layer.getTileWidth(), (y + 0.5f) * layer.getTileHeight());
    }

    /**
     * Counter-clockwise quarter turns of the cell's tile. TmxMapLoader keeps Tiled's 180 degree
     * turn as a horizontal plus vertical flip, which counts as two turns here.
     */
    public static int getRotation(TiledMapTileLayer.Cell cell) {
        int flipTurns = cell.getFlipHorizontally() && cell.getFlipVertically() ? 2 : 0;
        return (cell.getRotation() + flipTurns) % 4;
    }

    /**
     * Centre of a block of width by height tiles that starts at the cell's bottom-left corner and
     * grows right and up, as an oversized tile is drawn. A tile turned by 90 or 270 degrees covers
     * height by width tiles.
     */
    public static Vector2 getCellBounds(TiledMapTileLayer layer, TiledMapTileLayer.Cell cell, int x, int y,
                                        int width, int height) {
        boolean turned = getRotation(cell) % 2 == 1;
        float blockWidth = (turned ? height : width) * layer.getTileWidth();
        float blockHeight = (turned ? width : height) * layer.getTileHeight();
        return new Vector2(x * layer.getTileWidth() + blockWidth / 2, y * layer.getTileHeight() + blockHeight / 2);
    }
}

// Stand-in for the missing helper library: turns the cells of a tile layer with given tile ids
// into polygons in map pixels.
package toolkit.engine.maps.tiled.layers;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.PolygonMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

/**
 * A tile's own shape is the collision objects drawn on it in Tiled's tile collision editor
 * (rectangles and polygons), turned and flipped with the cell; a tile without them fills its
 * cell. Tile ids are the global ids that TiledMapTile.getId() returns.
 */
public class PolygonBuilder {

    /**
     * Cells whose tile fills the cell are merged into rectangles (a run to the right, grown
     * upwards over the rows that match it), so fewer bodies and no seams between blocks. Tiles
     * with their own shape give those shapes.
     */
    public static Array<Polygon> buildPolygons(TiledMapTileLayer layer, int... tileIds) {
        Array<Polygon> polygons = new Array<>();
        int columns = layer.getWidth();
        int rows = layer.getHeight();
        boolean[][] open = new boolean[columns][rows];
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                TiledMapTileLayer.Cell cell = layer.getCell(x, y);
                if (matches(cell, tileIds)) {
                    if (cell.getTile().getObjects().getCount() > 0) {
                        addCellShapes(polygons, layer, cell, x, y);
                    } else {
                        open[x][y] = true;
                    }
                }
            }
        }
        float tileWidth = layer.getTileWidth();
        float tileHeight = layer.getTileHeight();
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                if (!open[x][y]) {
                    continue;
                }
                int right = x;
                while (right < columns && open[right][y]) {
                    right++;
                }
                int top = y + 1;
                while (top < rows && isRunOpen(open, x, right, top)) {
                    top++;
                }
                for (int i = x; i < right; i++) {
                    for (int j = y; j < top; j++) {
                        open[i][j] = false;
                    }
                }
                polygons.add(new Polygon(corners(x * tileWidth, y * tileHeight,
                        (right - x) * tileWidth, (top - y) * tileHeight)));
            }
        }
        return polygons;
    }

    /** One polygon per shape of every matching cell, nothing merged. */
    public static Array<Polygon> buildShapes(TiledMapTileLayer layer, int... tileIds) {
        Array<Polygon> polygons = new Array<>();
        for (int x = 0; x < layer.getWidth(); x++) {
            for (int y = 0; y < layer.getHeight(); y++) {
                TiledMapTileLayer.Cell cell = layer.getCell(x, y);
                if (matches(cell, tileIds)) {
                    addCellShapes(polygons, layer, cell, x, y);
                }
            }
        }
        return polygons;
    }

    private static boolean matches(TiledMapTileLayer.Cell cell, int[] tileIds) {
        if (cell == null || cell.getTile() == null) {
            return false;
        }
        for (int id : tileIds) {
            if (cell.getTile().getId() == id) {
                return true;
            }
        }
        return false;
    }

    private static boolean isRunOpen(boolean[][] open, int from, int to, int row) {
        for (int x = from; x < to; x++) {
            if (!open[x][row]) {
                return false;
            }
        }
        return true;
    }

    /**
     * The tile's collision shapes placed in the cell: flipped, then turned counter-clockwise about
     * the tile's centre, as the map renderer draws the tile. The whole cell without them.
     */
    private static void addCellShapes(Array<Polygon> polygons, TiledMapTileLayer layer,
                                      TiledMapTileLayer.Cell cell, int x, int y) {
        float left = x * layer.getTileWidth();
        float bottom = y * layer.getTileHeight();
        TiledMapTile tile = cell.getTile();
        if (tile.getObjects().getCount() == 0) {
            polygons.add(new Polygon(corners(left, bottom, layer.getTileWidth(), layer.getTileHeight())));
            return;
        }
        for (MapObject object : tile.getObjects()) {
            Polygon polygon = new Polygon(tileVertices(object));
            polygon.setOrigin(tile.getTextureRegion().getRegionWidth() / 2f,
                    tile.getTextureRegion().getRegionHeight() / 2f);
            polygon.setScale(cell.getFlipHorizontally() ? -1 : 1, cell.getFlipVertically() ? -1 : 1);
            polygon.setRotation(cell.getRotation() * 90);
            polygon.setPosition(left, bottom);
            polygons.add(polygon);
        }
    }

    /** Vertices of a collision object, in pixels from the tile's bottom-left corner. */
    private static float[] tileVertices(MapObject object) {
        if (object instanceof RectangleMapObject) {
            Rectangle r = ((RectangleMapObject) object).getRectangle();
            return corners(r.x, r.y, r.width, r.height);
        }
        if (object instanceof PolygonMapObject) {
            return ((PolygonMapObject) object).getPolygon().getTransformedVertices().clone();
        }
        throw new IllegalArgumentException("Tile collision object is not a rectangle or polygon: " + object.getName());
    }

    private static float[] corners(float x, float y, float width, float height) {
        return new float[] {x, y, x + width, y, x + width, y + height, x, y + height};
    }
}

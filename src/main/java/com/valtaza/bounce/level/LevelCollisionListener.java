/*
 * Places game objects from the helper tile layer. Level.processCollisions passes a new instance to
 * TileLayerProcessor.process, which calls onContact with the layer, a cell and its x and y.
 * onContact reads the cell's tile id and calls the matching LevelWorld method. Each call uses the
 * level's current world and scale.
 */
package com.valtaza.bounce.level;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import com.valtaza.bounce.world.LevelWorld;
import toolkit.engine.maps.tiled.layers.CollisionListener;
import engine.core.physics.body.types.Direction;
import engine.core.physics.body.types.Size;
import toolkit.engine.util.map.tiled.TiledMapUtils;

class LevelCollisionListener implements CollisionListener {

    /**
     * The world and scale are read from the level at each callback, not at construction.
     * Level.load calls processCollisions last, after setWorld, so the world already exists.
     */
    final Level level;
    final LevelWorld levelWorld;

    LevelCollisionListener(Level level, LevelWorld levelWorld) {
        this.level = level;
        this.levelWorld = levelWorld;
    }

    // Creates the game object that belongs to the tile id of the cell
    @Override
    public void onContact(TiledMapTileLayer layer, Cell cell, int x, int y) {
        // Only ids 14 to 21, 23 and 25 create anything. Any other id, such as 22 or 24, matches no
        // case and the cell is skipped.
        switch (cell.getTile().getId()) {
            case 20:{
                // The cell's rotation is applied to the base direction Up, so the way a tile is
                // turned in the map sets the direction passed for the mushroom.
                levelWorld.addMushroom(
                        this.level.getWorld(),
                        TiledMapUtils.getCellPosition(layer,x,y),
                        Direction.rotate(Direction.Up, TiledMapUtils.getRotation(cell)),
                        this.level.getScale());
            }
            // Each break is needed because the braces do not end a case. Without it, a mushroom
            // tile would fall through and also add a thorn.
            break;
            case 21:{
                // The boolean argument is fixed to false for every thorn placed from a tile.
                levelWorld.addThorn(
                        this.level.getWorld(),
                        TiledMapUtils.getCellPosition(layer,x,y),
                        Direction.rotate(Direction.Up, TiledMapUtils.getRotation(cell)),
                        false,
                        this.level.getScale());
            }
            break;
            // The checkpoint here and the life in case 16 take no direction, so rotating these tiles
            // has no effect.
            case 14:{
                levelWorld.addCheckpoint(
                        this.level.getWorld(),
                        TiledMapUtils.getCellPosition(layer,x,y),
                        this.level.getScale());
            }
            break;
            case 15: {
                // Springs take the position and rotated direction the same way as mushrooms.
                levelWorld.addSpring(
                        this.level.getWorld(),
                        TiledMapUtils.getCellPosition(layer,x,y),
                        Direction.rotate(Direction.Up, TiledMapUtils.getRotation(cell)),
                        this.level.getScale());
            }
            break;
            case 16:{
                levelWorld.addLife(
                        this.level.getWorld(),
                        TiledMapUtils.getCellPosition(layer,x,y),
                        this.level.getScale());
            }
            break;
            case 17:{
                // Coins, crystals and gems in cases 17 to 19 all use the cell position and the
                // Up-based rotation, and differ only in the LevelWorld method called.
                levelWorld.addCoin(
                        this.level.getWorld(),
                        TiledMapUtils.getCellPosition(layer,x,y),
                        Direction.rotate(Direction.Up, TiledMapUtils.getRotation(cell)),
                        this.level.getScale());
            }
            break;
            case 18:{
                levelWorld.addCrystal(
                        this.level.getWorld(),
                        TiledMapUtils.getCellPosition(layer,x,y),
                        Direction.rotate(Direction.Up, TiledMapUtils.getRotation(cell)),
                        this.level.getScale());
            }
            break;
            case 19:{
                levelWorld.addGem(
                        this.level.getWorld(),
                        TiledMapUtils.getCellPosition(layer,x,y),
                        Direction.rotate(Direction.Up, TiledMapUtils.getRotation(cell)),
                        this.level.getScale());
            }
            break;
            // Rings pass cell bounds instead of the single cell position.
            case 23:{
                // Rings pass the cell bounds with the arguments 1 and 2 and start from
                // Left instead of Up. Cases 23 and 25 differ only in Size.
                levelWorld.addRing(
                        this.level.getWorld(),
                        TiledMapUtils.getCellBounds(layer,cell,x,y,1,2),
                        Direction.rotate(Direction.Left, TiledMapUtils.getRotation(cell)),
                        Size.Big,
                        this.level.getScale());
            }
            break;
            // The final break is not needed to stop fall-through because this is the last case.
            case 25:{
                levelWorld.addRing(
                        this.level.getWorld(),
                        TiledMapUtils.getCellBounds(layer,cell,x,y,1,2),
                        Direction.rotate(Direction.Left, TiledMapUtils.getRotation(cell)),
                        Size.Small,
                        this.level.getScale());
            } break;
        }
    }
}

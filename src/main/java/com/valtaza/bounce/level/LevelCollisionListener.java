package com.valtaza.bounce.level;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import com.valtaza.bounce.world.LevelWorld;
import toolkit.engine.maps.tiled.layers.CollisionListener;
import engine.core.physics.body.types.Direction;
import engine.core.physics.body.types.Size;
import toolkit.engine.util.map.tiled.TiledMapUtils;

/**
 * Receives each helper-layer cell from TileLayerProcessor and creates the matching object. It
 * holds the level rather than its world and scale, so both are read at call time.
 */
class LevelCollisionListener implements CollisionListener {

    final Level level;
    final LevelWorld handler;

    LevelCollisionListener(Level level, LevelWorld handler) {
        this.level = level;
        this.handler = handler;
    }

    // Creates the game object that belongs to the tile id of the cell
    @Override
    public void onContact(TiledMapTileLayer layer, Cell cell, int j, int k) {
        // Ids without a case, such as 22 and 24, create nothing. Every case ends in break, and
        // without it the next case would also run.
        switch (cell.getTile().getId()) {
            case 20:{
                // Directed objects start from Up and turn by the rotation read from the cell, so a
                // rotated tile yields a rotated object.
                handler.addObject(
                        this.level.getWorld(),
                        TiledMapUtils.getCellPosition(layer,j,k),
                        Direction.rotate(Direction.Up, TiledMapUtils.getRotation(cell)),
                        this.level.getScale());
            }
            break;
            case 21:{
                // The boolean argument is fixed to false for every bullet placed from a tile.
                handler.addBullet(
                        this.level.getWorld(),
                        TiledMapUtils.getCellPosition(layer,j,k),
                        Direction.rotate(Direction.Up, TiledMapUtils.getRotation(cell)),
                        false,
                        this.level.getScale());
            }
            break;
            // The checkpoint here and the life in case 16 take no direction, so rotating these tiles
            // has no effect.
            case 14:{
                handler.addExplosion(
                        this.level.getWorld(),
                        TiledMapUtils.getCellPosition(layer,j,k),
                        this.level.getScale());
            }
            break;
            case 15: {
                handler.addSolidObject(
                        this.level.getWorld(),
                        TiledMapUtils.getCellPosition(layer,j,k),
                        Direction.rotate(Direction.Up, TiledMapUtils.getRotation(cell)),
                        this.level.getScale());
            }
            break;
            case 16:{
                handler.addTrigger(
                        this.level.getWorld(),
                        TiledMapUtils.getCellPosition(layer,j,k),
                        this.level.getScale());
            }
            break;
            case 17:{
                handler.addOtherObject(
                        this.level.getWorld(),
                        TiledMapUtils.getCellPosition(layer,j,k),
                        Direction.rotate(Direction.Up, TiledMapUtils.getRotation(cell)),
                        this.level.getScale());
            }
            break;
            case 18:{
                handler.addSpecialObject(
                        this.level.getWorld(),
                        TiledMapUtils.getCellPosition(layer,j,k),
                        Direction.rotate(Direction.Up, TiledMapUtils.getRotation(cell)),
                        this.level.getScale());
            }
            break;
            case 19:{
                handler.addGhostObject(
                        this.level.getWorld(),
                        TiledMapUtils.getCellPosition(layer,j,k),
                        Direction.rotate(Direction.Up, TiledMapUtils.getRotation(cell)),
                        this.level.getScale());
            }
            break;
            case 23:{
                // Connected objects pass the cell bounds with the arguments 1 and 2 and start from
                // Left instead of Up. Cases 23 and 25 differ only in Size.
                handler.addConnectedObject(
                        this.level.getWorld(),
                        TiledMapUtils.getCellBounds(layer,cell,j,k,1,2),
                        Direction.rotate(Direction.Left, TiledMapUtils.getRotation(cell)),
                        Size.Big,
                        this.level.getScale());
            }
            break;
            case 25:{
                handler.addConnectedObject(
                        this.level.getWorld(),
                        TiledMapUtils.getCellBounds(layer,cell,j,k,1,2),
                        Direction.rotate(Direction.Left, TiledMapUtils.getRotation(cell)),
                        Size.Small,
                        this.level.getScale());
            } break;
        }
    }
}

// Stand-in for the missing helper library: the four directions of turned objects, and their turns.
package engine.core.physics.body.types;

import com.badlogic.gdx.maps.MapObject;

/**
 * Declared counter-clockwise from Right, so the angle of a direction is its ordinal times 90
 * degrees, in the counter-clockwise sense of Box2D angles and Batch rotation.
 */
public enum Direction {
    Right, Up, Left, Down;

    /** Right 0, Up 90, Left 180, Down 270. */
    public float degrees() {
        return ordinal() * 90;
    }

    /** Turns the direction counter-clockwise by the given number of quarter turns. */
    public static Direction rotate(Direction direction, int quarterTurns) {
        return values()[Math.floorMod(direction.ordinal() + quarterTurns, 4)];
    }

    /**
     * Reads the object's property (for example "Up" or "left"); Up when it is missing or not a
     * direction name.
     */
    public static Direction fromObject(MapObject object, String key) {
        Object value = object.getProperties().get(key);
        for (Direction direction : values()) {
            if (direction.name().equalsIgnoreCase(String.valueOf(value))) {
                return direction;
            }
        }
        return Up;
    }
}

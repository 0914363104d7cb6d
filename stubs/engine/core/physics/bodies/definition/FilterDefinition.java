// Stand-in for the missing helper library: the (owner, type) tag kept as a fixture's user data.
package engine.core.physics.bodies.definition;

/**
 * Tags a fixture with a type number and the object that owns it. The statics read a fixture's
 * user data, whatever it holds.
 */
public class FilterDefinition {

    private final Object owner;
    private final int type;

    public FilterDefinition(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    /** True only for a tag of the given type; false for null and any other user data. */
    public static boolean isType(Object userData, int type) {
        return userData instanceof FilterDefinition && ((FilterDefinition) userData).type == type;
    }

    /** The tag's owner, or the user data itself when it is no tag, cast to the given class. */
    public static <T> T cast(Object userData, Class<T> type) {
        if (userData instanceof FilterDefinition) {
            return type.cast(((FilterDefinition) userData).owner);
        }
        return type.cast(userData);
    }
}

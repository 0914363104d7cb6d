// Stand-in for the missing helper library: static placement of scene2d actors.
package framework.toolkit.base.scene.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public class ActorUtils {

    /** Centres the actor in a width x height area at the origin. */
    public static void centerIn(Actor actor, float width, float height) {
        actor.setPosition(width / 2, height / 2, Align.center);
    }

    /** Puts the actor's top-left corner at (x, y). */
    public static void placeTopLeft(Actor actor, float x, float y) {
        actor.setPosition(x, y, Align.topLeft);
    }

    /** Returns the x that centres the actor between 0 and maxX. */
    public static float alignX(Actor actor, float maxX) {
        return (maxX - actor.getWidth()) / 2;
    }

    /** Puts the actor at x, centred vertically between minY and maxY. */
    public static void place(Actor actor, float x, float minY, float maxY) {
        actor.setPosition(x, (minY + maxY - actor.getHeight()) / 2);
    }

    /** Puts the actor at y, centred horizontally between minX and maxX. */
    public static void centerHorizontally(Actor actor, float minX, float y, float maxX) {
        actor.setPosition(minX + (maxX - minX - actor.getWidth()) / 2, y);
    }
}

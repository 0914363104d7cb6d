// Stand-in for the missing helper library: runs steps of scene2d actions on one actor, one step
// after another, driven by update() rather than by a Stage.
package toolkit.gdx.extras.scene.actor.animation.sequence;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The actions of a step run together; the step ends when all of them are done. Then listener i
 * (if there is one and it is not null) is told that step i ended, and the next step begins. The
 * actions are acted here, never added to the actor, so actors outside a Stage animate as well.
 */
public class ActorAnimation {
    private final Action[][] steps;
    private final AnimationListener[] listeners;
    private int step;
    private boolean running;
    private boolean finished;

    public ActorAnimation(Actor target, Action[][] steps, AnimationListener[] listeners) {
        this.steps = steps;
        this.listeners = listeners;
        for (Action[] actions : steps) {
            for (Action action : actions) {
                action.setActor(target);
            }
        }
    }

    /** One step of one action, without listeners. */
    public ActorAnimation(Actor target, Action action) {
        this(target, new Action[][] { { action } }, new AnimationListener[0]);
    }

    /** Runs from the first step; each step's actions start from the actor's state at that moment. */
    public void start() {
        step = 0;
        finished = false;
        running = true;
        begin();
    }

    /** Stops and rewinds to the first step, leaving the actor where it is. */
    public void stop() {
        step = 0;
        finished = false;
        running = false;
    }

    /** True from the end of the last step until the next start() or stop(). */
    public boolean isFinished() {
        return finished;
    }

    public void update(float delta) {
        if (!running) {
            return;
        }
        boolean done = true;
        for (Action action : steps[step]) {
            done &= action.act(delta);
        }
        if (!done) {
            return;
        }
        int ended = step++;
        if (step == steps.length) {
            running = false;
            finished = true;
        } else {
            begin();
        }
        if (ended < listeners.length && listeners[ended] != null) {
            listeners[ended].onComplete();
        }
    }

    private void begin() {
        for (Action action : steps[step]) {
            action.restart();
        }
    }
}

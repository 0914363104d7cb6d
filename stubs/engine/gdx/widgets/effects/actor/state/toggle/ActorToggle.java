// Stand-in for the missing helper library: an on/off flag that fades an actor when turned on.
package engine.gdx.widgets.effects.actor.state.toggle;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.utils.Array;

import engine.gdx.base.scene.actors.motion.Position;

/**
 * turnOn() sets the flag and fades the actor's alpha to fade.value over fade.duration, replacing
 * a toggle fade still running on that actor. turnOff() only clears the flag.
 */
public class ActorToggle {
    private final Actor actor;
    private final Position fade;
    private boolean on;

    public ActorToggle(Actor actor, Position fade) {
        this.actor = actor;
        this.fade = fade;
    }

    public boolean isOn() {
        return on;
    }

    public void turnOn() {
        on = true;
        Array<Action> actions = actor.getActions();
        for (int i = actions.size - 1; i >= 0; i--) {
            if (actions.get(i) instanceof ToggleFade) {
                actor.removeAction(actions.get(i));
            }
        }
        ToggleFade action = new ToggleFade();
        action.setAlpha(fade.value);
        action.setDuration(fade.duration);
        actor.addAction(action);
    }

    public void turnOff() {
        on = false;
    }

    /** Marks the fades started by toggles, so other actions on the actor are left alone. */
    private static class ToggleFade extends AlphaAction {
    }
}

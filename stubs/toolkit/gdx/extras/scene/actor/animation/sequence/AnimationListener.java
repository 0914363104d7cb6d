// Stand-in for the missing helper library: told by an ActorAnimation that one of its steps ended.
package toolkit.gdx.extras.scene.actor.animation.sequence;

public interface AnimationListener {

    void onComplete();
}

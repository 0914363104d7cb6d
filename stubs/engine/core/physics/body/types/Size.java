// Stand-in for the missing helper library: the size of sized level pieces and of the ball.
package engine.core.physics.body.types;

public enum Size {
    Small, Big
}

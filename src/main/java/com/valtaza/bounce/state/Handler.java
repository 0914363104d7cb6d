package com.valtaza.bounce.state;

/**
 * Pickup.collect calls onLifeGained on the actor's handler after applying its effect.
 */
public interface Handler {

    void onLifeLost();

    void onLifeGained();

    void onRingCollected();

}

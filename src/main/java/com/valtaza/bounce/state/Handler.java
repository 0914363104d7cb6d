package com.valtaza.bounce.state;

/**
 * Pickup.collect calls onStop on the actor's handler after applying its effect.
 */
public interface Handler {

    void onStart();

    void onStop();

    void onReset();

}

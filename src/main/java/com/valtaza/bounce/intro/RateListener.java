/*
 * Registered on groundRise for the lift step; on completion it starts ballDrop, the first fall of
 * the bouncing ball.
 */
package com.valtaza.bounce.intro;

import toolkit.gdx.extras.scene.actor.animation.sequence.AnimationListener;

class RateListener implements AnimationListener {

    final IntroStage stage;

    RateListener(IntroStage stage) {
        this.stage = stage;
    }

    @Override
    public void onComplete() {
        stage.getBallDrop().start();
    }
}

/*
 * Registered on logoSlide; on completion it starts playSlide, the first button slide in the intro
 * chain.
 */
package com.valtaza.bounce.intro;

import toolkit.gdx.extras.scene.actor.animation.sequence.AnimationListener;

class FirstOptionListener implements AnimationListener {

    final IntroStage stage;

    FirstOptionListener(IntroStage stage) {
        this.stage = stage;
    }

    @Override
    public void onComplete() {
        stage.getPlaySlide().start();
    }
}

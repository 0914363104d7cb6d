/*
 * Registered on groundRise for its final pause; on completion it starts logoSlide, which leads on
 * to the button slides.
 */
package com.valtaza.bounce.intro;

import toolkit.gdx.extras.scene.actor.animation.sequence.AnimationListener;

class LeaderboardListener implements AnimationListener {

    final IntroStage stage;

    LeaderboardListener(IntroStage stage) {
        this.stage = stage;
    }

    @Override
    public void onComplete() {
        stage.getLogoSlide().start();
    }
}

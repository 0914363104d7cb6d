/*
 * Registered on leaderboardSlide; on completion it starts rateSlide, whose ExitListener then
 * unlocks the menu.
 */
package com.valtaza.bounce.intro;

import toolkit.gdx.extras.scene.actor.animation.sequence.AnimationListener;

class ThirdOptionListener implements AnimationListener {

    final IntroStage stage;

    ThirdOptionListener(IntroStage stage) {
        this.stage = stage;
    }

    @Override
    public void onComplete() {
        stage.getRateSlide().start();
    }
}

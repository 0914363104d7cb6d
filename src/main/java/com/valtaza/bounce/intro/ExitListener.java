/*
 * Registered on rateSlide; on completion it starts the play-button overlay and turns touch back on
 * for the menu actors.
 */
package com.valtaza.bounce.intro;

import toolkit.gdx.extras.scene.actor.animation.sequence.AnimationListener;

class ExitListener implements AnimationListener {

    final IntroStage stage;

    ExitListener(IntroStage stage) {
        this.stage = stage;
    }

    @Override
    public void onComplete() {
        stage.getFadeOverlay().start();
        stage.enableMenuButtons();
    }
}

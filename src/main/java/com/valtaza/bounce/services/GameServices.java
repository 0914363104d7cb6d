/*
 * Bridges the game to the platform it runs on. BounceGame receives one implementation when it is
 * built, and screens call it through getServices. The on... methods are notices that expect no
 * reply. isSignedIn and isShareCompleted are polled for state.
 */
package com.valtaza.bounce.services;

import common.base.services.platform.dialog.ConfirmListener;
import common.base.services.platform.share.ShareListener;

/**
 * What the platform the game runs on gives it: sign-in and the leaderboard, sharing, a confirm
 * dialog, the extras page and notices of the menu, play and finish.
 */
public interface GameServices {

    void onMenuShown();

    void onPlayStarted();

    void onLevelFinished();

    boolean isSignedIn();

    void signIn();

    void submitScore(int score);

    void showLeaderboard();

    void showExtras();

    /**
     * The answer goes to listener rather than being returned.
     */
    void showConfirmDialog(String title, String message, String yes, String no, ConfirmListener listener);

    void setShareListener(ShareListener listener);

    void share(String text);

    boolean isShareCompleted();

}

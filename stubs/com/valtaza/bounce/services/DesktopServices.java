// Stand-in for the platform services (sign-in, leaderboard, share sheet, dialogs, extras), which a
// desktop build does not have. It logs each call and only lets the game's code run.
package com.valtaza.bounce.services;

import com.badlogic.gdx.Gdx;

import common.base.services.platform.dialog.ConfirmListener;
import common.base.services.platform.share.ShareListener;

public class DesktopServices implements GameServices {
    private static final String TAG = "DesktopServices";

    private boolean signedIn;
    private int bestScore;
    private ShareListener shareListener;
    private boolean shareCompleted;

    @Override
    public void onMenuShown() {
        Gdx.app.log(TAG, "menu shown");
    }

    @Override
    public void onPlayStarted() {
        Gdx.app.log(TAG, "play started");
    }

    @Override
    public void onLevelFinished() {
        Gdx.app.log(TAG, "level finished");
    }

    @Override
    public boolean isSignedIn() {
        return signedIn;
    }

    /** There is no account: the player counts as signed in from here on. */
    @Override
    public void signIn() {
        Gdx.app.log(TAG, "sign in");
        signedIn = true;
    }

    @Override
    public void submitScore(int score) {
        Gdx.app.log(TAG, "submit score " + score);
        bestScore = Math.max(bestScore, score);
    }

    @Override
    public void showLeaderboard() {
        Gdx.app.log(TAG, "leaderboard: best submitted score " + bestScore);
    }

    @Override
    public void showExtras() {
        Gdx.app.log(TAG, "show extras");
    }

    /** Only Android asks; the answer here is always yes. */
    @Override
    public void showConfirmDialog(String title, String message, String yes, String no, ConfirmListener listener) {
        Gdx.app.log(TAG, "confirm: " + message);
        listener.onResult(true);
    }

    @Override
    public void setShareListener(ShareListener listener) {
        Gdx.app.log(TAG, "share listener set");
        shareListener = listener;
    }

    /** Logs the text and reports the share as completed. */
    @Override
    public void share(String text) {
        Gdx.app.log(TAG, "share: " + text);
        shareCompleted = true;
        if (shareListener != null) {
            shareListener.onComplete();
        }
    }

    @Override
    public boolean isShareCompleted() {
        return shareCompleted;
    }
}

// Stand-in for the missing helper library: a plain stand-in for the platform service's callback of
// a yes/no confirm dialog.
package common.base.services.platform.dialog;

public interface ConfirmListener {

    /** success is true when the player confirmed. */
    void onResult(boolean success);
}

// Stand-in for the missing helper library: a plain stand-in for the platform service's callback of
// the share sheet.
package common.base.services.platform.share;

public interface ShareListener {

    void onComplete();

    void onCancel();
}

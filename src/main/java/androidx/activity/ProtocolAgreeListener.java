/*
 * Receives the protocol dialog's answer for LaunchActivity, and either continues startup or
 * finishes every open activity through ActivityUtils.
 */
package androidx.activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.dialog.DialogProtocol;

class ProtocolAgreeListener implements DialogProtocol.AgreeListener {
    private final LaunchActivity launchActivity;

    ProtocolAgreeListener(LaunchActivity activity) {
        this.launchActivity = activity;
    }

    @Override
    public void agree(boolean isAgree) {
        // Agreeing continues through access$000. Declining finishes all activities instead.
        if (isAgree) {
            LaunchActivity.access$000(launchActivity);
        } else {
            ActivityUtils.finishAllActivities();
        }
    }
}

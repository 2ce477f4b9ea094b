package androidx.activity;

import com.dialog.DialogProtocol;
import com.fnmobi.sdk.library.fb;

class ProtocolAgreeListener implements DialogProtocol.AgreeListener {
    private final LaunchActivity launchActivity;

    ProtocolAgreeListener(LaunchActivity activity) {
        this.launchActivity = activity;
    }

    @Override
    public void agree(boolean isAgree) {
        // Agreeing continues through access$000. Declining calls fb.a() instead.
        if (isAgree) {
            LaunchActivity.access$000(launchActivity);
        } else {
            fb.a();
        }
    }
}

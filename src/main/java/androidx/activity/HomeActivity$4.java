/*
 * Runs when posted onto the ad container: it first starts the P2P SDK through the static bridge,
 * then loads an ad into flAdContainer with the argument "10".
 */
package androidx.activity;

import com.fnmobi.sdk.library.AdManager;

public class HomeActivity$4 implements Runnable {
    public final HomeActivity this$0;

    public HomeActivity$4(HomeActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        HomeActivity.access$000(this.this$0);

        HomeActivity activity = this.this$0;
        AdManager.INSTANCE.loadAd(activity, activity.flAdContainer, "10");
    }
}

/*
 * Delayed task that hides the last-watch banner; initData posts it to run 8000 ms after setup.
 */
package androidx.activity;

import android.view.View;

public class HomeActivity$3 implements Runnable {
    public final HomeActivity this$0;

    public HomeActivity$3(HomeActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        this.this$0.rlLastWatch.setVisibility(View.GONE);
    }
}

/*
 * Click handler for the last-watch close button that hides the banner in the owning HomeActivity.
 */
package androidx.activity;

import android.view.View;

public class HomeActivity$1 implements View.OnClickListener {
    public final HomeActivity this$0;

    public HomeActivity$1(HomeActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        this.this$0.rlLastWatch.setVisibility(View.GONE);
    }
}

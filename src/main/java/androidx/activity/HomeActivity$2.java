/*
 * Click handler for the last-watch banner that opens DetailActivity for the captured video's vod
 * id. The LastWatchVideo is fixed when initData builds the handler, so later history changes don't
 * reach it.
 */
package androidx.activity;

import android.view.View;

import com.http.apibean.LastWatchVideo;

public class HomeActivity$2 implements View.OnClickListener {
    public final HomeActivity this$0;
    public final LastWatchVideo val$lastWatchVideo;

    public HomeActivity$2(HomeActivity this$0, LastWatchVideo val$lastWatchVideo) {
        this.this$0 = this$0;
        this.val$lastWatchVideo = val$lastWatchVideo;
    }

    @Override
    public void onClick(View v) {
        DetailActivity.invoke(
                this.this$0,
                this.val$lastWatchVideo.getVodId()
        );
    }
}

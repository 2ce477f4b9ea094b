/*
 * Covers the history, offline player, photo and invite-record screens. item inserts a
 * watch-history entry. row lays a list out so its rows exist, and text reads a TextView from a
 * row. The offline test puts the P2P SDK's local proxy in front of this test's server and
 * registers a 60-second media entry with Robolectric's MediaPlayer. That lets it check seeking,
 * speed and long-press controls and the history written on pause.
 */
package androidx.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.asw.racer.R;
import com.fnmobi.sdk.library.JsonUtils;
import com.fnmobi.sdk.library.WatchHistoryItem;
import com.fnmobi.sdk.library.WatchHistoryManager;
import com.other.xgltable.XgloVideoDownloadEntity;
import com.p2p.P2pSdk;
import com.widget.MineVideoController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTest {
    /**
     * Inserts before returning; the history test relies on the larger watchTime listing first.
     * Durations and positions are in milliseconds.
     */
    private static WatchHistoryItem item(int vodId, long watchTime, long duration, long position) {
        WatchHistoryItem item = new WatchHistoryItem();
        item.setVodId(vodId);
        item.setTitle("Film " + vodId);
        item.setWatchTime(watchTime);
        item.setDuration(duration);
        item.setPosition(position);
        WatchHistoryManager.getInstance().insert(item);
        return item;
    }

    private android.app.Activity host() {
        // A plain activity that only serves as the context for the screens' invoke helpers, whose
        // intents are then read back with started().
        return Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    private static View row(RecyclerView list, int index) {
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // at a fixed 1000x2000 before a row is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(index);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsNewestFirstDeletesAndOpensDetail() {
        item(1, 100, 3600000, 600000);
        item(2, 200, 5000, 5000);
        HistoryActivity activity = open(HistoryActivity.class, new Intent());
        assertEquals("Film 2", text(row(activity.rvHistory, 0), R.id.tvTitle));
        assertEquals("已观看至00:00", text(row(activity.rvHistory, 0), R.id.tvSeeTime));
        // Film 1: 3600000 - 600000 = 3000000 ms left, shown as 50:00.
        assertEquals("剩余50:00未看", text(row(activity.rvHistory, 1), R.id.tvSeeTime));
        // Row 1 is Film 1, so its detail intent carries vodId 1.
        row(activity.rvHistory, 1).performClick();
        assertEquals(1, started().getIntExtra("vodId", 0));
        // Deleting Film 2 leaves one entry and keeps the empty label hidden; deleting the last
        // shows it.
        row(activity.rvHistory, 0).findViewById(R.id.ivDelete).performClick();
        assertEquals(1, WatchHistoryManager.getInstance().getHistoryList().size());
        assertEquals(View.GONE, activity.tvEmpty.getVisibility());
        row(activity.rvHistory, 0).findViewById(R.id.ivDelete).performClick();
        assertEquals(0, activity.adapter.getData().size());
        assertEquals(View.VISIBLE, activity.tvEmpty.getVisibility());
    }

    @Test
    public void blockedHistoryTapShowsTheToast() throws Exception {
        item(1, 100, 0, 0);
        // Opened through invoke with false, the screen is expected to answer a tap with the toast
        // below instead of opening the film.
        HistoryActivity.invoke(host(), false);
        HistoryActivity activity = open(HistoryActivity.class, started());
        row(activity.rvHistory, 0).performClick();
        run(10);
        assertEquals("当前APP已停止使用，请下载新版APP观看本片", toast());
    }

    @Test
    public void offlinePlaysThroughP2pAndWritesHistory() throws Exception {
        // A raw playlist, not the JSON envelope, since the proxy fetches it as is.
        answers.put("v.m3u8", "#EXTM3U");
        // Starts the SDK's local server and stores its port in BaseApp.port.
        BaseApp.port = P2pSdk.start("");
        // The player only knows media registered for this exact URL: the proxy's resource path
        // with the playlist URL encoded into src.
        String path = "http://127.0.0.1:" + BaseApp.port + "/resource.m3u8?src=" + URLEncoder.encode(url + "v.m3u8", StandardCharsets.UTF_8);
        // A 60 s duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // With orginal_url set the app is expected to play through the proxy rather than url,
        // unlike offlineWithoutOriginalUrlPlaysItsOwnUrl.
        XgloVideoDownloadEntity entity = JsonUtils.fromJson("{\"id\":5,\"name\":\"Film\",\"videoType\":1,\"url\":\"file:///v.mp4\",\"orginal_url\":\""
                + url + "v.m3u8\"}", XgloVideoDownloadEntity.class);
        OfflineActivity.invoke(host(), entity);
        ActivityController<OfflineActivity> controller = Robolectric.buildActivity(OfflineActivity.class, started()).setup();
        // The playlist comes back through the proxy, showing it forwards to the src URL.
        assertEquals("#EXTM3U", new OkHttpClient().newCall(new Request.Builder().url(path).build()).execute().body().string());
        run(2000);
        OfflineActivity activity = controller.get();
        activity.findViewById(R.id.ivFastForward).performClick();
        run(10);
        // Playback sits near 2 s after run(2000), so reaching 17000 ms means a forward jump of
        // about 15 s.
        assertTrue(activity.vodControlView.controlWrapper.getCurrentPosition() >= 17000);
        activity.vodControlView.controlWrapper.seekTo(50000);
        run(10);
        activity.findViewById(R.id.ivFastForward).performClick();
        run(10);
        // From 50 s a 15 s jump would pass the 60 s end, and the position must stay below 51 s.
        assertTrue(activity.vodControlView.controlWrapper.getCurrentPosition() < 51000);
        // Pausing the activity is what writes the history entry checked below.
        controller.pause();
        List<WatchHistoryItem> history = WatchHistoryManager.getInstance().getHistoryList();
        assertEquals(5, history.get(0).getVodId());
        assertEquals(60000, history.get(0).getDuration());
        assertTrue(history.get(0).getPosition() >= 50000);
        // Robolectric's player leaves its playing state on a speed change, so these come last.
        activity.findViewById(R.id.tvSpeed).performClick();
        View speeds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) speeds).getChildAt(3).performClick();
        assertEquals("1.5X", ((TextView) activity.findViewById(R.id.tvSpeed)).getText().toString());
        MineVideoController videoController = (MineVideoController) activity.vodControlView.getParent();
        // A long press shows tvFast, and the ACTION_UP touch that follows hides it again.
        videoController.onLongPress(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvFast).getVisibility());
        videoController.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.tvFast).getVisibility());
    }

    @Test
    public void offlineWithoutOriginalUrlPlaysItsOwnUrl() throws Exception {
        // Registered under the file URL itself, since no original URL is given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file:///v.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        OfflineActivity.invoke(host(), JsonUtils.fromJson("{\"url\":\"file:///v.mp4\"}", XgloVideoDownloadEntity.class));
        OfflineActivity activity = open(OfflineActivity.class, started());
        run(100);
        assertTrue(activity.vodControlView.controlWrapper.isPlaying());
    }

    @Test
    public void emptyHistoryShowsTheEmptyLabel() {
        assertEquals(View.VISIBLE, open(HistoryActivity.class, new Intent()).tvEmpty.getVisibility());
    }

    @Test
    public void photoLoadsTheImageAndBackCloses() throws Exception {
        PhotoActivity.invoke(host(), url + "p.png");
        PhotoActivity activity = open(PhotoActivity.class, started());
        // The image request reaching the server shows loading started; the view's tag holds the
        // requested URL.
        until(() -> count("p.png") == 1);
        assertEquals(url + "p.png", activity.findViewById(R.id.xglo_photo_view).getTag());
        activity.findViewById(R.id.xgloivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inviteRecordsAreListed() throws Exception {
        answer("invite_record", "[{\"nickname\":\"Alice\",\"create_time\":\"t1\",\"pic\":\"" + url + "a.png\"}]");
        InviteRecordActivity activity = open(InviteRecordActivity.class, new Intent());
        until(() -> activity.adapter.getData().size() == 1);
        assertEquals("Alice", text(row(activity.recyclerView, 0), R.id.tvId));
        assertEquals("t1", text(row(activity.recyclerView, 0), R.id.tvTime));
        assertEquals(View.GONE, activity.tvEmpty.getVisibility());
    }

    @Test
    public void emptyInviteListKeepsTheEmptyLabel() throws Exception {
        answer("invite_record", "[]");
        InviteRecordActivity activity = open(InviteRecordActivity.class, new Intent());
        until(() -> count("invite_record") == 1);
        run(200);
        // 200 ms more after the empty list arrives, so a late update would have shown.
        assertEquals(View.VISIBLE, activity.tvEmpty.getVisibility());
    }

    @Test
    public void failedInviteRequestShowsItsMessage() throws Exception {
        // No invite_record entry is set, so the request gets 404 and the toast shows the HTTP
        // client's message.
        open(InviteRecordActivity.class, new Intent());
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("HTTP 404", toast());
    }
}

/*
 * Drives HomeActivity with canned replies set before each test. The replies are an ad list holding
 * one SDK ad (id 9, position "10"), a device sign, an upgrade check at version code 1 and an
 * ad-report acknowledgement. Tests cover tab switching by tap and by EventBus event, the
 * double-back exit and the last-watched bar fed by WatchHistoryManager. They also cover the home
 * ad and its report, device signing, and the upgrade dialog, which is offered when the server
 * reports version code 2 but not 1.
 */
package androidx.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.BaseApp;
import com.event.HomeTabEvent;
import com.event.MineRedDot;
import com.fnmobi.sdk.library.WatchHistoryItem;
import com.fnmobi.sdk.library.WatchHistoryManager;

import com.sevice.NetBroadcastReceiver;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTest {
    @Before
    public void answers() {
        answer("ad", "{\"list\":[{\"id\":9,\"position\":\"10\",\"type\":2,\"sdk_id\":\"home\"}]}");
        answer("device_sign", "{\"sign\":\"s\"}");
        // Version code 1 must not trigger the dialog; newerVersionIsOffered overrides this with 2.
        answer("upgrade", "{\"version_code\":1}");
        answer("ad_report", "\"ok\"");
    }

    private HomeActivity home() {
        return open(HomeActivity.class, new Intent());
    }

    @Test
    public void tabsSwitchByTapAndByEvent() {
        HomeActivity activity = home();
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof NetBroadcastReceiver));
        assertTrue(activity.xglotab1.isChecked());
        activity.xglotab3.performClick();
        assertTrue(activity.xglotab3.isChecked());
        assertFalse(activity.xglotab1.isChecked());
        // getFragments lists fragments in the order they were added; the test takes the third as
        // the one tab 3 shows.
        assertFalse(activity.getSupportFragmentManager().getFragments().get(2).isHidden());
        // Switching by event must also hide the fragment shown before and uncheck its tab.
        EventBus.getDefault().post(new HomeTabEvent(1));
        assertFalse(activity.tikTokFg.isHidden());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(2).isHidden());
        assertFalse(activity.xglotab3.isChecked());
        EventBus.getDefault().post(new MineRedDot(true));
        assertEquals(View.VISIBLE, activity.findViewById(com.asw.racer.R.id.vRedDot).getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        HomeActivity activity = home();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        // Real time: 2.1 s puts the first press outside the two-second window, so the second press
        // only arms the exit and the third, right after, finishes.
        Thread.sleep(2100);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lastWatchedBarOpensTheVideoAndHides() throws Exception {
        WatchHistoryItem item = new WatchHistoryItem();
        item.setVodId(42);
        item.setTitle("Film");
        WatchHistoryManager.getInstance().insert(item);
        HomeActivity activity = home();
        assertEquals(View.VISIBLE, activity.rlLastWatch.getVisibility());
        activity.rlLastWatch.performClick();
        Intent detail = started();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(42, detail.getIntExtra("vodId", 0));
        // 8.1 s of looper clock, by which time the bar is expected to have hidden itself.
        run(8100);
        assertEquals(View.GONE, activity.rlLastWatch.getVisibility());
    }

    @Test
    public void noHistoryNoBar() {
        assertEquals(View.GONE, home().rlLastWatch.getVisibility());
    }

    @Test
    public void startsP2pShowsTheHomeAdAndSignsTheDevice() throws Exception {
        HomeActivity activity = home();
        // Waits for exactly one report with ad_id 9 and type 1; the ad list answered above is what
        // triggers it.
        until(() -> count("ad_report {\"ad_id\":9,\"type\":1") == 1);
        // A positive BaseApp.port is taken as the sign that P2P started.
        assertTrue(BaseApp.port > 0);
        // The home ad's view is expected to be the container's only child.
        assertEquals(1, activity.flAdContainer.getChildCount());
        until(() -> count("device_sign") == 1);
    }

    @Test
    public void newerVersionIsOffered() throws Exception {
        answer("upgrade", "{\"version_code\":2,\"version_name\":\"1.1\",\"content\":\"notes\",\"url\":\"http://apk/\"}");
        home();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's work run before the started intent, which carries the download URL as
        // its data, is read.
        run(10);
        assertEquals("http://apk/", started().getDataString());
    }

    @Test
    public void sameVersionIsNotOffered() throws Exception {
        home();
        until(() -> count("upgrade") == 1);
        // 500 ms more after the upgrade request leaves room for a dialog that must not appear.
        run(500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}

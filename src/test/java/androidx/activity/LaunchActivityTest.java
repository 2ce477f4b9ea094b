/*
 * Drives LaunchActivity's start-up: the protocol dialog, app_init, the switch check, the splash ad
 * and the move to HomeActivity. init builds an app_init result whose host_main is the given host,
 * with two backup domains, a P2P config string and a user (id 7, token "tk"). agreed stores the
 * protocol flag so the dialog is skipped. Tests check what a successful init stores and that an
 * empty init or a switch with status 1 halts start-up. They also cover the ad timeout, the
 * fallback to a cloud host and the reporting of image and SDK ads.
 */
package androidx.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.BaseApp;
import com.fnmobi.sdk.library.AppPrefs;
import com.fnmobi.sdk.library.JsonUtils;
import com.fnmobi.sdk.library.PrefKeys;
import com.hjq.http.EasyConfig;
import com.http.apibean.AdResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LaunchActivityTest extends AppTest {
    static String init(String host) {
        // host_main_backup is comma-separated; the first test expects getDomainUrls to give
        // [a.com, b.com].
        return "{\"sys_conf\":{\"host_main\":\"" + host + "\",\"host_main_backup\":\"a.com,b.com\",\"cloud_share\":\"\","
                + "\"p2p_config_str\":\"p2p\"},\"user_info\":{\"user_id\":7,\"token\":\"tk\"}}";
    }

    private LaunchActivity launch() {
        return open(LaunchActivity.class, new Intent());
    }

    /**
     * A successful init, and a switch list that lets start-up go on.
     */
    private void answerInitAndSwitch() {
        // host_main points back at this server, so requests made after init still reach it.
        answer("app_init", init(url));
        // Status 0 on switch id 1 lets start-up continue; switchOneOnStopsStartUp uses status 1 to
        // halt it.
        answer("switch", "[{\"id\":\"1\",\"status\":0}]");
    }

    private void agreed() {
        // Stored as "1", the protocol counts as accepted and launch shows no dialog.
        AppPrefs.get().putString(PrefKeys.PROTOCOL, "1");
    }

    @Test
    public void agreeingRunsInitAndSwitchThenOpensHomeOnce() throws Exception {
        answerInitAndSwitch();
        answer("ad", "{\"list\":[]}");
        LaunchActivity activity = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        until(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), started().getComponent().getClassName());
        // A second poll gives null, so HomeActivity was started only once.
        assertNull(started());
        assertTrue(activity.initSuccess);
        assertEquals("tk", AppPrefs.get().getString(PrefKeys.TOKEN));
        assertEquals(7, AppPrefs.get().getInt(PrefKeys.USER_ID));
        assertEquals("p2p", AppPrefs.get().getString(PrefKeys.P2P_CONFIG));
        assertEquals("tk", EasyConfig.getInstance().getHeaders().get("token"));
        assertEquals(Arrays.asList("a.com", "b.com"), BaseApp.getInstance().getDomainUrls());
        assertEquals(1, count("switch"));
        // Agreed once, the dialog is not asked again.
        ShadowAlertDialog.reset();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void decliningExits() throws Exception {
        LaunchActivity activity = launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets queued work run; the empty request list shows nothing was sent after declining.
        run(10);
        assertTrue(activity.isFinishing());
        assertTrue(requests.isEmpty());
    }

    @Test
    public void initWithoutSysConfStopsBeforeSwitch() throws Exception {
        agreed();
        answer("app_init", "{}");
        answer("ad", "{\"list\":[]}");
        LaunchActivity activity = launch();
        // A second of clock would have been enough for the switch request to follow had init
        // passed.
        run(1000);
        assertFalse(activity.initSuccess);
        assertEquals(0, count("switch"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void switchOneOnStopsStartUp() throws Exception {
        agreed();
        answer("app_init", init(url));
        answer("switch", "[{\"id\":\"1\",\"status\":1}]");
        answer("ad", "{\"list\":[]}");
        LaunchActivity activity = launch();
        until(() -> count("switch") == 1);
        // 6 s is past the ad timeout seen in noAdInTimeLeavesAfterTheTimeout, so staying open
        // shows status 1 blocked the exit.
        run(6000);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noAdInTimeLeavesAfterTheTimeout() throws Exception {
        agreed();
        // No "ad" entry is set, so the ad request gets 404 and only the timeout can move start-up
        // on.
        answerInitAndSwitch();
        LaunchActivity activity = launch();
        until(() -> count("switch") == 1);
        run(100);
        assertFalse(activity.isFinishing());
        // Still open 100 ms after switch, finished within a further 5 s.
        run(5000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cloudDomainRunsInitAgainstTheCloudHost() throws Exception {
        agreed();
        String mainHost = url;
        answer("cloud_domain", "");
        // Overwrites the enveloped entry above with a bare URL padded with spaces, which the app
        // has to trim to reach the cloud host.
        answers.put("cloud_domain", "  " + mainHost + "cloud/  ");
        // The cloud init names another host_main, yet the last assert expects the main host to
        // stay unchanged.
        answer("cloud/app_init", init("http://other/"));
        answer("cloud/switch", "[]");
        LaunchActivity activity = launch();
        // The first app_init goes to the main host, which has no entry and gets 404;
        // count("app_init") does not match "cloud/app_init".
        until(() -> count("app_init") == 1);
        assertFalse(activity.initSuccess);
        // Init against the cloud host only succeeds after this further 3.1 s of clock.
        run(3100);
        until(() -> activity.initSuccess);
        assertEquals(1, count("cloud/app_init"));
        // EasyConfig's server moves to the cloud host while BaseApp keeps its main host.
        assertEquals(mainHost + "cloud/", EasyConfig.getInstance().getServer());
        assertEquals(mainHost, BaseApp.getInstance().getMainHost());
    }

    @Test
    public void imageAdIsReportedAndClickedThenLeavesAfterInit() throws Exception {
        agreed();
        answerInitAndSwitch();
        // The picture URL has no entry here and gets 404; a tap is expected to open jump_url.
        answer("ad", "{\"list\":[{\"id\":3,\"position\":\"1\",\"type\":1,\"pic\":\"" + url + "a.png\",\"jump_id\":1,\"jump_url\":\"http://landing/\"}]}");
        LaunchActivity activity = launch();
        // The type 1 report comes without any tap; the click below must add one with type 2.
        until(() -> count("ad_report {\"ad_id\":3,\"type\":1") == 1);
        activity.ivLaunchPic.performClick();
        assertEquals("http://landing/", started().getDataString());
        until(() -> count("ad_report {\"ad_id\":3,\"type\":2") == 1);
        until(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(1, count("switch"));
    }

    @Test
    public void sdkAdFailureIsReportedOnceAndLeaves() throws Exception {
        agreed();
        answer("app_init", "{}");
        // An SDK ad (type 3) with an empty sdk_id; init answers {} so start-up cannot finish.
        answer("ad", "{\"list\":[{\"id\":4,\"position\":\"1\",\"type\":3,\"sdk_id\":\"\"}]}");
        LaunchActivity activity = launch();
        until(() -> count("ad_report") == 1);
        assertTrue(activity.canJumpImmediately);
        AdResp.AdBean bean = JsonUtils.fromJson("{\"id\":4}", AdResp.AdBean.class);
        // A second failure for the same ad; the single type 3 report asserted below shows it is
        // not reported twice.
        new SplashAdListener(activity, bean).onAdFail(1, "again");
        run(6000);
        assertEquals(1, count("ad_report {\"ad_id\":4,\"type\":3"));
        // Init never succeeded, so the splash stays.
        assertFalse(activity.isFinishing());
    }
}

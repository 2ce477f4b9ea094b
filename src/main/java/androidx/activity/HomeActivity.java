/*
 * Main screen with five tabs, each tied by index to a fragment held in flFragment, plus an
 * optional last-watch banner and an ad container. onCreate finds the views, adds all fragments
 * hidden and shows tab 0. It then starts the data work: the banner from watch history, a posted
 * task that starts the P2P SDK and loads an ad, a device-sign request and an upgrade check. Tab
 * changes come from tab clicks or from a HomeTabEvent on EventBus, and all of them go through
 * showTab, which tracks the visible tab in currentTab. The EventBus subscription and network
 * receiver registered in onCreate are released in onDestroy.
 */
package androidx.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.BaseApp;
import com.ParentActivity;
import com.asw.racer.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.event.HomeTabEvent;
import com.event.MineRedDot;
import com.fnmobi.sdk.library.AppConfig;
import com.fnmobi.sdk.library.AppPrefs;
import com.fnmobi.sdk.library.HttpClient;
import com.fnmobi.sdk.library.JsonUtils;
import com.fnmobi.sdk.library.PrefKeys;
import com.fnmobi.sdk.library.WatchHistoryItem;
import com.fnmobi.sdk.library.WatchHistoryManager;
import com.fragment.TikTokFg;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.http.api.UpgrageApi;
import com.http.apibean.LastWatchVideo;
import com.p2p.P2pSdk;
import com.sevice.NetBroadcastReceiver;
import com.widget.TabView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends ParentActivity implements View.OnClickListener {
    public FrameLayout flFragment;
    public TabView xglotab1;
    public TabView xglotab2;
    public TabView xglotab3;
    public TabView xglotab4;
    public TabView xglotab5;
    private TabView currentTab;
    public FrameLayout flAdContainer;
    private NetBroadcastReceiver networkChangeReceiver = new NetBroadcastReceiver();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Maps tab indexes 0 to 4 to their TabViews; the same index selects the fragment in fragments,
     * so both must keep the same order.
     */
    private SparseArray tabMap = new SparseArray();
    public TikTokFg tikTokFg;
    private long exitTime = 0;
    public RelativeLayout rlLastWatch;

    private static final long EXIT_INTERVAL = 2000;
    private static final long LAST_WATCH_TIME = 8000;
    private View vRedDot;

    /**
     * Static bridge that lets the separate class HomeActivity$4 call the private xgloloadP2pSdk;
     * access$100 does the same for checkUpgrade.
     */
    public static void access$000(HomeActivity activity) {
        activity.xgloloadP2pSdk();
    }

    public static void access$100(HomeActivity activity) {
        activity.checkUpgrade();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xglo_activity_home);
        // findView must fill tabMap before initFragment calls showTab(0), which looks the tab up
        // there.
        findView();
        initFragment();
        initData();
        // Registered once the views exist, so the subscribers can reach vRedDot and the tabs.
        EventBus.getDefault().register(this);
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        unregisterReceiver(networkChangeReceiver);
        super.onDestroy();
    }

    private void findView() {
        flFragment = findViewById(R.id.flFragment);
        flAdContainer = findViewById(R.id.flAdContainer);
        rlLastWatch = findViewById(R.id.rlLastWatch);
        vRedDot = findViewById(R.id.vRedDot);
        TabView[] tabs = {
                xglotab1 = findViewById(R.id.xglotab1), xglotab2 = findViewById(R.id.xglotab2),
                xglotab3 = findViewById(R.id.xglotab3), xglotab4 = findViewById(R.id.xglotab4),
                xglotab5 = findViewById(R.id.xglotab5)};
        for (int i = 0; i < tabs.length; i++) {
            tabMap.put(i, tabs[i]);
            tabs[i].setOnClickListener(this);
        }
    }

    public void initData() {
        List<WatchHistoryItem> history = WatchHistoryManager.getInstance().getHistoryList();
        // With history present, its first entry feeds the banner, which hides itself after
        // LAST_WATCH_TIME (8000 ms) unless it is closed earlier.
        if (!history.isEmpty()) {
            LastWatchVideo lastWatchVideo = new LastWatchVideo(history.get(0).getVodId(), history.get(0).getTitle());
            ((TextView) findViewById(R.id.tvLastWatch)).setText("上次观看：" + lastWatchVideo.getTitle());
            rlLastWatch.setVisibility(View.VISIBLE);
            rlLastWatch.setOnClickListener(new HomeActivity$2(this, lastWatchVideo));
            findViewById(R.id.ivLastWatchClose).setOnClickListener(new HomeActivity$1(this));
            new Handler(Looper.getMainLooper()).postDelayed(new HomeActivity$3(this), LAST_WATCH_TIME);
        }
        // Posting onto flAdContainer runs the P2P start and the ad load later on the main thread,
        // after onCreate returns.
        flAdContainer.post(new HomeActivity$4(this));
        apiDeviceSign();
        apiUpgrage();
    }

    private void initFragment() {
        tikTokFg = new TikTokFg();
        // Index 1 is the TikTokFg; the other four slots are plain Fragment instances.
        Collections.addAll(fragments, new Fragment(), tikTokFg, new Fragment(), new Fragment(), new Fragment());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.flFragment, fragment).hide(fragment);
        }
        // commitNow leaves all five fragments attached and hidden before showTab(0) runs its own
        // transaction.
        transaction.commitNow();
        showTab(0);
    }

    private void showTab(int index) {
        TabView tab = (TabView) tabMap.get(index);
        // An index with no tab, such as the -1 that indexOfValue returns for an unknown view, or
        // the tab already selected, leaves everything unchanged.
        if (tab == null || tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab != null) {
            currentTab.setChecked(false);
            // The old fragment is found through currentTab's index in tabMap, since only the
            // TabView is kept.
            transaction.hide(fragments.get(tabMap.indexOfValue(currentTab)));
        }
        transaction.show(fragments.get(index)).commitNow();
        tab.setChecked(true);
        currentTab = tab;
    }

    @Override
    public void onClick(View v) {
        // Turns the clicked view back into its tab index; SparseArray.indexOfValue compares values
        // by identity.
        showTab(tabMap.indexOfValue(v));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // A first press, or one more than EXIT_INTERVAL after the last warning, only shows a
        // toast. For example, presses at 10000 ms and 11500 ms are 1500 apart, so the second one
        // finishes every activity.
        if (System.currentTimeMillis() - exitTime > EXIT_INTERVAL) {
            ToastUtils.showShort("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            ActivityUtils.finishAllActivities();
        }
        // Back is consumed in both branches, so the default back handling never runs here.
        return true;
    }

    private void xgloloadP2pSdk() {
        // Starts the P2P SDK with the config saved in preferences and keeps the returned port in
        // BaseApp.port.
        BaseApp.port = P2pSdk.start(AppPrefs.get().getString(PrefKeys.P2P_CONFIG));
    }

    private void checkUpgrade() {
        UpgrageApi.Bean info = AppConfig.INSTANCE.getUpgradeInfo();
        long versionCode;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // A dialog appears only when stored info exists and its version code is higher than the
        // installed one: installed 12 with remote 13 prompts, remote 12 does not.
        if (info == null || info.getVersion_code() <= versionCode) {
            return;
        }
        // The positive button opens the info's url with ACTION_VIEW; the negative button only
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + info.getVersion_name())
                .setMessage(info.getContent())
                .setPositiveButton("立即更新", (d, w) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl()))))
                .setNegativeButton("以后再说", null)
                .show();
    }

    /**
     * Delivered on the main thread, so showTab's fragment transaction runs there even when the
     * event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabEvent(HomeTabEvent event) {
        showTab(event.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedDotEvent(MineRedDot event) {
        vRedDot.setVisibility(event.isShow() ? View.VISIBLE : View.GONE);
    }

    private void apiDeviceSign() {
        // Sends the device model as a JSON object under the key device; HomeActivity$5 only logs
        // the response.
        HttpClient.post(EasyConfig.getInstance().getServer() + "device_sign",
                JsonUtils.toJson(Collections.singletonMap("device", Build.MODEL)), new HomeActivity$5(this));
    }

    private void apiUpgrage() {
        EasyHttp.post(this).api(new UpgrageApi()).request(new HomeActivity$6(this, this));
    }
}

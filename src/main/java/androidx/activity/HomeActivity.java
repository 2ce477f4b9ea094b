package androidx.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.ParentActivity;
import com.event.HomeTabEvent;
import com.event.MineRedDot;
import com.fragment.TikTokFg;
import com.sevice.NetBroadcastReceiver;
import com.widget.TabView;

import java.util.ArrayList;
import java.util.List;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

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
    private SparseArray tabMap = new SparseArray();
    public TikTokFg tikTokFg;
    private long exitTime = 0;
    public RelativeLayout rlLastWatch;

    // Method bodies are bound natively
    static {
        // Runs in the class initializer, so the bindings exist before any native method below can
        // be called.
        DtcLoader.registerNativesForClass(0, HomeActivity.class);
        Hidden0.special_clinit_0_190(HomeActivity.class);
    }

    /**
     * Called by HomeActivity$4 just before it loads the ad.
     */
    public static native void access$000(HomeActivity activity);

    /**
     * Called by HomeActivity$6 after the upgrade info has been stored in AppConfig.
     */
    public static native void access$100(HomeActivity activity);

    native @Override
    public void onCreate(Bundle savedInstanceState);

    native @Override
    public void onStart();

    native @Override
    public void onStop();

    native @Override
    public void onRestart();

    native @Override
    public void onDestroy();

    native private void findView();

    native public void initData();

    native private void initFragment();

    native @Override
    public void onClick(View v);

    native @Override
    public boolean onKeyDown(int keyCode, KeyEvent event);

    native private void xgloloadP2pSdk();

    native private void checkUpgrade();

    /**
     * EventBus delivers these on the main thread, so they may touch views directly.
     */
    native @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabEvent(HomeTabEvent event);

    native @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedDotEvent(MineRedDot event);

    native private void apiDeviceSign();

    native private void apiUpgrage();
}

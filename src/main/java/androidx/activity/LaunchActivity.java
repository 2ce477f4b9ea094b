package androidx.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ParentActivity;
import com.http.apibean.AdResp;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

/**
 * desc   : 启动页面（开屏广告）
 */
public final class LaunchActivity extends ParentActivity {

    static {
        // Class initializer; it runs once when the class first loads, before any of the native
        // methods below can be called.
        DtcLoader.registerNativesForClass(2, LaunchActivity.class);
        Hidden0.special_clinit_2_200(LaunchActivity.class);
    }

    public ImageView ivLaunchPic;
    public FrameLayout flAdContainer;
    public boolean hotLaunch = false;
    public RelativeLayout rlParent;
    public boolean initSuccess;
    /**
     * Runs apiCloudDomain only while app init has not succeeded. AppInitCallback sets initSuccess
     * and removes this runnable from ivLaunchPic.
     */
    public Runnable cloudrunnable = new Runnable() {
        @Override
        public void run() {
            if (!initSuccess) {
                apiCloudDomain();
            }
        }
    };

    // 以下静态方法由 native 层实现，供回调类调用
    public static native void access$000(LaunchActivity activity);

    public static native void access$100(LaunchActivity activity);

    public static native void access$200(LaunchActivity activity);

    /**
     * The ad listeners pass the returned runnable to rlParent.removeCallbacks when an ad is shown.
     */
    public static native Runnable access$300(LaunchActivity activity);

    public static native void access$400(LaunchActivity activity);

    public static native void invoke(Context myContext);


    @Override
    public native void onCreate(Bundle savedInstanceState);


    //页面初始化
    private native void initViews();

    //检查是否同意协议
    private native void checkProtocol();


    /**
     * 初始化数据
     */
    private native void initData();

    /**
     * app_init 初始化
     */
    public native void apiAppInit(boolean isCloud);

    /**
     * 云域名
     */
    public native void apiCloudDomain();

    /**
     * 请求广告
     */
    public native void apiGetAd();

    public native void apiSwitch();

    //标记广告是否加载失败
    public boolean isLoadAdFailed = false;

    /**
     * Delegates to access$400 when run.
     */
    private Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            LaunchActivity.access$400(LaunchActivity.this);
        }
    };

    private native void loadSplashAd(AdResp.AdBean adBean);


    //超时跳转主页
    private native void goMainFromTimeOut();

    //从广告跳转主页
    private native void goMainFromAd();

    public boolean canJumpImmediately = false;

    private native void goMainFromInit();

    public boolean hasJumped = false;

    public native void startAct();
}

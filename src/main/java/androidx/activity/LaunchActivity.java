/*
 * Runs the startup screen. Once the privacy protocol is accepted, it starts app init and the
 * splash-ad request together, with a delayed cloud-domain fallback for init and a timeout for the
 * ad. Init and the ad each end by calling goMain, through access$100 and access$200 respectively.
 * Callback classes reach the private steps through the access$ static methods. They share state
 * through public fields such as initSuccess, isLoadAdFailed and the views.
 */
package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.BaseApp;
import com.ParentActivity;
import com.adcash.sdk.api.splash.AcSplashAd;
import com.asw.racer.R;
import com.dialog.DialogProtocol;
import com.fnmobi.sdk.library.AdManager;
import com.fnmobi.sdk.library.AppLog;
import com.fnmobi.sdk.library.AppPrefs;
import com.fnmobi.sdk.library.HttpClient;
import com.fnmobi.sdk.library.ImageLoader;
import com.fnmobi.sdk.library.PrefKeys;
import com.hjq.http.EasyHttp;
import com.http.api.AdApi;
import com.http.api.AppInitApi;
import com.http.api.SwitchApi;
import com.http.apibean.AdResp;
import com.moqi.sdk.splash.MQSplashAd;

/**
 * desc   : 启动页面（开屏广告）
 */
public final class LaunchActivity extends ParentActivity {

    /**
     * Milliseconds before cloudrunnable checks whether init has succeeded.
     */
    private static final long CLOUD_DELAY = 3000;
    /**
     * Milliseconds the ad gets before timeOutRunnable ends the ad step without it.
     */
    private static final long AD_TIMEOUT = 5000;
    /**
     * Milliseconds an image ad stays on screen before the ad step is marked done.
     */
    private static final long IMAGE_AD_TIME = 3000;
    public ImageView ivLaunchPic;
    public FrameLayout flAdContainer;
    /**
     * Read from the intent in onCreate; when it is true, startAct only finishes and does not open
     * HomeActivity.
     */
    public boolean hotLaunch = false;
    public RelativeLayout rlParent;
    public boolean initSuccess;
    /**
     * Posted on ivLaunchPic in initData and removed by AppInitCallback on success; if it runs
     * first, it falls back to the cloud domain.
     */
    public Runnable cloudrunnable = new Runnable() {
        @Override
        public void run() {
            if (!initSuccess) {
                apiCloudDomain();
            }
        }
    };

    // 以下静态方法供回调类调用
    public static void access$000(LaunchActivity activity) {
        // Storing a non-empty PROTOCOL value makes checkProtocol skip the dialog on later
        // launches.
        AppPrefs.get().putString(PrefKeys.PROTOCOL, "1");
        activity.initData();
    }

    public static void access$100(LaunchActivity activity) {
        activity.goMainFromInit();
    }

    public static void access$200(LaunchActivity activity) {
        activity.goMainFromAd();
    }

    /**
     * Exposes the private timeout so that the SDK listeners can cancel it once their ad is shown.
     */
    public static Runnable access$300(LaunchActivity activity) {
        return activity.timeOutRunnable;
    }

    public static void access$400(LaunchActivity activity) {
        activity.goMainFromTimeOut();
    }

    /**
     * The hotLaunch extra makes this run show the ad and then finish without starting
     * HomeActivity.
     */
    public static void invoke(Context myContext) {
        Intent intent = new Intent(myContext, LaunchActivity.class);
        intent.putExtra("hotLaunch", true);
        myContext.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xglo_activity_launch);
        hotLaunch = getIntent().getBooleanExtra("hotLaunch", false);
        initViews();
        checkProtocol();
    }


    //页面初始化
    private void initViews() {
        rlParent = findViewById(R.id.rlParent);
        ivLaunchPic = findViewById(R.id.ivLaunchPic);
        flAdContainer = findViewById(R.id.flAdContainer);
    }

    //检查是否同意协议
    private void checkProtocol() {
        // An empty stored value means the protocol has not been accepted; the dialog's listener
        // then continues through access$000, or closes all activities.
        if (AppPrefs.get().getString(PrefKeys.PROTOCOL).isEmpty()) {
            new DialogProtocol(this, new ProtocolAgreeListener(this)).show();
        } else {
            initData();
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // The fallback timer is posted before the init request, so a slow init gets the
        // cloud-domain retry after 3000 ms.
        ivLaunchPic.postDelayed(cloudrunnable, CLOUD_DELAY);
        apiAppInit(false);
        apiGetAd();
    }

    /**
     * app_init 初始化
     */
    public void apiAppInit(boolean isCloud) {
        EasyHttp.post(this).api(new AppInitApi()).request(new AppInitCallback(this, this, isCloud));
    }

    /**
     * 云域名
     */
    public void apiCloudDomain() {
        HttpClient.get(BaseApp.getInstance().cloudDomainUrl, new CloudDomainCallback(this));
    }

    /**
     * 请求广告
     */
    public void apiGetAd() {
        // The timeout is posted before the request, so it also ends the ad step when the request
        // never reaches onHttpSuccess.
        rlParent.postDelayed(timeOutRunnable, AD_TIMEOUT);
        EasyHttp.post(this).api(new AdApi()).request(new AdRequestCallback(this, this, new AdResp()));
    }

    public void apiSwitch() {
        EasyHttp.post(this).api(new SwitchApi()).request(new SwitchCallback(this, this));
    }

    //标记广告是否加载失败
    public boolean isLoadAdFailed = false;

    private Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            LaunchActivity.access$400(LaunchActivity.this);
        }
    };

    /**
     * Chooses the display path by type: an image is shown directly, TYPE_ADCASH goes to
     * AcSplashAd, and any other type goes to MQSplashAd, each with its own listener.
     */
    void loadSplashAd(AdResp.AdBean adBean) {
        if (adBean.getType() == AdResp.AdBean.TYPE_IMAGE) {
            ivLaunchPic.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadImage(ivLaunchPic, adBean.getPic());
            ivLaunchPic.setOnClickListener(new AdClickListener(this, adBean));
            // An image is shown at once, so the timeout is cancelled and the show is reported here
            // rather than by an SDK listener; goMainFromAd follows after IMAGE_AD_TIME.
            rlParent.removeCallbacks(timeOutRunnable);
            AdManager.INSTANCE.report(adBean, 1);
            ivLaunchPic.postDelayed(this::goMainFromAd, IMAGE_AD_TIME);
        } else if (adBean.getType() == AdResp.AdBean.TYPE_ADCASH) {
            new AcSplashAd(this, adBean.getSdk_id(), flAdContainer, new AcSplashListener(this, adBean)).loadAd();
        } else {
            new MQSplashAd(this, flAdContainer, adBean.getSdk_id(), new SplashAdListener(this, adBean)).loadAd();
        }
    }


    //超时跳转主页
    private void goMainFromTimeOut() {
        AppLog.log("========>>> 广告超时 进入首页");
        goMainFromAd();
    }

    //从广告跳转主页
    private void goMainFromAd() {
        // The ad is done once, however it ended: the timeout may no longer count it again.
        rlParent.removeCallbacks(timeOutRunnable);
        goMain();
    }

    public boolean canJumpImmediately = false;

    private void goMainFromInit() {
        goMain();
    }

    /**
     * Init and the ad each call this once they are done; the second one opens the home screen.
     */
    private void goMain() {
        // The first call only sets the flag and any later call runs startAct. For example, if init
        // ends first it sets the flag, and the later end of the ad opens the home screen; the
        // order between the two does not matter.
        if (canJumpImmediately) {
            startAct();
        } else {
            canJumpImmediately = true;
        }
    }

    public boolean hasJumped = false;

    public void startAct() {
        // hasJumped keeps startAct from starting HomeActivity or finishing a second time when
        // goMain is reached more than twice.
        if (hasJumped) {
            return;
        }
        hasJumped = true;
        if (!hotLaunch) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }
}

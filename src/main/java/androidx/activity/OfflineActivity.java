/*
 * Plays a downloaded video full screen from the entity passed in the intent. It uses a VideoView
 * with a MineVideoController built from title, playback, gesture and fast-speed components. When
 * the entity has an original URL, playback goes through a local HTTP address on BaseApp.port, with
 * that URL encoded as the src parameter; otherwise the entity's own URL is played. The lifecycle
 * drives the player: onPause records watch history and pauses, onResume resumes, and onDestroy
 * releases it.
 */
package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.BaseApp;
import com.ParentActivity;
import com.asw.racer.R;
import com.fnmobi.sdk.library.AppLog;
import com.fnmobi.sdk.library.SpeedPopup;
import com.fnmobi.sdk.library.WatchHistoryItem;
import com.fnmobi.sdk.library.WatchHistoryManager;
import com.other.xgltable.XgloVideoDownloadEntity;
import com.widget.MineVideoController;
import com.widget.PlayVodControlView;
import com.widget.VideoFastView;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class OfflineActivity extends ParentActivity implements View.OnClickListener {
    private MineVideoController mController;
    private VideoView mVideoView;
    public PlayVodControlView vodControlView;


    /**
     * On API 28 and above, this lets the window lay out into the short-edge display cutout, so the
     * video can use that area.
     */
    private void adaptCutoutAboveAndroidP() {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * The entity is put as a Serializable extra under the key that initView reads back.
     */
    public static void invoke(Context myContent, XgloVideoDownloadEntity data) {
        Intent intent = new Intent(myContent, OfflineActivity.class);
        intent.putExtra("videoDownloadEntry", data);
        myContent.startActivity(intent);
    }

    public XgloVideoDownloadEntity downloadEntity;

    public void initView() {
        // The entity is used below without a null check, so this screen relies on being opened
        // through invoke.
        downloadEntity = (XgloVideoDownloadEntity) getIntent().getSerializableExtra("videoDownloadEntry");
        String path;
        if (!TextUtils.isEmpty(downloadEntity.getOrginal_url())) {
            path = "http://127.0.0.1:" + BaseApp.port + "/resource.m3u8?src=" + URLEncoder.encode(downloadEntity.getOrginal_url(), StandardCharsets.UTF_8);
        } else {
            path = downloadEntity.getUrl();
        }
        AppLog.log("===================>>>> 播放地址 " + path);
        mVideoView.startFullScreen();
        mVideoView.setUrl(path);
        mController = new MineVideoController(this);
        mController.addControlComponent(new CompleteView(this));
        mController.addControlComponent(new ErrorView(this));
        mController.addControlComponent(new PrepareView(this));
        TitleView titleView = new TitleView(this);
        titleView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setTitle(downloadEntity.getComplete_name());
        mController.addControlComponent(titleView);
        vodControlView = new PlayVodControlView(this);
        vodControlView.findViewById(R.id.ivFastForward).setOnClickListener(this);
        vodControlView.findViewById(R.id.tvSpeed).setOnClickListener(this);
        // INVISIBLE hides these two buttons but keeps their space in the control row.
        vodControlView.findViewById(R.id.ivNextSet).setVisibility(View.INVISIBLE);
        vodControlView.findViewById(R.id.tvChoiceSet).setVisibility(View.INVISIBLE);
        vodControlView.findViewById(R.id.fullscreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVideoView.isFullScreen()) {
                    mVideoView.stopFullScreen();
                } else {
                    mVideoView.startFullScreen();
                }
            }
        });
        // The cast assumes total_time sits in a LinearLayout; 16 dp is converted to pixels for
        // this screen's density.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) vodControlView.findViewById(R.id.total_time).getLayoutParams();
        linearParams.rightMargin = PlayerUtils.dp2px(this, 16);
        mController.addControlComponent(vodControlView);
        mController.addControlComponent(new GestureView(this));
        final VideoFastView videoFastView = new VideoFastView(this);
        mController.addControlComponent(videoFastView);
        mController.setOnSpeedListener(new MineVideoController.SpeedListener() {
            // Holds the speed from before the long-press boost, so that onCancelSpeed can restore
            // it.
            private float curSpeed = 1.0f;

            @Override
            public void onSpeed() {
                // For example, at 1.25x a press switches to 2.5x and shows the fast indicator, and
                // releasing returns to 1.25x.
                curSpeed = mVideoView.getSpeed();
                mVideoView.setSpeed(2.5f);
                videoFastView.showFast();
            }

            @Override
            public void onCancelSpeed() {
                mVideoView.setSpeed(curSpeed);
                videoFastView.hideFast();
            }

        });

        // The controller is attached only after all its components have been added, and playback
        // starts after that.
        mVideoView.setVideoController(mController);
        mVideoView.start();
    }

    public void insertHistory() {
        // Only a position past 0 is recorded, so leaving before playback has begun adds no history
        // entry.
        if (mVideoView.getCurrentPosition() > 0) {
            final WatchHistoryItem watchHistoryItem = new WatchHistoryItem();
            watchHistoryItem.setVodId(downloadEntity.getId());
            // Video types 2, 3 and 4 take the complete name as the title; any other type takes the
            // short name.
            if (downloadEntity.getVideoType() == 2 || downloadEntity.getVideoType() == 4 || downloadEntity.getVideoType() == 3) {
                watchHistoryItem.setTitle(downloadEntity.getComplete_name());
            } else {
                watchHistoryItem.setTitle(downloadEntity.getName());
            }
            watchHistoryItem.setPic(downloadEntity.getCoverUrl());
            watchHistoryItem.setEpisodeName("");
            watchHistoryItem.setVideoType(downloadEntity.getVideoType());
            watchHistoryItem.setUrl(downloadEntity.getUrl());
            watchHistoryItem.setWatchTime(System.currentTimeMillis());
            watchHistoryItem.setEpisode(downloadEntity.getVideo_position());
            watchHistoryItem.setPosition(mVideoView.getCurrentPosition());
            watchHistoryItem.setDuration(mVideoView.getDuration());
            watchHistoryItem.setTotal(downloadEntity.getTotal());
            WatchHistoryManager.getInstance().insert(watchHistoryItem);
        }
    }

    @Override
    public void onBackPressed() {
        // The player handles back first; only when it does not consume the press does the default
        // back handling run.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
        // Independently of the step above, the activity finishes whenever the controller is not
        // locked.
        if (!mController.isLocked()) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivFastForward) {
            // Skips 15 000 ms ahead, and a jump that would reach or pass the duration is ignored;
            // for example, at 50 s of a 60 s video the target of 65 s is not sought.
            long next = mVideoView.getCurrentPosition() + 15 * 1000;
            if (next < mVideoView.getDuration()) {
                mVideoView.seekTo(next);
            }
        } else if (i == R.id.tvSpeed) {
            // The tapped view is cast to TextView, which holds because only tvSpeed reaches this
            // branch.
            SpeedPopup speedPop = new SpeedPopup(this, vodControlView.controlWrapper, (TextView) v);
            speedPop.showAtLocation(v, Gravity.RIGHT, 0, 0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The VideoView is created before setContentView and initView, since both of them use it.
        mVideoView = new VideoView(this);
        adaptCutoutAboveAndroidP();
        setContentView(mVideoView);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // History is written before pausing, so the saved position is the one at which the screen
        // was left.
        insertHistory();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }
}

/*
 * Works as a player control component that inflates a single label and shows or hides it only
 * through showFast and hideFast. Every IControlComponent callback is empty, so player state,
 * progress and lock changes never touch it.
 */
package com.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.asw.racer.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The "fast forward" label shown while a long press plays at 2.5x.
 */
public class VideoFastView extends FrameLayout implements IControlComponent {
    private final View tvFast;

    public VideoFastView(Context context) {
        super(context);
        // Passing attachToRoot as true adds the inflated layout under this FrameLayout, which
        // getView returns as the component's view.
        LayoutInflater.from(context).inflate(R.layout.xglo_layout_video_fast, this, true);
        tvFast = findViewById(R.id.tvFast);
    }

    public void showFast() {
        // The label starts in the visibility its layout gives it, and these two methods are the
        // only place it changes.
        tvFast.setVisibility(VISIBLE);
    }

    public void hideFast() {
        tvFast.setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}

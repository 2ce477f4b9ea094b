/*
 * Replaces DKPlayer's VodControlView layout with the app's own and keeps the attached
 * ControlWrapper in a public field for other code to drive the player.
 */
package com.widget;

import android.content.Context;

import com.asw.racer.R;

import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.controller.ControlWrapper;

/**
 * DKPlayer's bottom bar with fast forward, speed, next episode and episode choice added.
 */
public class PlayVodControlView extends VodControlView {
    public ControlWrapper controlWrapper;

    public PlayVodControlView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xglo_layout_vod_control_view;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        super.attach(controlWrapper);
        // The field stays null until the player calls attach.
        this.controlWrapper = controlWrapper;
    }
}

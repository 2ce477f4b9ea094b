/*
 * Builds a vertical list of speed labels in code, one per SPEEDS entry, and marks the player's
 * current speed in yellow. A tap sets that speed through the ControlWrapper, updates the label
 * passed in and dismisses the popup.
 */
package com.fnmobi.sdk.library;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;

/**
 * The playback speed popup: a tap sets that speed on the player and shows it on the speed label.
 */
public class SpeedPopup extends PopupWindow {
    private static final float[] SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public SpeedPopup(Context context, ControlWrapper controlWrapper, TextView tvSpeed) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.parseColor("#CC000000"));
        for (float speed : SPEEDS) {
            TextView item = new TextView(context);
            // Float-to-string gives labels such as "0.75X" and "1.0X".
            item.setText(speed + "X");
            // A current speed that is not in SPEEDS, such as 1.1, leaves every item white.
            item.setTextColor(speed == controlWrapper.getSpeed() ? Color.YELLOW : Color.WHITE);
            item.setPadding(48, 24, 48, 24);
            item.setOnClickListener(v -> {
                controlWrapper.setSpeed(speed);
                tvSpeed.setText(speed + "X");
                dismiss();
            });
            list.addView(item);
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup receive key events, so back dismisses it.
        setFocusable(true);
    }
}

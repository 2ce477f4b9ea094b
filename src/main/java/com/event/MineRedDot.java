package com.event;

/**
 * Shows or hides the red dot on the home screen's last tab.
 */
public class MineRedDot {
    private final boolean show;

    public MineRedDot(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}

package com.event;

/**
 * Asks the home screen to show the tab at this index (0 to 4).
 */
public class HomeTabEvent {
    private final int index;

    public HomeTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

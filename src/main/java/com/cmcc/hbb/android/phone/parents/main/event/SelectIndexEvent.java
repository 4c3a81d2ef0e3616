package com.cmcc.hbb.android.phone.parents.main.event;

/**
 * Asks the main screen to show the tab at index (0 home, 1 baby, 2 CMS, 3 messages, 4 mine).
 */
public class SelectIndexEvent {
    public int index;

    public SelectIndexEvent(int index) {
        this.index = index;
    }
}

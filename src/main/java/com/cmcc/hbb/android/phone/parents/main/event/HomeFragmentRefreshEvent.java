package com.cmcc.hbb.android.phone.parents.main.event;

/**
 * Asks the home feed to refresh from the network (for example after a push about new content).
 */
public class HomeFragmentRefreshEvent {
}

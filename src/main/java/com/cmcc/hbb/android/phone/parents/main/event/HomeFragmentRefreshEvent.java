package com.cmcc.hbb.android.phone.parents.main.event;

/**
 * Asks the home feed to load its first page again from the network (a push announced new items).
 */
public class HomeFragmentRefreshEvent {
}

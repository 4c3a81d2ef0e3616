package com.cmcc.hbb.android.phone.parents.main;

/**
 * A page inside the baby tab's sticky layout: the tab forwards pull-to-refresh, page switches,
 * local reloads and deletions to the page that is shown.
 */
public interface IRefreshListener {

    /** Pull-to-refresh: reload from the network. */
    void onRefresh();

    /** The page became the shown one: it hands its list to the sticky layout. */
    void onChangeView();

    /** Reload from local data only (an upload finished or changed). */
    void onRefreshLocal();

    /** Drop the locally kept entry with this database id. */
    void delData(long nativeId);
}

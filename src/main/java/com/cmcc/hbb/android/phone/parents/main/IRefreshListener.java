package com.cmcc.hbb.android.phone.parents.main;

/**
 * A page shown under the baby tab's RefreshStickyNavLayout (a baby's timeline or the family's
 * recommendations). The tab drives it through these calls.
 */
public interface IRefreshListener {

    /**
     * The user pulled the sticky layout down: load the first page from the network.
     */
    void onRefresh();

    /**
     * The page became the one shown: attach its list to the sticky layout.
     */
    void onChangeView();

    /**
     * Something was published: show the locally stored items again.
     */
    void onRefreshLocal();

    /**
     * A local, unsent item was deleted: drop it from the list by its native id.
     */
    void delData(long nativeId);
}

package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * Asks the CMS web page to refresh. A forced reload rebuilds the page address and loads it even
 * while the page is hidden; otherwise the page only reloads if it is visible and online.
 */
public class RefreshCMSWebview {

    public final boolean isForceReload;

    public RefreshCMSWebview(boolean isForceReload) {
        this.isForceReload = isForceReload;
    }
}

package com.telvavex.hbb.data.common.responseentity;

import java.io.Serializable;

/**
 * The newest release of the app: its version name and build number (compared with the installed
 * version code), release notes, where the package is downloaded, and updateType (2 = the update
 * is forced: the dialog cannot be put off).
 */
public class VersionEntity implements Serializable {

    private String version;
    private int build;
    private String content;
    private int updateType;
    private String appDownloadUrl;

    public String getVersion() {
        return version;
    }

    public int getBuild() {
        return build;
    }

    public String getContent() {
        return content;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }
}

// Stand-in for the Hyphenate (Easemob) IM SDK (not served): a message that carries a file. The
// sender has it at its local path; the address it is fetched from (the remote url) is given when
// it is sent. With no file server here, that address is the sent file's own file: URI on this
// device. A recipient has no local copy until it fetches one: its local path is "".
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final String mLocalUrl;
    private String mRemoteUrl;

    EMFileMessageBody(String localUrl, String remoteUrl) {
        mLocalUrl = localUrl;
        mRemoteUrl = remoteUrl;
    }

    public String getLocalUrl() {
        return mLocalUrl;
    }

    public String getRemoteUrl() {
        return mRemoteUrl;
    }

    /** Gives the file its address; false when the local file is gone. */
    boolean upload() {
        File file = new File(mLocalUrl);
        if (!file.isFile()) {
            return false;
        }
        mRemoteUrl = Uri.fromFile(file).toString();
        return true;
    }
}

// Stand-in for the Hyphenate (Easemob) IM SDK (not served): an image. No server makes a smaller
// thumbnail here, so the thumbnail is the image itself.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMFileMessageBody {

    EMImageMessageBody(String localUrl, String remoteUrl) {
        super(localUrl, remoteUrl);
    }

    public String getThumbnailUrl() {
        return getRemoteUrl();
    }

    @Override
    EMMessageBody forRecipient() {
        return new EMImageMessageBody("", getRemoteUrl());
    }
}

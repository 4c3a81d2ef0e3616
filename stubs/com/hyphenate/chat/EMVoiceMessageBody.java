// Stand-in for the Hyphenate (Easemob) IM SDK (not served): a voice recording and its length in
// seconds.
package com.hyphenate.chat;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int mLength;

    EMVoiceMessageBody(String localUrl, String remoteUrl, int length) {
        super(localUrl, remoteUrl);
        mLength = length;
    }

    public int getLength() {
        return mLength;
    }

    @Override
    EMMessageBody forRecipient() {
        return new EMVoiceMessageBody("", getRemoteUrl(), mLength);
    }
}

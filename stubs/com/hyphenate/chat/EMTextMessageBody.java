// Stand-in for the Hyphenate (Easemob) IM SDK (not served): a text message's text.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String mMessage;

    EMTextMessageBody(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    EMMessageBody forRecipient() {
        return this;
    }
}

// Stand-in for the Hyphenate (Easemob) IM SDK (not served): what a message holds; the subclass
// says what kind.
package com.hyphenate.chat;

public abstract class EMMessageBody {

    /** The body as the recipient gets it. */
    abstract EMMessageBody forRecipient();
}

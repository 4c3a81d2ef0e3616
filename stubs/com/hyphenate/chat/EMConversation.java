// Stand-in for the Hyphenate (Easemob) IM SDK (not served): one user's messages with another user
// (Chat) or in a group (GroupChat), oldest first, kept by EMChatManager. As the real SDK does with
// its database, a conversation is loaded at login with its newest message only; older ones are
// paged in (loadMoreMsgFromDB), and getAllMessages gives the loaded ones.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    /** Ordinals are stored by the app: keep the order. */
    public enum EMConversationType {
        Chat, GroupChat
    }

    private final String mId;
    private final EMConversationType mType;
    private final List<EMMessage> mMessages = new ArrayList<>();
    /** Index of the oldest loaded message. */
    private int mLoadedFrom;

    EMConversation(String id, EMConversationType type) {
        mId = id;
        mType = type;
    }

    public String conversationId() {
        return mId;
    }

    public EMConversationType getType() {
        return mType;
    }

    /** A copy of the loaded messages, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(mMessages.subList(mLoadedFrom, mMessages.size()));
    }

    public synchronized int getAllMsgCount() {
        return mMessages.size();
    }

    /** The newest message, or null when there is none. */
    public synchronized EMMessage getLastMessage() {
        return mMessages.isEmpty() ? null : mMessages.get(mMessages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : mMessages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : mMessages) {
            message.setUnread(false);
        }
    }

    public synchronized void markMessageAsRead(String msgId) {
        EMMessage message = find(msgId);
        if (message != null) {
            message.setUnread(false);
        }
    }

    /**
     * Loads and returns up to pageSize messages just older than the one with startMsgId, oldest
     * first; with no startMsgId (null or ""), the newest pageSize. Empty when startMsgId is not
     * here.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end;
        if (startMsgId == null || startMsgId.isEmpty()) {
            end = mMessages.size();
        } else {
            end = mMessages.indexOf(find(startMsgId));
            if (end < 0) {
                return new ArrayList<>();
            }
        }
        int start = Math.max(0, end - Math.max(0, pageSize));
        mLoadedFrom = Math.min(mLoadedFrom, start);
        return new ArrayList<>(mMessages.subList(start, end));
    }

    public synchronized void removeMessage(String msgId) {
        EMMessage message = find(msgId);
        if (message != null) {
            if (mMessages.indexOf(message) < mLoadedFrom) {
                mLoadedFrom--;
            }
            mMessages.remove(message);
        }
    }

    /** Only the newest message stays loaded (as after a login). */
    synchronized void unloadOlder() {
        mLoadedFrom = Math.max(0, mMessages.size() - 1);
    }

    /** Adds a message, unless one with its id is here already (a resend). */
    synchronized void appendMessage(EMMessage message) {
        if (find(message.getMsgId()) == null) {
            mMessages.add(message);
        }
    }

    private EMMessage find(String msgId) {
        for (EMMessage message : mMessages) {
            if (message.getMsgId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }
}

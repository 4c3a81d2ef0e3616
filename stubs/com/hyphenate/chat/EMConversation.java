// Stand-in for the Hyphenate (Easemob) IM SDK (not served): one user's messages with another user
// (Chat) or in a group (GroupChat), oldest first, kept in memory by EMChatManager. The real SDK
// keeps older messages in a database and pages them in; here they are all in memory, so paging
// (loadMoreMsgFromDB) reads from the same list.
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

    /** A copy of the messages, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(mMessages);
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
     * Up to pageSize messages just older than the one with startMsgId, oldest first; with no
     * startMsgId (null or ""), the newest pageSize. Empty when startMsgId is not here.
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
        return new ArrayList<>(mMessages.subList(start, end));
    }

    public synchronized void removeMessage(String msgId) {
        EMMessage message = find(msgId);
        if (message != null) {
            mMessages.remove(message);
        }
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

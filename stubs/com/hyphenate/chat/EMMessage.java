// Stand-in for the Hyphenate (Easemob) IM SDK (not served): one chat message, text, voice or
// image, with its sender, recipient (a user, or a group for a group message), string attributes,
// times and send status. Messages are made with the create*SendMessage methods and sent with
// EMChatManager.sendMessage; the recipient gets a copy of its own.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, VOICE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    public enum ChatType {
        Chat, GroupChat
    }

    private final String mMsgId;
    private final Type mType;
    private final EMMessageBody mBody;
    private final Direct mDirect;
    private String mFrom;
    private final String mTo;
    private ChatType mChatType = ChatType.Chat;
    private Status mStatus = Status.CREATE;
    private long mMsgTime;
    private long mLocalTime;
    private boolean mUnread;
    private final Map<String, Object> mAttributes = new HashMap<>();
    private EMCallBack mCallback;

    private EMMessage(String msgId, Type type, EMMessageBody body, Direct direct, String from,
                      String to) {
        mMsgId = msgId;
        mType = type;
        mBody = body;
        mDirect = direct;
        mFrom = from;
        mTo = to;
        mMsgTime = System.currentTimeMillis();
        mLocalTime = mMsgTime;
    }

    private static EMMessage createSendMessage(Type type, EMMessageBody body, String to) {
        String from = EMClient.getInstance().getCurrentUser();
        return new EMMessage(UUID.randomUUID().toString(), type, body, Direct.SEND,
                from != null ? from : "", to);
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return createSendMessage(Type.TXT, new EMTextMessageBody(content), username);
    }

    /**
     * timeLength in seconds. Null when there is no file at filePath.
     */
    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        if (filePath == null || !new File(filePath).isFile()) {
            return null;
        }
        return createSendMessage(Type.VOICE, new EMVoiceMessageBody(filePath, "", timeLength),
                username);
    }

    /**
     * Null when there is no file at imagePath. The image goes as it is, sendOriginalImage or not.
     */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage,
                                                   String username) {
        if (imagePath == null || !new File(imagePath).isFile()) {
            return null;
        }
        return createSendMessage(Type.IMAGE, new EMImageMessageBody(imagePath, ""), username);
    }

    /** The copy the recipient gets: received now, unread, with the body as the recipient sees it. */
    EMMessage copyForRecipient() {
        EMMessage copy = new EMMessage(mMsgId, mType, mBody.forRecipient(), Direct.RECEIVE, mFrom,
                mTo);
        copy.mChatType = mChatType;
        copy.mStatus = Status.SUCCESS;
        copy.mMsgTime = mMsgTime;
        copy.mUnread = true;
        copy.mAttributes.putAll(mAttributes);
        return copy;
    }

    public String getMsgId() {
        return mMsgId;
    }

    public Type getType() {
        return mType;
    }

    public EMMessageBody getBody() {
        return mBody;
    }

    public Direct direct() {
        return mDirect;
    }

    public synchronized String getFrom() {
        return mFrom;
    }

    synchronized void setFrom(String from) {
        mFrom = from;
    }

    public String getTo() {
        return mTo;
    }

    /**
     * The other side: the group for a group message, else the recipient of a sent message and
     * the sender of a received one.
     */
    public String conversationId() {
        if (mChatType == ChatType.GroupChat || mDirect == Direct.SEND) {
            return mTo;
        }
        return getFrom();
    }

    public synchronized ChatType getChatType() {
        return mChatType;
    }

    public synchronized void setChatType(ChatType chatType) {
        mChatType = chatType;
    }

    public synchronized Status status() {
        return mStatus;
    }

    public synchronized void setStatus(Status status) {
        mStatus = status;
    }

    /** When the message was sent (ms). */
    public synchronized long getMsgTime() {
        return mMsgTime;
    }

    public synchronized void setMsgTime(long msgTime) {
        mMsgTime = msgTime;
    }

    /** When the message was made or received on this device (ms). */
    public synchronized long localTime() {
        return mLocalTime;
    }

    synchronized boolean isUnread() {
        return mUnread;
    }

    synchronized void setUnread(boolean unread) {
        mUnread = unread;
    }

    public synchronized void setAttribute(String attribute, String value) {
        mAttributes.put(attribute, value);
    }

    /** The attribute, or defaultValue when it is not set or not a string. */
    public synchronized String getStringAttribute(String attribute, String defaultValue) {
        Object value = mAttributes.get(attribute);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** A copy of the attributes. */
    public synchronized Map<String, Object> ext() {
        return new HashMap<>(mAttributes);
    }

    public synchronized void setMessageStatusCallback(EMCallBack callback) {
        mCallback = callback;
    }

    synchronized EMCallBack getMessageStatusCallback() {
        return mCallback;
    }
}

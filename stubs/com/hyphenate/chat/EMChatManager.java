// Stand-in for the Hyphenate (Easemob) IM SDK (not served): conversations and sending. With no IM
// server, this plays its part in memory for every user of this process: each user has their own
// conversations; a sent message goes into the sender's conversation and a received copy into the
// recipient's (each group member's, for a group message). A copy that reaches the logged-in user
// goes at once to the message listeners; one for another user waits and goes to the listeners
// when that user next logs in, as offline messages do.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient mClient;
    /** Each user's conversations by conversation id. */
    private final Map<String, Map<String, EMConversation>> mConversations = new HashMap<>();
    /** Messages received by users who were not logged in, oldest first. */
    private final Map<String, List<EMMessage>> mOffline = new HashMap<>();
    private final List<EMMessageListener> mListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        mClient = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        mListeners.remove(listener);
    }

    /**
     * The logged-in user's conversations, by id: the live map, to be read while holding its lock.
     * Empty when nobody is logged in.
     */
    public Map<String, EMConversation> getAllConversations() {
        String user = mClient.getCurrentUser();
        if (user == null) {
            return new HashMap<>();
        }
        return conversationsOf(user);
    }

    /** The logged-in user's conversation with this id, or null. */
    public EMConversation getConversation(String id) {
        String user = mClient.getCurrentUser();
        if (user == null) {
            return null;
        }
        Map<String, EMConversation> conversations = conversationsOf(user);
        synchronized (conversations) {
            return conversations.get(id);
        }
    }

    /**
     * The logged-in user's conversation with this id, made if it is missing and createIfNotExists
     * is set. With nobody logged in, a made conversation belongs to no one and is not kept.
     */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                          boolean createIfNotExists) {
        String user = mClient.getCurrentUser();
        if (user == null) {
            return createIfNotExists ? new EMConversation(id, type) : null;
        }
        return conversationOf(user, id, type, createIfNotExists);
    }

    /**
     * Removes the logged-in user's conversation and its messages (deleteMessages or not: nothing
     * is kept apart from the conversation). False when there was none.
     */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        String user = mClient.getCurrentUser();
        if (user == null) {
            return false;
        }
        Map<String, EMConversation> conversations = conversationsOf(user);
        synchronized (conversations) {
            return conversations.remove(id) != null;
        }
    }

    /**
     * Sends as the logged-in user, answering on the calling thread through the message's status
     * callback: error 201 (not logged in), 2 (not connected), 400 (the file is gone) or 600 (no
     * such group) marks it
     * FAIL; otherwise it is delivered and marked SUCCESS. Once someone is logged in, the message
     * is kept in their conversation either way (once, however often it is sent).
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        String user = mClient.getCurrentUser();
        if (user == null) {
            fail(message, callback, EMClient.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        message.setFrom(user);
        boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
        conversationOf(user, message.getTo(), group
                        ? EMConversation.EMConversationType.GroupChat
                        : EMConversation.EMConversationType.Chat, true)
                .appendMessage(message);
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (!mClient.isConnected()) {
            fail(message, callback, EMClient.NETWORK_ERROR, "Not connected");
            return;
        }

        if (message.getBody() instanceof EMFileMessageBody
                && !((EMFileMessageBody) message.getBody()).upload()) {
            fail(message, callback, EMClient.FILE_NOT_FOUND, "File not found");
            return;
        }
        List<String> recipients;
        if (group) {
            EMGroup emGroup = mClient.groupManager().getGroup(message.getTo());
            if (emGroup == null) {
                fail(message, callback, EMGroupManager.GROUP_INVALID_ID,
                        "Group " + message.getTo() + " does not exist");
                return;
            }
            recipients = emGroup.members();
            recipients.remove(user);
        } else {
            recipients = Collections.singletonList(message.getTo());
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) {
            callback.onSuccess();
        }
        for (String recipient : recipients) {
            deliver(recipient, message.copyForRecipient());
        }
    }

    /** Each of the user's conversations keeps only its newest message loaded. */
    void unloadOlderMessages(String user) {
        Map<String, EMConversation> conversations = conversationsOf(user);
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                conversation.unloadOlder();
            }
        }
    }

    /** Hands the logged-in user the messages that reached them while they were away. */
    void onLogin(String user) {
        List<EMMessage> waiting;
        synchronized (mOffline) {
            waiting = mOffline.remove(user);
        }
        if (waiting != null && !waiting.isEmpty()) {
            notifyReceived(waiting);
        }
    }

    void deliver(String recipient, EMMessage copy) {
        conversationOf(recipient, copy.conversationId(),
                copy.getChatType() == EMMessage.ChatType.GroupChat
                        ? EMConversation.EMConversationType.GroupChat
                        : EMConversation.EMConversationType.Chat, true)
                .appendMessage(copy);
        if (recipient.equals(mClient.getCurrentUser()) && mClient.isConnected()) {
            List<EMMessage> received = new ArrayList<>();
            received.add(copy);
            notifyReceived(received);
        } else {
            synchronized (mOffline) {
                List<EMMessage> waiting = mOffline.get(recipient);
                if (waiting == null) {
                    waiting = new ArrayList<>();
                    mOffline.put(recipient, waiting);
                }
                waiting.add(copy);
            }
        }
    }

    private void notifyReceived(List<EMMessage> messages) {
        for (EMMessageListener listener : mListeners) {
            listener.onMessageReceived(new ArrayList<>(messages));
        }
    }

    private void fail(EMMessage message, EMCallBack callback, int code, String error) {
        message.setStatus(EMMessage.Status.FAIL);
        if (callback != null) {
            callback.onError(code, error);
        }
    }

    private Map<String, EMConversation> conversationsOf(String user) {
        synchronized (mConversations) {
            Map<String, EMConversation> conversations = mConversations.get(user);
            if (conversations == null) {
                conversations = new HashMap<>();
                mConversations.put(user, conversations);
            }
            return conversations;
        }
    }

    private EMConversation conversationOf(String user, String id,
                                          EMConversation.EMConversationType type, boolean create) {
        Map<String, EMConversation> conversations = conversationsOf(user);
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && create) {
                conversation = new EMConversation(id, type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }
}

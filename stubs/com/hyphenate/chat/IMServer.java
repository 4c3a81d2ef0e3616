// Part of the stand-in for the Hyphenate (Easemob) IM SDK, not a class of the SDK: what happens on
// the IM server and on other phones, which this phone's SDK only hears of. The backend's stand-in
// makes the class groups here; the start and the tests use it for a teacher's reply sent from her
// phone, for the same user logging in on another phone, for this phone's network going and for its
// app's process starting anew.
package com.hyphenate.chat;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class IMServer {

    private IMServer() {
    }

    /** The backend makes a group (or gives it a new name and members). */
    public static void createGroup(String groupId, String groupName, List<String> members) {
        EMClient.getInstance().groupManager().putGroup(new EMGroup(groupId, groupName, members));
    }

    /**
     * User from sends a text from their own phone to a user or a group (every member but the
     * sender gets it), with the string attributes their app sets.
     */
    public static void sendText(String from, String to, String text, Map<String, String> attributes) {
        EMMessage message = EMMessage.createTxtSendMessage(text, to);
        message.setFrom(from);
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            message.setAttribute(attribute.getKey(), attribute.getValue());
        }
        EMGroup group = EMClient.getInstance().groupManager().getGroup(to);
        List<String> recipients = Collections.singletonList(to);
        if (group != null) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            recipients = group.members();
            recipients.remove(from);
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        for (String recipient : recipients) {
            EMClient.getInstance().chatManager().deliver(recipient, message.copyForRecipient());
        }
    }

    /** The user logged in on this phone, or null. */
    public static String loggedInUser() {
        return EMClient.getInstance().getCurrentUser();
    }

    /** The user logs in on another phone: this phone, if logged in as them, is logged out (206). */
    public static void logInElsewhere(String user) {
        if (user.equals(EMClient.getInstance().getCurrentUser())) {
            EMClient.getInstance().disconnect(EMClient.USER_LOGIN_ANOTHER_DEVICE);
        }
    }

    /**
     * The app's process on this phone starts anew: the SDK keeps its login and loads each
     * conversation with its newest message only.
     */
    public static void appRestarted() {
        String user = loggedInUser();
        if (user != null) {
            EMClient.getInstance().chatManager().unloadOlderMessages(user);
        }
    }

    /** This phone's network goes (its IM connection drops, 2) or comes back (it connects again). */
    public static void setNetworkDown(boolean down) {
        EMClient.getInstance().setNetworkDown(down);
    }
}

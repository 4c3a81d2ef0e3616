// Stand-in for the Hyphenate (Easemob) IM SDK (not served): the groups the IM server knows. On a
// phone, groups are made on the server by the app's backend; here the backend's stand-in makes
// them through IMServer. The table starts empty; a group that is not in it is reported as not
// existing (EMError.GROUP_INVALID_ID, 600).
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
    static final int GROUP_INVALID_ID = 600;

    private final EMClient mClient;
    private final Map<String, EMGroup> mGroups = new LinkedHashMap<>();

    EMGroupManager(EMClient client) {
        mClient = client;
    }

    /** Makes the group, or gives it its new name and members (IMServer). */
    synchronized void putGroup(EMGroup group) {
        mGroups.put(group.getGroupId(), group);
    }

    public synchronized EMGroup getGroup(String groupId) {
        return mGroups.get(groupId);
    }

    /** The logged-in user's groups; none when nobody is logged in. */
    public synchronized List<EMGroup> getAllGroups() {
        List<EMGroup> groups = new ArrayList<>();
        String user = mClient.getCurrentUser();
        if (user != null) {
            for (EMGroup group : mGroups.values()) {
                if (group.members().contains(user)) {
                    groups.add(group);
                }
            }
        }
        return groups;
    }

    /**
     * Answers on the calling thread: the group, or an error when nobody is logged in or the
     * group does not exist.
     */
    public void asyncGetGroupFromServer(String groupId, EMValueCallBack<EMGroup> callback) {
        if (mClient.getCurrentUser() == null) {
            callback.onError(EMClient.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        EMGroup group = getGroup(groupId);
        if (group == null) {
            callback.onError(GROUP_INVALID_ID, "Group " + groupId + " does not exist");
        } else {
            callback.onSuccess(group);
        }
    }
}

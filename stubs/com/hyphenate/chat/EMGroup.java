// Stand-in for the Hyphenate (Easemob) IM SDK (not served): a chat group, its id, name and
// members.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    private final String mGroupId;
    private final String mGroupName;
    private final List<String> mMembers;

    EMGroup(String groupId, String groupName, List<String> members) {
        mGroupId = groupId;
        mGroupName = groupName;
        mMembers = new ArrayList<>(members);
    }

    public String getGroupId() {
        return mGroupId;
    }

    public String getGroupName() {
        return mGroupName;
    }

    List<String> members() {
        return new ArrayList<>(mMembers);
    }
}

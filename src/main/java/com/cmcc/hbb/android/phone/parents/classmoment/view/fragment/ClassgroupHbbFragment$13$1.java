/*
 * Orders upload progress events by their entity's created_at, newest first.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

import java.util.Comparator;

@SuppressWarnings("ALL")
class ClassgroupHbbFragment$13$1 implements Comparator<UploadProgressEvent> {
    final ClassgroupHbbFragment$13 listener;

    ClassgroupHbbFragment$13$1(ClassgroupHbbFragment$13 listener) {
        this.listener = listener;
    }

    public int compare(UploadProgressEvent lhs, UploadProgressEvent rhs) {
        boolean lhsNewer = true;
        // Example: lhs 200, rhs 100 skips this block and returns -1, placing lhs first; lhs 100,
        // rhs 200 returns 1; equal values return 0.
        if (lhs.entity.getCreated_at() <= rhs.entity.getCreated_at()) {
            if (lhs.entity.getCreated_at() >= rhs.entity.getCreated_at()) {
                return 0;
            }
            lhsNewer = false;
        }
        return lhsNewer ? -1 : 1;
    }
}

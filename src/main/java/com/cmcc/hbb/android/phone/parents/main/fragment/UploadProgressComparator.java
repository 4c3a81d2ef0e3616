/*
 * Orders upload progress events by their entity's created_at, newest first.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

import java.util.Comparator;

class UploadProgressComparator implements Comparator<UploadProgressEvent> {
    final UploadClickListener outer;

    UploadProgressComparator(UploadClickListener outer) {
        this.outer = outer;
    }

    @Override
    public int compare(UploadProgressEvent lhs, UploadProgressEvent rhs){
        // Comparing rather than subtracting avoids overflow. For example, 200 vs 100 gives -1, so
        // 200 sorts first, and equal times give 0.
        if (lhs.entity.getCreated_at() > rhs.entity.getCreated_at()) {
            return -1;
        }
        return lhs.entity.getCreated_at() < rhs.entity.getCreated_at() ? 1 : 0;
    }
}

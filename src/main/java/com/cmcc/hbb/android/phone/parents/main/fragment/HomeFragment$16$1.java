/*
 * Orders upload progress events newest first: a larger entity creation time sorts earlier, so 200
 * against 100 gives -1, and equal times return 0.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

import java.util.Comparator;

class HomeFragment$16$1 implements Comparator<UploadProgressEvent> {


    final HomeFragment$16 owner;

    HomeFragment$16$1(HomeFragment$16 owner) {
        this.owner = owner;
    }

    public int compare(UploadProgressEvent uploadProgressEvent, UploadProgressEvent uploadProgressEvent1) {
        return uploadProgressEvent.entity.getCreated_at() > uploadProgressEvent1.entity.getCreated_at()?-1:(uploadProgressEvent.entity.getCreated_at() < uploadProgressEvent1.entity.getCreated_at()?1:0);
    }

}

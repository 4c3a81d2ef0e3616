package com.telvavex.hbb.domain.teaching;

import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyActivityReqEn;
import com.telvavex.hbb.domain.teaching.requestentity.AddHomeWorkReqEn;

import rx.Observable;

/**
 * Family activities of the child's class (亲子活动): the list by the user's status, one activity in
 * full, handing in and deleting homework, marking a course seen; and the teacher's side:
 * publishing and deleting an activity, reading its homework.
 */
public interface TeachingRepo {

    /**
     * A page of List&lt;FamilyActivityEntity&gt; of the status (0 not done, 1 done), newest first:
     * from the server, or older than min_activity_id (an updated_at) when given. max_create_ts "0"
     * asks for the newest page.
     */
    Observable getFamilyActivityList(String max_create_ts, String min_activity_id, int status);

    /** The ActivityDetailEntity; a deleted activity fails with TipException code 3. */
    Observable getFamilyActivityDetail(String activity_id);

    /** Uploads the pictures and hands the homework in; emits a ResponseEntity. */
    Observable submitHomework(AddHomeWorkReqEn reqEn);

    /** Deletes the user's homework; emits a ResponseEntity. */
    Observable delHomework(String homework_id);

    /** Marks a course activity seen (done). */
    Observable updateFamilyActivityStatus(String activity_id);

    /** Drops the school-bus messages kept on the phone (the bus screen shows them all). */
    Observable clearParentBusAttendanceMessage();

    /** A teacher publishes an activity to the class; emits a ResponseEntity. */
    Observable pubFamilyActivity(AddFamilyActivityReqEn reqEn);

    /** A teacher deletes an activity of the class; emits a ResponseEntity. */
    Observable delFamilyActivity(String activity_id);

    /** A teacher has read the homework handed in for an activity; emits a ResponseEntity. */
    Observable teacherUpdateReadStatus(String activity_id);
}

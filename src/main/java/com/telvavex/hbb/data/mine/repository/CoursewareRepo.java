package com.telvavex.hbb.data.mine.repository;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;

import rx.Observable;

/**
 * 课件收藏: collected courseware, from the server (N) or the phone's copy (L).
 */
public interface CoursewareRepo {

    /** Adds the address; emits the server's reply. */
    Observable addToCourseCollection(AddCollectionReqEn collectionReqEn);

    /** Emits a page of CollectionEntity from the server (first page when minPos is empty). */
    Observable getCoursewareListN(String user_id, String minPos);

    /** Emits the stored courseware list of the user. */
    Observable getCoursewareListL(String user_id);

    /** Moves the item from the courseware list to the collection; emits the BaseResponse. */
    Observable moveToCollection(CollectionEntity entity);

    /** Deletes the courseware item; emits the BaseResponse. */
    Observable delCourseware(String collection_id);
}

package com.telvavex.hbb.data.mine.repository;

import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;

import rx.Observable;

/**
 * 收藏夹: the user's collected addresses, from the server (N) or the phone's copy (L).
 */
public interface CollectionRepo {

    /** Adds the address; emits the server's reply. */
    Observable addOneCollection(AddCollectionReqEn collectionReqEn);

    /** Emits a page of CollectionEntity from the server (first page when minPos is empty). */
    Observable getCollectionListN(String user_id, String minPos);

    /** Emits the stored CollectionEntity list of the user. */
    Observable getCollectionListL(String user_id);

    /** Deletes the collected item; emits the BaseResponse. */
    Observable delCollection(String collection_id);
}

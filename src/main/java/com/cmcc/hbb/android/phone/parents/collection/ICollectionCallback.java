/*
 * Receives the outcome of loading one page of collections: the rows, an error, or nothing.
 */
package com.cmcc.hbb.android.phone.parents.collection;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;

import java.util.List;

/** A page of the user's collections. */
public interface ICollectionCallback {
    void onSuccess(List<CollectionEntity> datas);

    void onFailed(Throwable throwable);

    void onEmpty();
}

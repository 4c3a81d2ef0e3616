/*
 * Click handler bound to one image cell: when the owner has a listener, it passes the owner's
 * image URLs and this cell's index to it.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.view.View;

import com.telvavex.hbb.domain.common.responseentity.ImagesSourceEntity;

import java.util.ArrayList;
import java.util.List;

class ImageClickListener implements View.OnClickListener {

    final FlowPictureLayout owner;
    final int position;

    @Override
    public void onClick(View v) {
        if (owner.mOnImageClickListener != null) {
            List<String> imageUrls;
            // status 0: images given as plain urls
            if (owner.status == 0) {
                // Passes the owner's own list, so a later setImageUrls call clears what the
                // receiver holds.
                imageUrls = owner.mImageUrls;
            } else {
                // Builds the list from raw entity paths, without the domain prefix that
                // loadImageUrl adds for display.
                imageUrls = new ArrayList<>();
                for (ImagesSourceEntity entity : owner.mImagesSourceEntities) {
                    imageUrls.add(entity.getPath());
                }
            }
            owner.mOnImageClickListener.onClick(imageUrls, position);
        }
    }

    ImageClickListener(FlowPictureLayout owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}

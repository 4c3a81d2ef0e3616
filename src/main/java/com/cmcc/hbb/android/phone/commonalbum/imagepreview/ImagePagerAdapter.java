package com.cmcc.hbb.android.phone.commonalbum.imagepreview;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.List;

/**
 * One full-size picture per page, fitted into the screen. Items are file paths or addresses
 * (http, file, content ...), mixed as they come.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final List<String> mImages;
    private final View.OnClickListener mOnImageClick;

    /** @param onImageClick told of a tap on a picture, may be null */
    public ImagePagerAdapter(List<String> images, View.OnClickListener onImageClick) {
        mImages = images;
        mOnImageClick = onImageClick;
    }

    public static Uri toUri(String image) {
        if (image == null) {
            return Uri.EMPTY;
        }
        return image.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*") ? Uri.parse(image) : Uri.fromFile(new File(image));
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView image = new SimpleDraweeView(container.getContext(),
                new GenericDraweeHierarchyBuilder(container.getResources())
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).build());
        image.setImageURI(toUri(mImages.get(position)));
        if (mOnImageClick != null) {
            image.setOnClickListener(mOnImageClick);
        }
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after a removal, so none shows a picture that moved.
        return POSITION_NONE;
    }
}

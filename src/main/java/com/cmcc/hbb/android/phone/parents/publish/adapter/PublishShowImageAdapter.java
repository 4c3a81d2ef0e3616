package com.cmcc.hbb.android.phone.parents.publish.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The pictures picked for a moment (local file paths), in the order picked, followed by an "add"
 * cell while fewer than MAX_IMAGES are picked. A tap on a picture or on the add cell is reported.
 */
public class PublishShowImageAdapter extends BaseAdapter {
    public static final int MAX_IMAGES = 50;

    private final Context mContext;
    private final ArrayList<String> mImages = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public PublishShowImageAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** The picked pictures (the adapter's own list). */
    public ArrayList<String> getDatas() {
        return mImages;
    }

    public int getImagesSize() {
        return mImages.size();
    }

    public boolean contains(String path) {
        return mImages.contains(path);
    }

    public void add(String path) {
        if (path != null && !mImages.contains(path)) {
            mImages.add(path);
            notifyDataSetChanged();
        }
    }

    /** Adds the pictures not picked yet, in their order. */
    public void addAll(List<String> paths) {
        if (paths != null) {
            for (String path : paths) {
                if (path != null && !mImages.contains(path)) {
                    mImages.add(path);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void remove(List<String> paths) {
        if (paths != null && mImages.removeAll(paths)) {
            notifyDataSetChanged();
        }
    }

    /** Replaces the pictures (after a preview where some may have been removed); null keeps them. */
    public void replaceAll(List<String> paths) {
        if (paths != null) {
            mImages.clear();
            mImages.addAll(paths);
            notifyDataSetChanged();
        }
    }

    /** Drops the pictures whose files are gone (deleted while the screen was in the background). */
    public void checkImageFileExist() {
        boolean changed = false;
        Iterator<String> iterator = mImages.iterator();
        while (iterator.hasNext()) {
            if (!new File(iterator.next()).exists()) {
                iterator.remove();
                changed = true;
            }
        }
        if (changed) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mImages.size() < MAX_IMAGES ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public Object getItem(int position) {
        return position < mImages.size() ? mImages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.listitem_publish_image, parent, false);
        SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.sdvPublishImage);
        final boolean isAddCell = position >= mImages.size();
        if (isAddCell) {
            image.setImageURI((Uri) null);
            image.setBackgroundResource(R.drawable.misc_shape_add_image);
        } else {
            image.setBackgroundResource(0);
            image.setImageURI(Uri.fromFile(new File(mImages.get(position))));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener == null) {
                    return;
                }
                if (isAddCell) {
                    mOnItemClickListener.onAddClick();
                } else {
                    mOnItemClickListener.onImageClick(position);
                }
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onImageClick(int position);

        void onAddClick();
    }
}

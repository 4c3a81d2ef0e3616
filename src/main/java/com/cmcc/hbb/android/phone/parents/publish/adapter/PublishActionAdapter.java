/*
 * Keeps PublishAction entries in the order they were added and shows each as an icon with its
 * text. Both add and remove refresh the view at once. getItem returns the action at a position.
 */
package com.cmcc.hbb.android.phone.parents.publish.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;

import java.util.ArrayList;
import java.util.List;

/** The actions of the publish window (take a photo, pick from the album, record a video). */
public class PublishActionAdapter extends BaseAdapter {
    private final List<PublishAction> mActions = new ArrayList<>();

    public void add(PublishAction action) {
        // There is no duplicate check, so an action added twice shows twice.
        mActions.add(action);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // An out-of-range position is ignored, with no refresh.
        if (position >= 0 && position < mActions.size()) {
            mActions.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mActions.size();
    }

    @Override
    public PublishAction getItem(int position) {
        return mActions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift after a remove.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is refilled below, so its icon and text always match the current
        // position.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_publish_action, parent, false);
        PublishAction action = mActions.get(position);
        ((ImageView) view.findViewById(R.id.ivActionIcon)).setImageResource(action.iconResId);
        ((TextView) view.findViewById(R.id.tvActionText)).setText(action.textResId);
        return view;
    }

    /** One action: its icon and its text. */
    public static class PublishAction {
        /**
         * Drawable and string resource ids, fixed by the constructor.
         */
        public final int iconResId;
        public final int textResId;

        public PublishAction(int iconResId, int textResId) {
            this.iconResId = iconResId;
            this.textResId = textResId;
        }
    }
}

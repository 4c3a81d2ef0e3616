/*
 * Feeds an ExpandableListView with one group row per class and one child row per teacher of that
 * class. swapData fills two stores: the class list, which sets group order and count, and a map
 * from class id to teachers. teachersOf looks up that map whenever a group's children are counted
 * or fetched. Group rows show the class name; child rows show the teacher's name and round avatar
 * and pass a tap to the listener given to setOnItemListener.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Teachers to chat with, one group per class (in the order of the class list), the teachers of a
 * class as its children. A tap on a teacher goes to OnItemListener.
 */
public class CommunicateImAdapter extends BaseExpandableListAdapter {

    public interface OnItemListener {
        void onClick(TeacherEntity entity);
    }

    private final Context mContext;
    /**
     * Sets group order and count: group n is mClasses.get(n).
     */
    private final List<ClassEntity> mClasses = new ArrayList<>();
    /**
     * Keyed by ClassEntity.getClass_id(); teachers filed under an id that no class in mClasses has
     * are never shown.
     */
    private final Map<String, List<TeacherEntity>> mTeachers = new HashMap<>();
    /**
     * May stay null, in which case taps on teachers do nothing.
     */
    private OnItemListener mOnItemListener;

    public CommunicateImAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    /** Replaces the classes and their teachers (copies of both). */
    public void swapData(Map<String, List<TeacherEntity>> teachers, List<ClassEntity> classes) {
        // Both stores are cleared first, so a null argument leaves that side empty rather than
        // keeping the old data.
        mClasses.clear();
        mTeachers.clear();
        if (classes != null) {
            mClasses.addAll(classes);
        }
        if (teachers != null) {
            mTeachers.putAll(teachers);
        }
        notifyDataSetChanged();
    }

    /** How many classes are shown. */
    public int getDataSize() {
        return mClasses.size();
    }

    private List<TeacherEntity> teachersOf(int groupPosition) {
        // A class with no entry in the map gets a fresh empty list, so its group still shows, with
        // zero children, instead of failing.
        List<TeacherEntity> teachers = mTeachers.get(mClasses.get(groupPosition).getClass_id());
        return teachers == null ? new ArrayList<TeacherEntity>() : teachers;
    }

    @Override
    public int getGroupCount() {
        return mClasses.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return teachersOf(groupPosition).size();
    }

    @Override
    public ClassEntity getGroup(int groupPosition) {
        return mClasses.get(groupPosition);
    }

    @Override
    public TeacherEntity getChild(int groupPosition, int childPosition) {
        return teachersOf(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which shift when swapData replaces the data, so hasStableIds
        // returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Unique only within its group; BaseExpandableListAdapter combines it with the group id to
        // tell children of different groups apart.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is; the class name is set on every call so a reused
            // row never keeps an old name.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.msg_listitem_im_class, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.msg_tv_class_name)).setText(getGroup(groupPosition).getClass_name());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.msg_listitem_im_teacher, parent, false);
        }
        final TeacherEntity teacher = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.msg_tv_teacher_name)).setText(teacher.getUser_display_name());
        FrescoImageUtils.loadCircleImage((SimpleDraweeView) convertView.findViewById(R.id.msg_sdv_teacher_avatar),
                teacher.getUser_display_name(), teacher.getUser_avatar());
        // Set again on each bind so a recycled row reports the teacher it shows now, not the one
        // it was built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemListener != null) {
                    mOnItemListener.onClick(teacher);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Lets the list treat teacher rows as tappable.
        return true;
    }
}

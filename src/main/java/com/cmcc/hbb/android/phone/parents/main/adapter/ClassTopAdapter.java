/*
 * A vlayout section showing one block at the top of the class screen with the class name and
 * school name. The layout helper passed in decides where vlayout places the block. Both texts are
 * read from global state at bind time.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.parents.R;

/**
 * vlayout section at the top of the class screen: one block naming the class and its school.
 */
public class ClassTopAdapter extends DelegateAdapter.Adapter<ClassTopAdapter.ViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;

    public ClassTopAdapter(Context context, LayoutHelper layoutHelper) {
        mContext = context;
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The same helper passed to the constructor is returned, and vlayout lays out this section
        // with it.
        return mLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.maina_listitem_class_top, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both values are read from static fields at bind time. Nothing here calls notify, so a
        // change in class or student shows only when this section is bound again.
        holder.tvClassName.setText(GlobalConstants.className);
        StudentEntity student = ParentConstant.currentActiveStudent;
        // With no active student, the school name is blank instead of the call failing on null.
        holder.tvSchoolName.setText(student == null ? "" : student.getSchool_name());
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the data.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvClassName;
        final TextView tvSchoolName;

        ViewHolder(View itemView) {
            super(itemView);
            tvClassName = (TextView) itemView.findViewById(R.id.tvClassName);
            tvSchoolName = (TextView) itemView.findViewById(R.id.tvSchoolName);
        }
    }
}

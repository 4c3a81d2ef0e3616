/*
 * Loads the child's classes and their teachers through IntegralPresenter, flattens them into one
 * row list in TeacherAdapter and hands the picked teacher back to the caller. loadTeachers needs
 * both the EmptyLayout made in initViews and the presenter made in bindData. It runs once from
 * bindData and again from the empty and error buttons. Each load moves the EmptyLayout through
 * loading and then content, empty or error. Backing out through the title bar finishes without a
 * result, so the caller sees RESULT_CANCELED.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.integral.R;
import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.model.ClassTeacherEntity;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.util.DataExceptionUtils;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IClassTeacherListCallback;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the teacher to reward: the teachers of the child's classes, class by class, each class's
 * teachers under their name's first letter. A tap returns the teacher as the "teacher_entity"
 * extra with RESULT_OK.
 */
public class ClassTeacherSelectActivity extends BaseIntegralActivity {
    /**
     * Callers read the picked teacher from the result Intent under this key.
     */
    public static final String RESULT_TEACHER_ENTITY = "teacher_entity";

    private ColorTitleBar titleBar;
    private RecyclerView recyclerView;
    private EmptyLayout mEmptyLayout;
    private IntegralPresenter mPresenter;
    private TeacherAdapter mAdapter;

    /**
     * The picked teacher reaches the caller's onActivityResult under the given requestCode.
     */
    public static void showActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ClassTeacherSelectActivity.class), requestCode);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_class_teacher_select;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mAdapter = new TeacherAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Created after recyclerView has its adapter; every state change in loadTeachers goes
        // through this object.
        mEmptyLayout = new EmptyLayout(this, recyclerView);
        mEmptyLayout.setEmptyMessage(getString(R.string.misc_empty_class_teachers));
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                // Only the back area is handled; finishing without setResult leaves the result as
                // RESULT_CANCELED.
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
        // One listener serves both the empty and error buttons, so either one reruns the whole
        // load from the loading state.
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTeachers();
            }
        };
        mEmptyLayout.setEmptyButtonClickListener(retry);
        mEmptyLayout.setErrorButtonClickListener(retry);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The RxLifecycle transformer ends the request at DESTROY, so callbacks stop once the
        // activity is destroyed. It must exist before loadTeachers runs on the next line.
        mPresenter = new IntegralPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        loadTeachers();
    }

    private void loadTeachers() {
        // Switches to the loading state before each request, including retries from the empty or
        // error buttons.
        mEmptyLayout.showLoading();
        mPresenter.getClassTeachers(new IClassTeacherListCallback() {
            @Override
            public void onSuccess(ClassTeacherEntity classTeacherEntity) {
                mAdapter.setData(classTeacherEntity);
                // Checked after setData because classes without teachers are dropped, so a reply
                // with classes can still give zero rows.
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.showEmpty();
                } else {
                    mEmptyLayout.showContent();
                }
            }

            @Override
            public void onEmpty() {
                // The adapter is not cleared here, so rows from an earlier load stay in it behind
                // the empty state.
                mEmptyLayout.showEmpty();
            }

            @Override
            public void onFailed(Throwable throwable) {
                // A true result from showException picks the network message; any other failure
                // gets the generic load-error message.
                if (DataExceptionUtils.showException(throwable)) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            }
        });
    }

    private void onTeacherPicked(TeacherEntity teacher) {
        Intent data = new Intent();
        data.putExtra(RESULT_TEACHER_ENTITY, teacher);
        // RESULT_OK with the extra tells the caller a teacher was chosen; finish then delivers it.
        setResult(RESULT_OK, data);
        finish();
    }

    /** Rows: a class name, then that class's teachers with a letter heading where it changes. */
    private class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.RowHolder> {
        /**
         * Used only to inflate row layouts.
         */
        private final Context mContext;
        /** Each row is a ClassEntity (heading) or a TeacherEntity. */
        private final List<Object> mRows = new ArrayList<>();

        TeacherAdapter(Context context) {
            mContext = context;
        }

        /**
         * Rebuilds the rows from scratch. For each class, in the reply's order, its teachers are
         * looked up by class_id; if there are any, the class heading goes in, followed by those
         * teachers in list order. Example: classes A (id 1) and B (id 2) with map {1: [Li, Liu],
         * 2: []} give rows [A, Li, Liu]; B is dropped. A teacher listed under two classes appears
         * once under each. If either the class list or the map is null, the result is zero rows.
         */
        void setData(ClassTeacherEntity entity) {
            mRows.clear();
            List<ClassEntity> classes = entity.getClassEntities();
            if (classes != null && entity.getTeacherEntity() != null) {
                for (ClassEntity classEntity : classes) {
                    List<TeacherEntity> teachers = entity.getTeacherEntity().get(classEntity.getClass_id());
                    if (teachers == null || teachers.isEmpty()) {
                        continue;
                    }
                    mRows.add(classEntity);
                    mRows.addAll(teachers);
                }
            }
            // Whole-list refresh, since any row may have moved.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_class_teacher, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            // Holders are reused between heading and teacher rows, so each branch sets every
            // view's visibility and the click listener.
            Object row = mRows.get(position);
            if (row instanceof ClassEntity) {
                holder.tvClassName.setVisibility(View.VISIBLE);
                holder.tvClassName.setText(((ClassEntity) row).getClass_name());
                holder.tvLetter.setVisibility(View.GONE);
                holder.teacherRow.setVisibility(View.GONE);
                // Clears a listener left by a teacher row this holder showed before.
                holder.itemView.setOnClickListener(null);
                return;
            }
            final TeacherEntity teacher = (TeacherEntity) row;
            // position - 1 always exists here, because setData puts a class heading before any
            // teacher, so no teacher sits at position 0.
            Object previous = mRows.get(position - 1);
            // The letter shows when the row above is a heading or a teacher with a different
            // getNamePinYin value; TextUtils.equals treats two nulls as equal. Example: rows [A,
            // Li "L", Liu "L", Wang "W"] show L above Li, none above Liu and W above Wang. Only
            // neighbours are compared, so a letter repeats if a class's teachers are not grouped
            // by it.
            boolean newLetter = !(previous instanceof TeacherEntity)
                    || !TextUtils.equals(((TeacherEntity) previous).getNamePinYin(), teacher.getNamePinYin());
            holder.tvClassName.setVisibility(View.GONE);
            holder.tvLetter.setVisibility(newLetter ? View.VISIBLE : View.GONE);
            // Text is set even when hidden, so the view never keeps an earlier teacher's letter.
            holder.tvLetter.setText(teacher.getNamePinYin());
            holder.teacherRow.setVisibility(View.VISIBLE);
            holder.tvName.setText(teacher.getUser_display_name());
            FrescoImageUtils.loadCircleImage(holder.sdvAvatar, teacher.getUser_display_name(),
                    FileUrlUtils.getImageUrlWithDomain(teacher.getUser_avatar()));
            // The final teacher lets the listener return this row's teacher; the new listener
            // replaces any listener left from the holder's previous row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTeacherPicked(teacher);
                }
            });
        }

        class RowHolder extends RecyclerView.ViewHolder {
            TextView tvClassName;
            TextView tvLetter;
            View teacherRow;
            SimpleDraweeView sdvAvatar;
            TextView tvName;

            /**
             * Looks up the five views once per holder; a single layout serves both row kinds
             * through visibility.
             */
            RowHolder(View itemView) {
                super(itemView);
                tvClassName = (TextView) itemView.findViewById(R.id.tvClassName);
                tvLetter = (TextView) itemView.findViewById(R.id.tvLetter);
                teacherRow = itemView.findViewById(R.id.llTeacher);
                sdvAvatar = (SimpleDraweeView) itemView.findViewById(R.id.sdvAvatar);
                tvName = (TextView) itemView.findViewById(R.id.tvName);
            }
        }
    }
}

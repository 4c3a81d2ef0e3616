/*
 * Shows a class-group feed for the type passed in its arguments, on top of BaseClassGroupFragment.
 * getFragment stores the type in a Bundle, initParams reads it into mClassGroupType, and
 * getAdapter passes it to a ClassGroupGrowupECWAdapter. registerListener routes item actions from
 * the adapter. A like goes to the presenter with an OptCallback, which shows a loading dialog and,
 * on success, tells the adapter to update the liked row.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.BaseClassGroupAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.ClassGroupGrowupECWAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.util.MomentShareUtils;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOptCallback;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

public class ClassGroupGroupupECWFragment extends BaseClassGroupFragment {

    //班级群 班级制
    private static final String PARAM_CLASS_GROUP_TYPE = "param_class_group_type";

    /**
     * The type must be supplied through this factory, because initParams reads it from
     * getArguments, which is null for a fragment built with new alone.
     */
    public static Fragment getFragment(int classGroupType) {
        ClassGroupGroupupECWFragment fragment = new ClassGroupGroupupECWFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_CLASS_GROUP_TYPE, classGroupType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initParams() {
        super.initParams();
        mClassGroupType = this.getArguments().getInt(PARAM_CLASS_GROUP_TYPE);
    }

    @Override
    public BaseClassGroupAdapter getAdapter() {
        // Reads mClassGroupType, so the value set in initParams decides which feed type the
        // adapter shows.
        return new ClassGroupGrowupECWAdapter(getContext(), mClassGroupType);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        mAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<ClassGroupEntity>() {
            @Override
            public void onOpt(View v, ClassGroupEntity entity, int optType, int position) {
                // Item actions: transmit shares, comment and the item open the detail page, like
                // likes. Other codes are ignored.
                if (optType == ClassGroupGrowupECWAdapter.OPT_TYPE_TRANSMIT) {
                    MomentShareUtils.momentShare(getActivity(), entity,"classmoment");
                } else if (optType == ClassGroupGrowupECWAdapter.OPT_TYPE_COMMENT) {
                    ClassGroupDetailActivity.showActivity(getContext(), entity);
                } else if (optType == ClassGroupGrowupECWAdapter.OPT_TYPE_LIKE) {
                    handleThumbups(entity, position);
                } else if (optType == BaseClassGroupAdapter.OPT_TYPE_ITEM) {
                    ClassGroupDetailActivity.showActivity(getContext(), entity);
                }
            }
        });
    }

    private void handleThumbups(ClassGroupEntity entity, int position) {
        // 0 sends a like with 3 stored as the callback's type; 1 only shows a toast because a like
        // cannot be withdrawn; any other value does nothing.
        int aleadyThumbup = entity.getAlready_thumbup();
        if (aleadyThumbup == 0) {
            mPresenter.thumbups(entity.getMoment_id(), new OptCallback(position, 3, entity));
        } else if (aleadyThumbup == 1) {
            // 点赞后 ，不能再点 取消赞 仅ui改变
            SingletonToastUtils.showLongToast(R.string.already_zan);
        }
    }

    /**
     * Shows the loading dialog as soon as it is constructed, so each instance must go with a
     * request that ends in onSuccess or onFailed to dismiss it. Success casts mAdapter to the type
     * getAdapter returns; failure only closes the dialog and leaves the row as it was.
     */
    private class OptCallback implements IOptCallback {
        private ClassGroupEntity mEntity;
        private int mOptType;
        private int mPostion;

        public OptCallback(int position, int optType, ClassGroupEntity entity) {
            mEntity = entity;
            mOptType = optType;
            mPostion = position;
            mLoadingDialog.show(R.string.submitting);
        }

        @Override
        public void onSuccess(CommonDataResponse commonBaseResponse) {
            ClassGroupGrowupECWAdapter classGroupECWAdapter = (ClassGroupGrowupECWAdapter) mAdapter;
            // The adapter updates the row at the stored position before the dialog closes.
            classGroupECWAdapter.thumbupsSuccess(mEntity, mPostion);
            mLoadingDialog.dismiss();
        }

        @Override
        public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();
        }

    }
}

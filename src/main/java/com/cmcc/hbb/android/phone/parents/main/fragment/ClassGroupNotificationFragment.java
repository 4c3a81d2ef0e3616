/*
 * Shows the class-group notification list. initParams fixes mClassGroupType to 2, and getAdapter
 * builds a ClassGroupNotificationAdapter with the same 2, so the two must change together. Tapping
 * confirm-receipt sends the request through mPresenter with a ConfirmReceiptsCallback. The
 * callback shows a loading dialog while the request runs and, on success, has the adapter mark the
 * row at that position.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.BaseClassGroupAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.ClassGroupNotificationAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOptCallback;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

public class ClassGroupNotificationFragment extends BaseClassGroupFragment {

    /**
     * No arguments are needed because initParams fixes the type.
     */
    public static Fragment getFragment() {
        ClassGroupNotificationFragment fragment = new ClassGroupNotificationFragment();
        return fragment;
    }

    @Override
    protected void initParams() {
        super.initParams();
        mClassGroupType = 2; //班级群通知
    }

    @Override
    public BaseClassGroupAdapter getAdapter() {
        return new ClassGroupNotificationAdapter(getContext(), 2);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        mAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<ClassGroupEntity>() {
            @Override
            public void onOpt(View v, ClassGroupEntity entity, int optType, int position) {
                // Confirm-receipt confirms the receipt and the item opens the detail page; other
                // codes are ignored. The moment id fills both of the first two arguments.
                if (optType == ClassGroupNotificationAdapter.OPT_TYPE_CONFIRM_RECEIPT) {
                    //确认回执
                    mPresenter.confirmReceipts(entity.getMoment_id(), entity.getMoment_id(), entity.getCreator_id(),new ConfirmReceiptsCallback(entity, position));
                } else if (optType == BaseClassGroupAdapter.OPT_TYPE_ITEM) {
                    ClassGroupDetailActivity.showActivity(getContext(), entity);
                }
            }
        });
    }

    /**
     * Opens the loading dialog in its constructor, and both outcomes dismiss it. Only success
     * updates the list, casting mAdapter to the ClassGroupNotificationAdapter that getAdapter
     * builds; failure leaves the row unchanged.
     */
    class ConfirmReceiptsCallback implements IOptCallback {
        private ClassGroupEntity mEntity;

        private int mPosition;

        public ConfirmReceiptsCallback(ClassGroupEntity entity, int position) {
            this.mEntity = entity;
            mPosition = position;
            mLoadingDialog.show(R.string.submitting);
        }

        @Override
        public void onSuccess(CommonDataResponse commonBaseResponse) {
            ClassGroupNotificationAdapter adapter = (ClassGroupNotificationAdapter) mAdapter;
            // The row is updated before the dialog closes, so the list already shows the
            // confirmation when the dialog is gone.
            adapter.confirmReceiptSuccess(mEntity, mPosition);
            mLoadingDialog.dismiss();
        }

        @Override
        public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();
        }
    }
}

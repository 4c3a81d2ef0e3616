/*
 * Lets the user edit their display name and save it. The caller starts it with the old name under
 * PARAM_CHANGE_NAME. initViews shows that name truncated and sets up the Save item. Save runs
 * checkName, which validates the text and stores it in mNewName. confirmData then sends mNewName
 * through ChangePersonInfoPresenter, and the inner callback reports the outcome. On success the
 * new name goes back to the caller under the same key, and a PhotoNameUpdateEvent is posted.
 */
package com.cmcc.hbb.android.phone.parents.settings.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IChangePersonInfoView;
import com.cmcc.hbb.android.phone.parents.settings.presenter.ChangePersonInfoPresenter;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.RegexUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.setting.event.PhotoNameUpdateEvent;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 修改名字
 */

public class ChangeNameActivity extends BaseParentsActivity {

    /**
     * One key serves for both the incoming old name and the returned new name.
     */
    public static final String PARAM_CHANGE_NAME = "select_name";

    //名字最大长度
    private static final int NAME_MAX_LENGTH = 10;

    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.ivClear)
    ImageView ivClear;

    private LoadingDialog mLoadingDialog;
    private View mTitleBarRightView;

    private String mNewName;
    private String mOldName;

    /**
     * 启动界面
     */
    public static void showActivityForResult(Activity context, int requestCode, String oldname) {
        // The caller's onActivityResult receives requestCode, with the new name in the result data
        // on success.
        Intent intent = new Intent(context, ChangeNameActivity.class);
        intent.putExtra(PARAM_CHANGE_NAME, oldname);
        context.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void initParams() {
        mOldName = getIntent().getStringExtra(PARAM_CHANGE_NAME);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.title_me_name_change)));
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(getString(R.string.save), R.color.sel_titlebar_right_text_color));
        mTitleBarRightView = titleBar.findViewById(R.id.right_layout);

        // The old name is cut through substring2Length to NAME_MAX_LENGTH before display. The
        // cursor is placed at the end of the shown text.
        String nickName = StringUtils.substring2Length(mOldName, NAME_MAX_LENGTH);
        etName.setText(nickName);
        etName.setSelection(nickName.length());
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {

            @Override
            public void onItemClick(BaseTitleBar titleBar, int id) {
                switch (id) {
                    case R.id.left_layout:
                        finish();
                        break;

                    case R.id.right_layout:
                        // Save submits only when checkName returns true. checkName itself closes
                        // the screen when the name is unchanged.
                        if (checkName()) {
                            confirmData();
                        }
                        break;
                }
            }
        });

        ivClear.setOnClickListener(new ClearClickListener(this));
    }

    /**
     * Side effect: stores the field text in mNewName, which confirmData and onSuccess later read.
     * Empty text or text rejected by checkUserName shows a toast and returns false. Text equal to
     * the old name finishes with no result set, which Android reports as RESULT_CANCELED.
     */
    private boolean checkName() {
        mNewName = etName.getText().toString();
        if (TextUtils.isEmpty(mNewName)) {
            SingletonToastUtils.showToast(R.string.msg_me_name_tip);
        } else if (!RegexUtils.checkUserName(mNewName)) {
            SingletonToastUtils.showToast(R.string.msg_me_name_ok_tip);
        } else if (mNewName.equals(mOldName)) {
            finish();
        } else {
            return true;
        }

        return false;
    }
    private void confirmData() {
        // Disabling Save and showing the dialog blocks a second submit while the request runs.
        // Both onSuccess and onFail undo them.
        mTitleBarRightView.setEnabled(false);
        mLoadingDialog.show();
        // bindUntilEvent(DESTROY) ties the request to the activity's lifetime, so it is dropped
        // when the activity is destroyed.
        new ChangePersonInfoPresenter(bindUntilEvent(ActivityEvent.DESTROY))
                .changName(mNewName, new ChangePersonInfoView());

    }

    private class ChangePersonInfoView implements IChangePersonInfoView {

        @Override
        public void onSuccess(int type) {
            mLoadingDialog.dismiss();
            mTitleBarRightView.setEnabled(true);
            // The event lets screens listening on the default EventBus refresh the name.
            EventBus.getDefault().post(new PhotoNameUpdateEvent());
            Intent data = new Intent();
            data.putExtra(PARAM_CHANGE_NAME, mNewName);
            setResult(RESULT_OK, data);
            finish();
        }

        @Override
        public void onFail(Throwable e) {
            // The screen stays open after a failure, so the user can edit and save again.
            DataExceptionUtils.showException(e);
            mLoadingDialog.dismiss();
            mTitleBarRightView.setEnabled(true);
        }
    }

}

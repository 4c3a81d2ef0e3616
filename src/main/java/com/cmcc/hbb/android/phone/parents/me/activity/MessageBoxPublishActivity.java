/*
 * Lets the user write and send a message-box message. initViews adds a send item to the title bar,
 * disabled at first; a text watcher shows the character count and enables sending only for
 * non-blank text; bindData creates the presenter tied to the DESTROY event. Sending disables the
 * button, calls the presenter with a PublishCallback and shows a loading dialog. On success it
 * builds a MessageBoxEntity from the response and the current user globals and returns it as the
 * activity result; on failure it re-enables sending. Going back with text opens a confirm dialog
 * whose buttons use the $4 and $3 listeners.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.me.presenter.MessageBoxPresenter;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IMessageBoxPublishCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.PasteEditText;
import com.telvavex.hbb.data.common.responseentity.CommonResponse;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

/**
 * 信箱发件页面
 */
public class MessageBoxPublishActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.etContent)
    PasteEditText etContent;
    @BindView(R.id.tvInputLength)
    TextView tvInputLength;

    private View mTitleBarSendView;
    private MessageBoxPresenter mPresenter;
    private LoadingDialog mLoadingDialog;


    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_message_box_publish;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addRightItem(R.string.action_titlebar_send,
                R.color.sel_titlebar_right_text_color);
        // Kept so the watcher, submitData and the callbacks can toggle the send item; it starts
        // disabled because the field starts empty.
        mTitleBarSendView = titleBar.findViewById(R.id.right_text);
        mTitleBarSendView.setEnabled(false);
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar v, int viewId) {
                if(viewId == R.id.left_layout) {
                    goBack();
                }else if(viewId == R.id.right_text) {
                    submitData();
                }
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs on every edit, including pastes into the PasteEditText, and recounts the
                // whole text each time.
                String content = etContent.getText().toString();
                int contentLength = content.length();
                String inputLengthText = String.format(getString(R.string.format_message_box_reply_limit_length),
                        contentLength);
                tvInputLength.setText(inputLengthText);
                if(!StringUtils.isBlank(content)) {
                    mTitleBarSendView.setEnabled(true);
                }else {
                    mTitleBarSendView.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    @Override
    protected void bindData() {
        // Passes a lifecycle transformer that ends at DESTROY. mPresenter stays null until this
        // runs, so submitData depends on bindData having been called.
        mPresenter = new MessageBoxPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void goBack() {
        // Only a zero-length field quits at once; any other content asks for confirmation first.
        boolean isContentEmpty = TextUtils.isEmpty(etContent.getText());
        if(isContentEmpty) {
            finish();
        }else {
            showQuitConfirmDialog();
        }
    }

    /**
     * 显示确认提示框
     */
    private void showQuitConfirmDialog() {
        MaterialDialog dialog = new MaterialDialog(MessageBoxPublishActivity.this);
        // The dialog is passed into each listener so its click can dismiss it. Confirm ($4) also
        // finishes the page, while cancel ($3) only closes the dialog.
        dialog.setMessage(getString(R.string.dialog_msg_unsave_quit))
                .setPositiveButton(getString(R.string.btn_ok), new MessageBoxPublishActivity$4(MessageBoxPublishActivity.this, dialog))
                .setNegativeButton(getString(R.string.btn_cancel),
                        new MessageBoxPublishActivity$3(MessageBoxPublishActivity.this, dialog)).show();
    }

    /**
     * 提交数据
     */
    private void submitData() {
        String content = etContent.getText().toString();
        boolean isConentEmpty = TextUtils.isEmpty(content);
        if(isConentEmpty) {
            SingletonToastUtils.showToast(R.string.toast_msg_message_box_content_empty);
        }else {
            // The send item is disabled before the request so a second tap cannot send twice. Only
            // onFailed turns it back on, since success finishes the page.
            mTitleBarSendView.setEnabled(false);
            mPresenter.publishMessageBox(new PublishCallback(),  content);
            mLoadingDialog.show();
        }
    }


    private class PublishCallback implements IMessageBoxPublishCallback {
        @Override
        public void onSuccess(CommonResponse response) {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showToast(R.string.toast_msg_message_box_publish_success);
            // The response supplies only the id and creation time; the rest of the entity is
            // filled locally from the current user and the field's text.
            MessageBoxEntity entity = createNewMessageBoxEntity(response.get_id(), response.getCreated_at());
            Intent intent = new Intent();
            intent.putExtra("message_box_entity_obj", entity);
            // The entity goes back under the extra key message_box_entity_obj with result code
            // 201, which the caller must match.
            setResult(201, intent);
            finish();
        }

        @Override
        public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();
            // showException reports whether it already displayed a message, and the generic
            // failure toast appears only when it did not, which avoids two toasts.
            boolean isShowErrorToast = DataExceptionUtils.showException(e);
            if(!isShowErrorToast) {
                SingletonToastUtils.showToast(R.string.toast_msg_message_box_publish_failure);
            }
            mTitleBarSendView.setEnabled(true);
        }
    }

    private MessageBoxEntity createNewMessageBoxEntity(String id, long createdTime) {
        MessageBoxEntity entity = new MessageBoxEntity();
        entity.set_id(id);
        entity.setCreated_at(createdTime);
        // Creator, class and school come from GlobalConstants as they are when the response
        // arrives; FileUrlUtils turns the stored avatar into a full URL.
        entity.setCreator_id(GlobalConstants.userId);
        entity.setCreator_display_name(GlobalConstants.user_name);
        entity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
        entity.setClass_id(GlobalConstants.classId);
        entity.setClass_name(GlobalConstants.className);
        entity.setSchool_id(GlobalConstants.schoolId);
        // The content is read from the field when the response arrives, rather than from the
        // string passed to the presenter.
        entity.setContent(etContent.getText().toString());
        entity.setIs_anonymous(0);
        return entity;
    }
}

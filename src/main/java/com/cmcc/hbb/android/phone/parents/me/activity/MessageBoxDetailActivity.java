/*
 * Shows one letter passed in as a parcelable extra and lets the user delete it. The caller opens
 * it through showActivityForResult; initParams reads the letter, initViews fills the texts and
 * joins the replies, and bindData creates the presenter bound to the destroy event. The title
 * bar's delete item leads through a confirm dialog to deleteMessage, whose success hands the
 * letter id back in the result.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.me.presenter.MessageBoxPresenter;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IMessageBoxDeleteCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxEntity;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxReplyEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

/**
 * One letter of the principal's mailbox with the principal's replies. The title bar's delete item
 * asks to confirm, then deletes the letter and returns result 201 with its id
 * ("message_box_mail_id") so the list removes it.
 */
public class MessageBoxDetailActivity extends BaseParentsActivity {

    /**
     * Extra key used both by showActivityForResult to store the letter and by initParams to read
     * it back; both sides must use this same key.
     */
    static final String EXTRA_ENTITY = "message_box_entity_obj";
    static final String RESULT_MAIL_ID = "message_box_mail_id";
    /**
     * Custom result code set only after a successful delete; RESULT_MAIL_ID is present only with
     * it.
     */
    static final int RESULT_DELETED = 201;

    private ColorTitleBar titleBar;
    private MessageBoxEntity mEntity;
    private MessageBoxPresenter mPresenter;
    private LoadingDialog mLoadingDialog;

    /**
     * The caller must handle onActivityResult with the same requestCode to learn about a delete.
     */
    public static void showActivityForResult(Activity activity, int requestCode, MessageBoxEntity entity) {
        Intent intent = new Intent(activity, MessageBoxDetailActivity.class);
        intent.putExtra(EXTRA_ENTITY, entity);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.msg_activity_message_box_detail;
    }

    @Override
    protected void initParams() {
        mEntity = getIntent().getParcelableExtra(EXTRA_ENTITY);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        titleBar.addCenterText(R.id.center_text, new TitleBarItem(getString(R.string.msg_title_message_box_detail)));
        titleBar.addRightItem(R.string.msg_action_delete, R.color.sel_titlebar_right_text_color);
        mLoadingDialog = new LoadingDialog(this);
        // Without a letter the fields stay empty but the title bar still works; registerListener
        // also ignores the delete item in this case.
        if (mEntity == null) {
            return;
        }
        ((TextView) findViewById(R.id.tvCreatorDisplayName)).setText(mEntity.getCreator_display_name());
        ((TextView) findViewById(R.id.tvClassName)).setText(mEntity.getClass_name());
        ((TextView) findViewById(R.id.tvCreatedAt)).setText(DateUtils.getClassmomentCreateTime(this, mEntity.getCreated_at()));
        ((TextView) findViewById(R.id.tvContent)).setText(mEntity.getContent());
        // Replies are joined as time, newline, content, with a blank line between replies; two
        // replies give "t1\nc1\n\nt2\nc2". A null or empty list leaves the builder empty, which
        // selects the not-replied text below.
        List<MessageBoxReplyEntity> replies = mEntity.getReply();
        StringBuilder text = new StringBuilder();
        if (replies != null) {
            for (MessageBoxReplyEntity reply : replies) {
                if (text.length() > 0) {
                    text.append("\n\n");
                }
                text.append(DateUtils.getClassmomentCreateTime(this, reply.getCreated_at())).append('\n').append(reply.getContent());
            }
        }
        ((TextView) findViewById(R.id.tvReply)).setText(text.length() == 0 ? getString(R.string.message_box_not_reply) : text);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int itemId) {
                // The back area closes without setting a result, so the caller sees no deletion.
                if (itemId == R.id.left_layout) {
                    finish();
                } else if (itemId == R.id.right_text && mEntity != null) {
                    showConfirmDialog();
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // The transformer ends the presenter's requests when the activity is destroyed, so
        // callbacks are not delivered to a destroyed screen.
        mPresenter = new MessageBoxPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Deletion starts only from the positive button; that button dismisses the dialog first so it
     * is not left over the finishing activity.
     */
    private void showConfirmDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        deleteMessage();
                    }
                })
                .setNegativeButton(getString(R.string.btn_cancel), new MessageBoxDetailActivity$2(this, dialog))
                .show();
    }

    /**
     * Shows the loading dialog until the request ends; both callbacks dismiss it, so every outcome
     * clears it.
     */
    final void deleteMessage() {
        mLoadingDialog.show();
        mPresenter.deleteMessageBox(mEntity.get_id(), new IMessageBoxDeleteCallback() {
            @Override
            public void onSuccess() {
                mLoadingDialog.dismiss();
                Intent data = new Intent();
                data.putExtra(RESULT_MAIL_ID, mEntity.get_id());
                setResult(RESULT_DELETED, data);
                finish();
            }

            @Override
            public void onFailed(Throwable e) {
                mLoadingDialog.dismiss();
                // showException returns true when it has already shown a message for this error;
                // only otherwise does the generic delete-failed toast appear, so the user never
                // gets two messages.
                if (!DataExceptionUtils.showException(e)) {
                    SingletonToastUtils.showToast(R.string.toast_delete_failure);
                }
            }
        });
    }
}

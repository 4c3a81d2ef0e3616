/*
 * Shows one class moment, held in mClassGroupEntity, which starts as the intent's entity or null
 * and is replaced by each server reload. showMoment redraws the whole screen from that entity,
 * while showLikes and showReceipt redraw only their part after a local change. Each action goes
 * through HomeListPresenter with a callback that dismisses the shared loading dialog, updates the
 * entity in place and posts a DetailBackEntity. A sent comment triggers a full reload instead of a
 * local insert. OptCallback, CommentCallback and OneClassGroupCallback check for the
 * moment-deleted error code and end in a non-cancelable dialog.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.activity.PreviewActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.cmcc.hbb.android.phone.parents.main.adapter.ClassGroupCommentAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.model.DetailBackEntity;
import com.cmcc.hbb.android.phone.parents.main.presenter.HomeListPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICommentCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICommentDelCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOneClassGroupCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOptCallback;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One class moment with its likes, receipt, comments and video: like it, confirm a notification,
 * comment or reply to a comment, delete an own comment or the own moment. Every change is posted
 * as a DetailBackEntity so the lists showing the moment follow (state 1 changed, 2 deleted).
 * <p>
 * Opened with the moment (shown at once, then refreshed from the server) or with its id only.
 */
public class ClassGroupDetailActivity extends BaseParentsActivity {

    /**
     * The entity extra is optional; the id extra is what every reload uses.
     */
    private static final String PARAM_CLASS_GROUP_ENTITY = "class_group_entity";
    private static final String PARAM_MOMENT_ID = "moment_id";

    /** Opt codes of OptCallback. */
    static final int OPT_TYPE_LIKE = 3;
    static final int OPT_TYPE_CONFIRM_RECEIPT = 4;
    static final int OPT_TYPE_DELETE = 16;

    /** Error code of a moment that was deleted on the server. */
    private static final int ERROR_CODE_MOMENT_DELETED = 10200009;

    /**
     * Puts both the whole moment and its id, so the screen can draw at once and still refresh by
     * id.
     */
    public static void showActivity(Context context, ClassGroupEntity entity) {
        Intent intent = new Intent(context, ClassGroupDetailActivity.class);
        intent.putExtra(PARAM_CLASS_GROUP_ENTITY, entity);
        intent.putExtra(PARAM_MOMENT_ID, entity.getMoment_id());
        context.startActivity(intent);
    }

    /**
     * With only an id, nothing is drawn until the server answers, and the full-screen loading
     * shows meanwhile.
     */
    public static void showActivity(Context context, String momentId) {
        Intent intent = new Intent(context, ClassGroupDetailActivity.class);
        intent.putExtra(PARAM_MOMENT_ID, momentId);
        context.startActivity(intent);
    }

    ColorTitleBar titleBar;
    ScrollView svContent;
    SimpleDraweeView sdvCreatorAvatar;
    TextView tvCreatorDisplayName;
    TextView tvCreatedAt;
    TextView tvContent;
    Flow149ImgLayout flow149ImgLayout;
    RelativeLayout rlContent;
    SimpleDraweeView sdvImage;
    TextView tvLike;
    TextView tvLikeNames;
    TextView tvConfirmReceipt;
    TextView tvDelete;
    RecyclerView recyclerViewComment;
    EditText etContent;
    TextView tvSend;

    /**
     * Id of every reload; it comes from the extra, or else from the entity.
     */
    String mMomentId;
    /**
     * Null until a moment is known. Many methods below read it without a check and run only once
     * it is set.
     */
    ClassGroupEntity mClassGroupEntity;
    HomeListPresenter mPresenter;
    /** Whom the next comment answers; empty ids make a direct comment. */
    ReplyEntity mReplyEntity = new ReplyEntity();

    private ClassGroupCommentAdapter mCommentAdapter;
    private EmptyLayout mEmptyLayout;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int onLayoutInflater() {
        return R.layout.maina_activity_class_group_detail;
    }

    @Override
    protected void initParams() {
        super.initParams();
        mClassGroupEntity = (ClassGroupEntity) getIntent().getSerializableExtra(PARAM_CLASS_GROUP_ENTITY);
        mMomentId = getIntent().getStringExtra(PARAM_MOMENT_ID);
        // Falls back to the entity's id when the id extra is missing or empty. If both are absent,
        // the reload is sent with the empty id.
        if (TextUtils.isEmpty(mMomentId) && mClassGroupEntity != null) {
            mMomentId = mClassGroupEntity.getMoment_id();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        svContent = (ScrollView) findViewById(R.id.svContent);
        sdvCreatorAvatar = (SimpleDraweeView) findViewById(R.id.sdvUser_avatar);
        tvCreatorDisplayName = (TextView) findViewById(R.id.tvCreatorDisplayName);
        tvCreatedAt = (TextView) findViewById(R.id.tvCreatedAt);
        tvContent = (TextView) findViewById(R.id.tvContent);
        flow149ImgLayout = (Flow149ImgLayout) findViewById(R.id.flow149ImgLayout);
        rlContent = (RelativeLayout) findViewById(R.id.rlContent);
        sdvImage = (SimpleDraweeView) findViewById(R.id.sdvImage);
        tvLike = (TextView) findViewById(R.id.tvLike);
        tvLikeNames = (TextView) findViewById(R.id.tvLikeNames);
        tvConfirmReceipt = (TextView) findViewById(R.id.tvConfirmReceipt);
        tvDelete = (TextView) findViewById(R.id.tvDelete);
        recyclerViewComment = (RecyclerView) findViewById(R.id.recyclerViewComment);
        etContent = (EditText) findViewById(R.id.etContent);
        tvSend = (TextView) findViewById(R.id.tvSend);

        titleBar.addCenterText(R.string.maina_title_class_group_detail);
        mCommentAdapter = new ClassGroupCommentAdapter(this);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off because the comment list sits inside svContent.
        recyclerViewComment.setNestedScrollingEnabled(false);
        recyclerViewComment.setAdapter(mCommentAdapter);
        // Send starts disabled; the watcher below enables it once the text has non-blank content.
        tvSend.setEnabled(false);

        // The loading, empty and error states of EmptyLayout cover svContent, and are used only
        // while no moment is shown.
        mEmptyLayout = new EmptyLayout(this, svContent);
        mEmptyLayout.setEmptyMessage(getString(R.string.maina_empty_moment_not_found));
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar colorTitleBar, int viewId) {
                if (viewId == R.id.left_layout) {
                    finish();
                }
            }
        });
        mEmptyLayout.setEmptyButtonClickListener(new ClassGroupDetailActivity$2(this));
        mEmptyLayout.setErrorButtonClickListener(new ClassGroupDetailActivity$3(this));
        tvLike.setOnClickListener(new ClassGroupDetailActivity$4(this));
        tvDelete.setOnClickListener(new ClassGroupDetailActivity$5(this));
        tvConfirmReceipt.setOnClickListener(new ClassGroupDetailActivity$6(this));
        tvSend.setOnClickListener(new ClassGroupDetailActivity$8(this));
        rlContent.setOnClickListener(new ClassGroupDetailActivity$11(this));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trims before checking, so text of only spaces keeps Send disabled.
                tvSend.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mCommentAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<CommentsModel>() {
            @Override
            public void onOpt(View view, CommentsModel comment, int opt, int position) {
                // Tapping an own comment offers to delete it; tapping any other comment makes the
                // next comment a reply to it.
                if (isOwnComment(comment)) {
                    showDelCommentDialog(comment);
                } else {
                    replyTo(comment);
                }
            }
        });
        flow149ImgLayout.setOnItemOptListener(new Flow149ImgLayout.OnItemOptListener() {
            @Override
            public void onClick(int position) {
                // The preview gets full URLs and raw paths in the same order; position is the
                // index of the tapped image.
                ArrayList<String> urls = getImageUrls(mClassGroupEntity);
                ArrayList<String> source = new ArrayList<>(mClassGroupEntity.getImages());
                PreviewActivity.start(ClassGroupDetailActivity.this, urls, source, position);
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        mPresenter = new HomeListPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // A moment from the intent is drawn at once. The reload still always runs and replaces it.
        if (mClassGroupEntity != null) {
            showMoment();
            mEmptyLayout.showContent();
        }
        getRemoteMomentData();
    }

    /**
     * Loads the moment from the server; the full-screen loading shows only while nothing is shown.
     */
    final void getRemoteMomentData() {
        // With a moment already shown, the reload runs quietly, and a failure keeps the old
        // content.
        if (mClassGroupEntity == null) {
            mEmptyLayout.showLoading();
        }
        mPresenter.getOneMomentData(mMomentId, new OneClassGroupCallback());
    }

    final void showDelClassGroupDialog() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.maina_dialog_delete_moment_msg);
        dialog.setPositiveButton(R.string.btn_ok, new ClassGroupDetailActivity$15(this, dialog));
        dialog.setNegativeButton(R.string.btn_cancel, new ClassGroupDetailActivity$16(this, dialog));
        dialog.show();
    }

    private void showDelCommentDialog(final CommentsModel comment) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.maina_dialog_delete_comment_msg);
        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mLoadingDialog.show();
                // Sends the comment's local database id as a string together with its server _id.
                mPresenter.deleteClassMomentComment(String.valueOf(comment.getComments_model_db_id()), comment.get_id(),
                        new CommentDelCallback(comment));
            }
        });
        dialog.setNegativeButton(R.string.btn_cancel, new ClassGroupDetailActivity$14(this, dialog));
        dialog.show();
    }

    /**
     * Told when the moment is gone from the server: closing the notice closes the screen.
     */
    private void showMomentDeletedDialog() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.maina_dialog_moment_deleted_msg);
        // Not cancelable, so closing the screen depends on the OK button.
        dialog.setCanCelable(false);
        dialog.setPositiveButton(R.string.btn_ok, new ClassGroupDetailActivity$17(this, dialog));
        dialog.show();
    }

    private boolean isOwnComment(CommentsModel comment) {
        // A comment is the user's own when its parent_id equals GlobalConstants.parentId; a null
        // or empty parent_id never matches.
        return !TextUtils.isEmpty(comment.getParent_id()) && comment.getParent_id().equals(GlobalConstants.parentId);
    }

    private void replyTo(CommentsModel comment) {
        // A null creator id becomes "" in ReplyEntity, which makes the next comment a direct one
        // instead of a reply.
        mReplyEntity = new ReplyEntity(comment.getCreator_id(), comment.getCreator_display_name());
        etContent.setHint(getString(R.string.maina_hint_reply_to, comment.getCreator_display_name()));
        etContent.requestFocus();
    }

    private void resetReply() {
        // Back to a direct comment with the default hint; called after each successful send.
        mReplyEntity = new ReplyEntity();
        etContent.setHint(R.string.maina_hint_comment);
    }

    private void showMoment() {
        ClassGroupEntity entity = mClassGroupEntity;
        FrescoImageUtils.loadCircleImageWithBorder(sdvCreatorAvatar, entity.getCreator_display_name(),
                FileUrlUtils.getImageUrlWithDomain(entity.getCreator_avatar()));
        tvCreatorDisplayName.setText(entity.getCreator_display_name());
        tvCreatedAt.setText(DateUtils.getClassmomentCreateTime(this, entity.getCreated_at()));
        // Shows the content, or the title when the content is empty; if both are null, the text is
        // "".
        String text = TextUtils.isEmpty(entity.getContent()) ? entity.getTitle() : entity.getContent();
        tvContent.setText(text == null ? "" : text);

        // Resource type 1 with a video shows its cover in rlContent and hides the grid. Anything
        // else shows the image grid, hidden when there are no images. For example, type 1 with a
        // null video takes the image path.
        if (entity.getResource_type() == 1 && entity.getVideo() != null) {
            flow149ImgLayout.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
            FrescoImageUtils.loadImage(sdvImage, FileUrlUtils.getImageUrlWithDomain(entity.getVideo().getCover_url()));
        } else {
            rlContent.setVisibility(View.GONE);
            List<String> urls = getImageUrls(entity);
            flow149ImgLayout.setVisibility(urls.isEmpty() ? View.GONE : View.VISIBLE);
            if (!urls.isEmpty()) {
                flow149ImgLayout.showImgs(urls);
            }
        }

        showLikes();
        showReceipt();
        // The delete button shows when is_owner is 1 or when parent_id matches the current parent.
        boolean isOwner = entity.getIs_owner() == 1
                || (!TextUtils.isEmpty(entity.getParent_id()) && entity.getParent_id().equals(GlobalConstants.parentId));
        tvDelete.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        // Null comments become an empty list, so the adapter always gets a list.
        mCommentAdapter.replaceAll(entity.getComments() == null ? new ArrayList<CommentsModel>() : entity.getComments());
    }

    private void showLikes() {
        List<ThumbupsModel> thumbups = mClassGroupEntity.getThumbups();
        int count = thumbups == null ? 0 : thumbups.size();
        tvLike.setSelected(mClassGroupEntity.getAlready_thumbup() == 1);
        // The like button shows the count, or the like label at zero: 3 likes show "3", none show
        // the label.
        tvLike.setText(count > 0 ? "" + count : getString(R.string.maina_action_like));
        // Joins the names with ", ", for example "A, B"; the line is hidden when there are no
        // likes.
        StringBuilder names = new StringBuilder();
        if (thumbups != null) {
            for (ThumbupsModel thumbup : thumbups) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(thumbup.getUser_display_name());
            }
        }
        tvLikeNames.setText(names.toString());
        tvLikeNames.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only notifications (label type 2) that ask for a receipt show the button; already_read is
     * -1 (no receipt), 0 (not confirmed) or 1 (confirmed).
     */
    private void showReceipt() {
        int alreadyRead = mClassGroupEntity.getAlready_read();
        // A label type other than 2 hides the button whatever already_read holds.
        if (mClassGroupEntity.getLabel_type() != 2 || alreadyRead == -1) {
            tvConfirmReceipt.setVisibility(View.GONE);
            return;
        }
        tvConfirmReceipt.setVisibility(View.VISIBLE);
        if (alreadyRead == 1) {
            tvConfirmReceipt.setText(R.string.is_done);
            tvConfirmReceipt.setEnabled(false);
        } else {
            tvConfirmReceipt.setText(R.string.list_title_home_notification_confirm);
            tvConfirmReceipt.setEnabled(true);
        }
    }

    /**
     * Each stored path is given its domain through FileUrlUtils; null images give an empty list.
     */
    private static ArrayList<String> getImageUrls(ClassGroupEntity entity) {
        ArrayList<String> urls = new ArrayList<>();
        if (entity.getImages() != null) {
            for (String image : entity.getImages()) {
                urls.add(FileUrlUtils.getImageUrlWithDomain(image));
            }
        }
        return urls;
    }

    private void postChanged(int state) {
        // Posts the current entity itself, so listeners get the moment as it is after the local
        // change.
        EventBus.getDefault().post(new DetailBackEntity(state, mClassGroupEntity));
    }

    private boolean isMomentDeleted(Throwable throwable) {
        // Only a TipException with that code counts; every other error takes the normal failure
        // path.
        return throwable instanceof TipException && ((TipException) throwable).getErrorCode() == ERROR_CODE_MOMENT_DELETED;
    }

    /**
     * The moment a comment answers.
     */
    static class ReplyEntity {
        private final String reply_to_user_id;
        private final String reply_to_user_display_name;

        ReplyEntity() {
            this("", "");
        }

        ReplyEntity(String replyToUserId, String replyToUserDisplayName) {
            // Stores "" instead of null, so callers can test with isEmpty and need no null check.
            reply_to_user_id = replyToUserId == null ? "" : replyToUserId;
            reply_to_user_display_name = replyToUserDisplayName == null ? "" : replyToUserDisplayName;
        }

        public String getReply_to_user_id() {
            return reply_to_user_id;
        }

        public String getReply_to_user_display_name() {
            return reply_to_user_display_name;
        }
    }

    /**
     * Result of like (3), confirm receipt (4) or delete (16).
     */
    class OptCallback implements IOptCallback {
        private final int mOptType;

        OptCallback(int optType) {
            mOptType = optType;
            // Creating the callback shows the dialog, so it must be created right before the
            // request it belongs to.
            mLoadingDialog.show(R.string.submitting);
        }

        @Override
        public void onSuccess(CommonDataResponse response) {
            mLoadingDialog.dismiss();
            if (mOptType == OPT_TYPE_LIKE) {
                // A like is added locally with the current user's id, name and avatar, with no
                // reload. A null list is created and set on the entity so later reads see it.
                List<ThumbupsModel> thumbups = mClassGroupEntity.getThumbups();
                if (thumbups == null) {
                    thumbups = new ArrayList<>();
                    mClassGroupEntity.setThumbups(thumbups);
                }
                mClassGroupEntity.setAlready_thumbup(1);
                ThumbupsModel thumbup = new ThumbupsModel();
                thumbup.setUser_id(GlobalConstants.userId);
                thumbup.setUser_display_name(GlobalConstants.user_name);
                thumbup.setUser_avatar(GlobalConstants.user_avatar);
                thumbups.add(thumbup);
                showLikes();
                postChanged(DetailBackEntity.STATE_UPDATED);
            } else if (mOptType == OPT_TYPE_CONFIRM_RECEIPT) {
                // Confirming only flips already_read to 1; showReceipt then shows the done state
                // with the button disabled.
                mClassGroupEntity.setAlready_read(1);
                showReceipt();
                postChanged(DetailBackEntity.STATE_UPDATED);
            } else if (mOptType == OPT_TYPE_DELETE) {
                // After a delete, the lists are told the moment is gone and the screen closes.
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_success);
                postChanged(DetailBackEntity.STATE_DELETED);
                finish();
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            if (isMomentDeleted(throwable)) {
                showMomentDeletedDialog();
                return;
            }
            if (!DataExceptionUtils.showException(throwable)) {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }

    /**
     * Result of sending a comment: the moment is reloaded so the comment shows as the server has it.
     */
    class CommentCallback implements ICommentCallback {

        CommentCallback() {
            // Shows the dialog as soon as it is built, like OptCallback.
            mLoadingDialog.show(R.string.submitting);
        }

        @Override
        public void onSuccess(CommonDataResponse response) {
            mLoadingDialog.dismiss();
            // Clearing the text also disables Send through the watcher.
            etContent.setText("");
            resetReply();
            hideSoftInput();
            // Reloads the moment so the new comment appears as the server stored it.
            getRemoteMomentData();
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            if (isMomentDeleted(throwable)) {
                showMomentDeletedDialog();
                return;
            }
            if (!DataExceptionUtils.showException(throwable)) {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }

    private class CommentDelCallback implements ICommentDelCallback {
        private final CommentsModel mComment;

        CommentDelCallback(CommentsModel comment) {
            mComment = comment;
        }

        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            if (mClassGroupEntity.getComments() != null) {
                // The same object is removed from the entity and from the adapter, so the next
                // showMoment does not bring it back.
                mClassGroupEntity.getComments().remove(mComment);
            }
            mCommentAdapter.remove(mComment);
            postChanged(DetailBackEntity.STATE_UPDATED);
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            if (!DataExceptionUtils.showException(throwable)) {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }

    private class OneClassGroupCallback implements IOneClassGroupCallback {

        @Override
        public void onSuccess(ClassGroupEntity entity) {
            // Replaces the entity and redraws. The change is posted as updated even on the first
            // load.
            mClassGroupEntity = entity;
            showMoment();
            mEmptyLayout.showContent();
            postChanged(DetailBackEntity.STATE_UPDATED);
        }

        @Override
        public void onFailed(Throwable throwable) {
            if (isMomentDeleted(throwable)) {
                // The lists are told of the deletion only if a moment was shown; the dialog
                // appears either way.
                if (mClassGroupEntity != null) {
                    postChanged(DetailBackEntity.STATE_DELETED);
                }
                showMomentDeletedDialog();
                return;
            }
            // The error state appears only when nothing is shown; otherwise the old moment stays.
            // Either way the error is passed to DataExceptionUtils.
            if (mClassGroupEntity == null) {
                mEmptyLayout.showError();
            }
            DataExceptionUtils.showException(throwable);
        }

        @Override
        public void onEmpty() {
            // An empty answer shows the not-found message only when nothing is shown yet.
            if (mClassGroupEntity == null) {
                mEmptyLayout.showEmpty();
            }
        }
    }
}

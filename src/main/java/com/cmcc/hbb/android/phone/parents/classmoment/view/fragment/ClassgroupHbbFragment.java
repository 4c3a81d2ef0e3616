package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvCommonConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.classmoment.adapter.ClassgroupAdapter;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupOptView;
import com.cmcc.hbb.android.phone.parents.classmoment.viewinterface.IClassMomentListCallback;
import com.cmcc.hbb.android.phone.parents.classmoment.window.LabelFilterPopWin;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.classmoment.event.DeleteUploadEvent;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 班级圈: the class's moments, newest first (pull to refresh, load more), filtered by label (all /
 * notices / moments). The header shows the user and the count of new likes and comments (opens the
 * messages screen); a bar tells of new notices (a tap reads them and shows the notices), another of
 * the user's moments still uploading or failed (opens the upload manager). On a moment the user can
 * like, comment or reply, delete a comment or an own moment, share, and confirm a notice.
 */
public class ClassgroupHbbFragment extends BaseHbbFragment {
    /** Moments published to the class feed carry this publish type. */
    static final int PUBLISH_TYPE_CLASS = 2;

    ClassGroupPresenter mPresenter;
    /** Uploads of class moments that are running or failed, by their local row id. */
    final Map<Long, UploadProgressEvent> mProgressDatas = new ConcurrentHashMap<>();
    EmptyLayout elayout;
    TextView alertText;
    LabelFilterPopWin popWin;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LoadMoreRecylerContainer mLoadMoreContainer;
    private RecyclerView mRecyclerView;
    private TextView mUploadTips;
    private TextView mFilterText;
    private View mActivityBanner;
    private View mCommentBar;
    private EditText mCommentEdit;
    private TextView mCommentSend;

    private ClassgroupAdapter mAdapter;
    private int mLabelType = 0;
    private String mMinPos;
    /** The moment and the comment being replied to while the comment bar is open. */
    private MomentEntity mCommentMoment;
    private CommentEntity mReplyTo;
    /** The comment whose deletion was confirmed, removed from its moment on success. */
    private CommentEntity mDeletingComment;

    public static ClassgroupHbbFragment newInstance() {
        return new ClassgroupHbbFragment();
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_classgroup;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        alertText = (TextView) findViewById(R.id.tvNoticeAlert);
        mUploadTips = (TextView) findViewById(R.id.tvUploadTips);
        mFilterText = (TextView) findViewById(R.id.tvLabelFilter);
        mActivityBanner = findViewById(R.id.llParentActivity);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mLoadMoreContainer = (LoadMoreRecylerContainer) findViewById(R.id.loadMoreRecylerContainer);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mCommentBar = findViewById(R.id.llCommentBar);
        mCommentEdit = (EditText) findViewById(R.id.etComment);
        mCommentSend = (TextView) findViewById(R.id.tvSendComment);

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.refresh_layout_bg));
        mPresenter = new ClassGroupPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        mAdapter = new ClassgroupAdapter(getActivity(), mPresenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        elayout = new EmptyLayout(getContext(), mSwipeRefreshLayout);
        elayout.setEmptyMessage(getString(R.string.misc_empty_classmoment));
        popWin = new LabelFilterPopWin(getContext());
        mActivityBanner.setVisibility(EnvCommonConstants.PARENT_ACTIVITY_SWITCHER ? View.VISIBLE : View.GONE);
        alertText.setVisibility(View.GONE);
        mUploadTips.setVisibility(View.GONE);
        mCommentBar.setVisibility(View.GONE);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        EventBus.getDefault().register(this);
        elayout.setErrorButtonClickListener(new ClassgroupHbbFragment$4(this));
        elayout.setEmptyButtonClickListener(new ClassgroupHbbFragment$5(this));
        alertText.setOnClickListener(new ClassgroupHbbFragment$9(this));
        findViewById(R.id.ivParentActivity).setOnClickListener(new ClassgroupHbbFragment$10(this));
        findViewById(R.id.tvParentActivity).setOnClickListener(new ClassgroupHbbFragment$12(this));
        mUploadTips.setOnClickListener(new ClassgroupHbbFragment$13(this));
        mFilterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWin.showAsDropDown(mFilterText);
            }
        });
        popWin.setOnLabelCheckedListener(new LabelFilterPopWin.OnLabelCheckedListener() {
            @Override
            public void onLabelChecked(int index, int labelType) {
                String[] titles = getResources().getStringArray(R.array.misc_classgroup_label_filter);
                mFilterText.setText(titles[index]);
                if (mLabelType != labelType) {
                    mLabelType = labelType;
                    mAdapter.swapData(null);
                    elayout.showLoading();
                }
                refreshData();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler container) {
                loadMoreData();
            }
        });
        mAdapter.setOnItemOptListener(new ClassgroupAdapter.OnItemOptListener() {
            @Override
            public void onNewMsgClick() {
            }

            @Override
            public void onOpt(MomentEntity entity, int optType, int position) {
                onMomentOpt(entity, optType, position);
            }
        });
        mAdapter.setmOnClickCommentItemListener(new ClassgroupAdapter.onClickCommentItemListener() {
            @Override
            public void onClickItem(int position, CommentEntity commentEntity, MomentEntity momentEntity) {
                if (GlobalConstants.userId.equals(commentEntity.getCreator_id())) {
                    showDeleteCommentDialog(commentEntity, position);
                } else {
                    openCommentBar(momentEntity, commentEntity);
                }
            }

            @Override
            public void onLongItemClickItem(CommentEntity commentEntity) {
                if (GlobalConstants.userId.equals(commentEntity.getCreator_id())) {
                    showDeleteCommentDialog(commentEntity, positionOfComment(commentEntity));
                }
            }
        });
        mCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        elayout.showLoading();
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getUnreadMessage(new OptGroupCallback(0, -1));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Loads the newest page of the feed (with the filter), replacing what is shown. */
    void refreshData() {
        mPresenter.getClassMoments(mLabelType, null, mAdapter.getDatas(), new IClassMomentListCallback() {
            @Override
            public void onSuccess(ClassMomentCollection collection) {
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.swapData(collection.getMoments());
                mMinPos = collection.getMin_pos();
                elayout.showContent();
                mLoadMoreContainer.loadMoreFinish(false, collection.getMoments().size() >= 10);
            }

            @Override
            public void onEmpty() {
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.swapData(null);
                elayout.showEmpty();
                mLoadMoreContainer.loadMoreFinish(true, false);
            }

            @Override
            public void onFailed(Throwable throwable) {
                mSwipeRefreshLayout.setRefreshing(false);
                boolean shown = DataExceptionUtils.showException(throwable);
                if (mAdapter.getCount() == 0) {
                    elayout.setErrorMessage(getString(shown ? R.string.msg_net_exception : R.string.msg_load_data_error));
                    elayout.showError();
                }
                mLoadMoreContainer.loadMoreError(0, "");
            }
        });
        mPresenter.getUnreadMessage(new OptGroupCallback(0, -1));
    }

    private void loadMoreData() {
        mPresenter.getClassMoments(mLabelType, mMinPos, null, new IClassMomentListCallback() {
            @Override
            public void onSuccess(ClassMomentCollection collection) {
                mAdapter.addAll(collection.getMoments());
                mMinPos = collection.getMin_pos();
                mLoadMoreContainer.loadMoreFinish(false, collection.getMoments().size() >= 10);
            }

            @Override
            public void onEmpty() {
                mLoadMoreContainer.loadMoreFinish(false, false);
            }

            @Override
            public void onFailed(Throwable throwable) {
                DataExceptionUtils.showException(throwable);
                mLoadMoreContainer.loadMoreError(0, "");
            }
        });
    }

    /** Opens the parents' activity page (the banner above the feed). */
    void openActivityH5Page() {
        PureH5Activity.showActivity(getActivity(), UrlConstants.getParentActivityEndpoint(), false);
    }

    /** Shows how many of the user's class moments are uploading or failed; hides the bar when none. */
    void changeUploadTips() {
        int uploading = 0;
        int failed = 0;
        for (UploadProgressEvent event : mProgressDatas.values()) {
            if (event.uploadStatus == 5) {
                failed++;
            } else if (event.uploadStatus != 4) {
                uploading++;
            }
        }
        if (uploading == 0 && failed == 0) {
            mUploadTips.setVisibility(View.GONE);
        } else {
            mUploadTips.setVisibility(View.VISIBLE);
            mUploadTips.setText(getString(R.string.misc_format_upload_tips, uploading, failed));
        }
    }

    private void onMomentOpt(MomentEntity entity, int optType, int position) {
        switch (optType) {
            case ClassgroupAdapter.OPT_TYPE_DELETE:
                showDeleteMomentDialog(entity, position);
                break;
            case ClassgroupAdapter.OPT_TYPE_THUMBUPS:
                mPresenter.thumbup(entity, new OptGroupCallback(ClassgroupAdapter.OPT_TYPE_THUMBUPS, position));
                break;
            case ClassgroupAdapter.OPT_TYPE_ENTER:
                mPresenter.confirmNotice(entity, new OptGroupCallback(ClassgroupAdapter.OPT_TYPE_ENTER, position));
                break;
            case ClassgroupAdapter.OPT_TYPE_SHARE:
                shareMoment(entity);
                break;
            case ClassgroupAdapter.OPT_TYPE_COMMENT:
                openCommentBar(entity, null);
                break;
            case ClassgroupAdapter.OPT_TYPE_TIPS:
                SingletonToastUtils.showToast(R.string.misc_toast_moment_not_sent);
                break;
            default:
                break;
        }
    }

    private void showDeleteMomentDialog(MomentEntity entity, int position) {
        MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(R.string.misc_dialog_delete_moment);
        dialog.setPositiveButton(R.string.action_common_ok, new ClassgroupHbbFragment$14(this, dialog, entity, position));
        dialog.setNegativeButton(R.string.action_common_cancel, new ClassgroupHbbFragment$15(this, dialog));
        dialog.show();
    }

    private void showDeleteCommentDialog(CommentEntity comment, int position) {
        mDeletingComment = comment;
        MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(R.string.misc_dialog_delete_comment);
        dialog.setPositiveButton(R.string.action_common_ok, new ClassgroupHbbFragment$16(this, comment, position, dialog));
        dialog.setNegativeButton(R.string.action_common_cancel, new ClassgroupHbbFragment$17(this, dialog));
        dialog.show();
    }

    private int positionOfComment(CommentEntity comment) {
        List<MomentEntity> datas = mAdapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            List<CommentEntity> comments = datas.get(i).getComments();
            if (comments != null && comments.contains(comment)) {
                return i;
            }
        }
        return -1;
    }

    private void openCommentBar(MomentEntity moment, CommentEntity replyTo) {
        mCommentMoment = moment;
        mReplyTo = replyTo;
        mCommentEdit.setText("");
        mCommentEdit.setHint(replyTo == null ? getString(R.string.misc_hint_comment)
                : getString(R.string.misc_format_reply_to, replyTo.getCreator_display_name()));
        mCommentBar.setVisibility(View.VISIBLE);
        mCommentEdit.requestFocus();
    }

    private void closeCommentBar() {
        mCommentBar.setVisibility(View.GONE);
        mCommentMoment = null;
        mReplyTo = null;
        hideSoftInput();
    }

    private void sendComment() {
        String content = mCommentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content) || mCommentMoment == null) {
            SingletonToastUtils.showToast(R.string.misc_toast_comment_empty);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }
        mPresenter.addComment(mCommentMoment, content, mReplyTo,
                new OptGroupCallback(ClassgroupAdapter.OPT_TYPE_COMMENT, -1));
        closeCommentBar();
    }

    private void shareMoment(MomentEntity entity) {
        String title = TextUtils.isEmpty(entity.getContent()) ? getString(R.string.misc_share_moment_title) : entity.getContent();
        ShareUtils.getInstance().setFromActivity(getActivity())
                .setTitle(title)
                .setDesc(getString(R.string.format_share_classmoment_from, GlobalConstants.school_name))
                .setTargetUrl(UrlConstants.getMomentShareEndpoint(entity.getMoment_id(), "1"))
                .setResImage(R.mipmap.ic_launcher)
                .shareWithPanelAndImgRes("/sb/share/classmoment", SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /** Follows the uploads of class moments: running and failed ones count in the tips bar. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUploadProgress(UploadProgressEvent event) {
        if (event.publish_type != PUBLISH_TYPE_CLASS) {
            return;
        }
        if (event.uploadStatus == 4) {
            mProgressDatas.remove(event.processingDBId);
            refreshData();
        } else {
            mProgressDatas.put(event.processingDBId, event);
        }
        changeUploadTips();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUpload(DeleteUploadEvent event) {
        mProgressDatas.remove(event.processingDBId);
        changeUploadTips();
    }

    /**
     * Reports the outcome of an operation on the moment at position (an index of the adapter's
     * moments): 1 delete, 2 like, 3 notices read, 6 notice confirmed, 8 comment, 9 delete comment.
     */
    class OptGroupCallback implements IClassGroupOptView {
        private final int optType;
        private final int position;

        OptGroupCallback(int optType, int position) {
            this.optType = optType;
            this.position = position;
        }

        @Override
        public void onSuccess() {
            switch (optType) {
                case ClassgroupAdapter.OPT_TYPE_DELETE:
                    mAdapter.removeAt(position);
                    if (mAdapter.getCount() == 0) {
                        elayout.showEmpty();
                    }
                    SingletonToastUtils.showToast(R.string.toast_common_opt_success);
                    break;
                case ClassgroupAdapter.OPT_TYPE_COMMENT:
                    mAdapter.notifyDataSetChanged();
                    break;
                case ClassgroupAdapter.OPT_TYPE_DEL_COMMENT:
                    if (mDeletingComment != null && position >= 0 && position < mAdapter.getDatas().size()) {
                        mAdapter.delComment(mAdapter.getDatas().get(position), mDeletingComment);
                    }
                    mDeletingComment = null;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFail(Throwable throwable) {
            if (!DataExceptionUtils.showException(throwable)) {
                SingletonToastUtils.showToast(R.string.toast_common_opt_failed);
            }
        }

        @Override
        public void unreadMessageDataSucess(PushMessageCollection collection) {
            mAdapter.setCollection(collection);
            int notices = collection.getCount(ClassGroupPresenter.TYPE_NOTICE);
            if (notices > 0) {
                alertText.setText(getString(R.string.misc_format_notice_alert, notices));
                alertText.setVisibility(View.VISIBLE);
            } else {
                alertText.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Shows video monitoring entries in a two-column grid and reloads them on start, on swipe, on
 * retry from EmptyLayout, after a player returns, and on push event type 10. Every reload goes
 * through refreshData, which hands a fresh GetVideoListCallBack to the presenter; the callback
 * stops the spinner and switches EmptyLayout between empty, content and error. Item clicks branch
 * on the entry's status to open a player for a result or to show a time popup. Player results can
 * show a modal dialog or mark one entry closed. bindData and registerListener use mEmptyLayout and
 * mAdapter, so initViews must run first.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.smartlab.adapter.VideoControlAdapter;
import com.cmcc.hbb.android.phone.parents.smartlab.presenter.SmartLabPresenter;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IGetVideoListView;
import com.cmcc.hbb.android.phone.parents.smartlab.window.TimeListPopwin;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.GridSpacingItemDecoration;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.classmoment.event.PushMessageEvent;
import com.telvavex.hbb.data.smartlab.responseentity.VideoListEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频监控界面
 *
 */
@Route(path = "/video/monitor")
public class VideoControlActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Not view-bound: initViews creates it around swipeRefreshLayout. It is package-visible so the
     * click listener classes can call showLoading on it.
     */
    EmptyLayout mEmptyLayout;

    private SmartLabPresenter mPresenter;
    private VideoControlAdapter mAdapter;

    /**
     * Request code used for both player activities; onActivityResult only reacts to this code.
     */
    private final int REQUEST_VIDEO = 1;
    public static final String RESULTBACK = "result_back";
    public static final String RESULTVIDEOIDMSG = "result_video_id_msg";
    /**
     * onActivityResult compares this with the result code, not the request code; a player returns
     * it together with an id and message array.
     */
    public static final int REQUEST_VIDEO_BACK_ID_MSG = 2;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_videocontrol;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));
        mAdapter = new VideoControlAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(2, 20, true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(mAdapter);
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
    }

    @Override
    protected void bindData() {
        // Requests made through the presenter are tied to this activity's lifecycle until DESTROY.
        mPresenter = new SmartLabPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();
    }

    /**
     * Package-visible and final so the empty and error button listeners can trigger a reload. Each
     * call builds a new callback.
     */
    final void refreshData() {
        mPresenter.getVideoList(new GetVideoListCallBack());
    }

    @Override
    protected void registerListener() {

        titleBar.setOnItemClickListener((view, id) -> {
            if (id == R.id.left_layout) {
                finish();
            }
        });
        mEmptyLayout.setEmptyButtonClickListener(new EmptyButtonClickListener(this));
        mEmptyLayout.setErrorButtonClickListener(new ErrorButtonClickListener(this));
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        mAdapter.setOnItemClickListener(videoListEntity -> {
            // Only statuses 1, 2 and 3 act; any other value ignores the click.
            switch (videoListEntity.getStatus()) {
                case 1://去播放
                    if (!NetworkUtils.isNetworkAvailable(VideoControlActivity.this)){
                        SingletonToastUtils.showLongToast(R.string.msg_net_exception);
                        return;
                    }
                    // Only a stream value of "2" picks VideoActivityNew. Any other value, null
                    // included, falls through to VideoPlayerActivity.
                    if ("2".equals(videoListEntity.getStream_android())) {
                        VideoActivityNew.showActivityForResult(VideoControlActivity.this, REQUEST_VIDEO, videoListEntity);
                    } else {
                        VideoPlayerActivity.showActivityForResult(VideoControlActivity.this, REQUEST_VIDEO, videoListEntity);
                    }


                    break;
                case 2://被关闭了
                    // The status-2 popup is built without the entry, while the status-3 popup also
                    // receives it.
                    TimeListPopwin closePop = new TimeListPopwin(VideoControlActivity.this);
                    closePop.showInCenter(recyclerView);
                    break;
                case 3://不在时间段
                    TimeListPopwin noInTimePop = new TimeListPopwin(VideoControlActivity.this, videoListEntity);
                    noInTimePop.showInCenter(recyclerView);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the dialog appears only when data came back, but the list is reloaded either
        // way.
        if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String msg = data.getStringExtra(RESULTBACK);
                resultByChangeConfig(msg);
            }
            refreshData();
        } else if (requestCode == REQUEST_VIDEO && resultCode == REQUEST_VIDEO_BACK_ID_MSG) {
            //{监控id,提示信息}
            String[] msg = data.getStringArrayExtra(RESULTVIDEOIDMSG);
            // The array must hold the id at index 0 and the message at index 1; a missing or
            // shorter array is ignored.
            if (msg == null || msg.length < 2)
                return;
            // Marks the entry closed in the adapter without reloading from the presenter.
            closeVideoById(msg[0]);
            resultByChangeConfig(msg[1]);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoConfigChange(PushMessageEvent messageEvent) {

        // Only push messages with service type 10 trigger a reload; all others are ignored.
        if (messageEvent.getMessageEntity().getService_type() == 10) {
            refreshData();
        }

    }

    private void resultByChangeConfig(String promptMsg) {
        MaterialDialog dialog = new MaterialDialog(this);
        // The listener reports every key as handled, so back does not close the dialog. Because
        // outside touches are also disabled, only the positive button dismisses it.
        dialog.setKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            }
            return true;
        });
        dialog.setMessage(promptMsg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.ok, new PositiveButtonClickListener(this, dialog));
        dialog.show();
    }

    private class GetVideoListCallBack implements IGetVideoListView {
        @Override
        public void onSuccess(List<VideoListEntity> list) {
            swipeRefreshLayout.setRefreshing(false);
            // A null or empty list shows the empty state without rebinding the adapter.
            if (list == null || list.size() == 0) {
                mEmptyLayout.showEmpty();
                return;
            }
            mAdapter.bindData(list);
            mEmptyLayout.showContent();
        }

        @Override
        public void onFailed(Throwable e) {
            // A true result selects the network error text; false selects the generic load error.
            boolean ifConnetNet = DataExceptionUtils.showException(e);
            // The error view replaces the grid only when nothing has been loaded yet. If items are
            // present, the old list stays visible.
            if (mAdapter.getItemCount() == 0) {
                if (ifConnetNet) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            }
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onEmpty() {
            // Like onSuccess and onFailed, this stops the refresh spinner.
            swipeRefreshLayout.setRefreshing(false);
            mEmptyLayout.showEmpty();
        }
    }

    private void closeVideoById(String id) {
        // Null or empty ids are skipped. Status 2 is the same value the item click treats as
        // closed.
        if (!TextUtils.isEmpty(id)) {
            mAdapter.changeStatusById(id, 2);
        }
    }
}

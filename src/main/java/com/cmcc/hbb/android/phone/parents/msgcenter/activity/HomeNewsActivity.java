/*
 * Shows the list of push messages for service type 11, lets the user delete items, and marks the
 * whole group as read. The base class hooks share state: initViews builds the adapter, empty
 * layout and loading dialog that registerListener and the callbacks use, and bindData creates the
 * presenter that refreshData and deletion need. Loads go through CenterMsgCallback, which picks
 * content or the empty view. Deletes go from the item listener through a confirm dialog to
 * MsgOptCallback, which removes the row. When opened from a notification, destroying the screen
 * also starts MainActivity.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.presenter.MsgPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IMsgOptCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.HomeNewsAdapter;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

/**
 * 校园新闻
 */

public class HomeNewsActivity extends BaseParentsActivity
{

	@BindView(R.id.flContainer)
	FrameLayout flContainer;
	@BindView(R.id.titleBar)
	ColorTitleBar titleBar;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	MsgPresenter mMsgPresenter;
	private HomeNewsAdapter mAdapter;
	private LoadingDialog loadingDialog;
	protected EmptyLayout mEmptyLayout;

	/**
	 * getIntent writes this extra and initParams reads it with a default of false, so a launch
	 * without the extra counts as not coming from a notification.
	 */
	private static final String PARAM_IS_FROM_NOTIFICATION = "param_is_from_notification";

	public static Intent getIntent(Context context, boolean isFromNotification)
	{
		Intent intent = new Intent(context, HomeNewsActivity.class);
		intent.putExtra(PARAM_IS_FROM_NOTIFICATION, isFromNotification);
		return intent;
	}

	private boolean mIsFromNotification;

	@Override
	protected void initParams()
	{
		super.initParams();

		mIsFromNotification = getIntent().getBooleanExtra(PARAM_IS_FROM_NOTIFICATION, false);
	}

	@Override
	protected int onLayoutInflater()
	{
		return R.layout.activity_home_news;
	}

	@Override
	protected void initViews(Bundle savedInstanceState)
	{
		// The dialog is shared by every MsgOptCallback: its constructor shows it and both outcomes
		// dismiss it.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		mAdapter = new HomeNewsAdapter(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, 10.0F);
		recyclerView.addItemDecoration(recycleViewDivider);
		recyclerView.setAdapter(mAdapter);

		mEmptyLayout = new EmptyLayout(this, flContainer);
		mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
		mEmptyLayout.setShowEmptyButton(false);
	}

	@Override
	protected void registerListener()
	{
		titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener()
		{
			@Override
			public void onItemClick(ColorTitleBar titleBar, int id)
			{
				// Only the left item is handled, and it closes the screen; any other id is
				// ignored.
				switch (id)
				{
					case R.id.left_layout:
						finish();
						break;
				}
			}
		});
		//点击空view，重新刷新
		mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mEmptyLayout.showLoading();
				refreshData();
			}
		});
		//删除
		mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<PushMsgModel>()
		{
			@Override
			public void onOpt(View v, PushMsgModel entity, int optType, int position)
			{
				// The position is taken at click time and reused after the confirm dialog to
				// remove that row.
				showConfirmDialog(entity.getItem_id(), position);
			}
		});

	}

	@Override
	protected void bindData()
	{
		// The presenter is bound to DESTROY and only exists from here on, so refreshData and
		// deletes must not run before bindData.
		mMsgPresenter = new MsgPresenter(bindUntilEvent(ActivityEvent.DESTROY));
		//1.初始view
		mEmptyLayout.showLoading();
		//2获取数据
		refreshData();
	}

	/**
	 * 获取消息中心数据
	 */
	final void refreshData()
	{
		// Fetching, mark-read and delete all pass the same code 11 and must stay in step. The
		// mark-read call gets a null callback, so its result is never observed.
		mMsgPresenter.getAllMsgByServiceTypeOperateTypes(11, new CenterMsgCallback());
		//设置所有消息已读
		mMsgPresenter.setAllReadedByServiceTypeOprateTypes(11, null);
	}

	private class CenterMsgCallback implements ICenterMsgCallback
	{

		@Override
		public void onSuccess(List<PushMsgModel> msgModels)
		{
			// A null list and an empty list both lead to the empty view, so replaceAll only ever
			// gets at least one item.
			if (msgModels != null && msgModels.size() > 0)
			{
				//数据不为空，设置适配器
				mAdapter.replaceAll(msgModels);
				mEmptyLayout.showContent();
			}
			else
			{
				//显示空view
				mEmptyLayout.showEmpty();
			}
		}

		@Override
		public void onFailed(Throwable throwable)
		{
			//显示空view
			mEmptyLayout.showEmpty();
		}

		@Override
		public void onEmpty()
		{
			mEmptyLayout.showEmpty();
		}
	}

	private void showConfirmDialog(final String itemId, final int position)
	{
		final MaterialDialog dialog = new MaterialDialog(this);
		dialog.setMessage(getString(R.string.dialog_delete_confirm)).setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
				// The dialog closes before the request starts, and building MsgOptCallback shows
				// the loading dialog until the result arrives.
				mMsgPresenter.delMsgItemById(itemId, 11, new MsgOptCallback(position));
			}
		}).setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		}).show();
	}

	class MsgOptCallback implements IMsgOptCallback
	{
		private int position;

		public MsgOptCallback(int position)
		{
			this.position = position;
			loadingDialog.show();
		}

		@Override
		public void onSuccess()
		{
			//删除成功
			mAdapter.remove(position);
			// For example, deleting one of three rows leaves two, so the content stays; deleting
			// the last row leaves zero and shows the empty view.
			if (mAdapter.getItemCount() <= 0)
			{
				//数据为空
				mEmptyLayout.showEmpty();
			}
			loadingDialog.dismiss();
		}

		@Override
		public void onFailed()
		{
			// On failure the list is left unchanged and only a toast is shown.
			SingletonToastUtils.showToast(R.string.toast_delete_failure);
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy()
	{
		//如果是通知启动的activity需要返回MainActivity
		if (mIsFromNotification)
		{
			// This runs on any destroy, including the back button calling finish, so the user
			// lands in MainActivity instead of leaving the app.
			Intent intent = new Intent(HomeNewsActivity.this, MainActivity.class);
			startActivity(intent);
		}

		super.onDestroy();
	}
}

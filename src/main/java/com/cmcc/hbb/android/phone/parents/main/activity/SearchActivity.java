/*
 * Runs a paged search for class groups, either by a typed keyword (label type "0") or by a label
 * type passed in the launch intent. The title, hint, empty text and result tip all branch on that
 * label type. A refresh, started by the search icon, the keyboard's search action or automatically
 * in label mode, resets paging and replaces the adapter's list through RefreshCallback. Scrolling
 * to the end calls loadMoreData, which asks the presenter for the page in mCurrent_page and
 * appends results through LoadMoreCallback. Tapping a result opens that group's detail screen by
 * its id.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.SearchResultAdapter;
import com.cmcc.hbb.android.phone.parents.main.presenter.SearchPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ISearchResultCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.ClearableEditText;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.main.responseentity.SearchResultEntity;
import com.telvavex.hbb.data.main.responseentity.SearchResultResponse;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

/**
 * Views are injected by ButterKnife, so they are usable only after the base activity has bound the
 * layout from onLayoutInflater.
 */
public class SearchActivity extends BaseParentsActivity
{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R.id.etSearch_keyword)
    ClearableEditText etSearch_keyword;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    private LinearLayoutManager mLinearLayoutManager;
    private SearchPresenter mPresenter;
    private EmptyLayout mEmptyLayout;
    /**
     * Number of the next page to request: reset to 1 by refreshData and incremented only after a
     * successful response, so a failed page is retried with the same number.
     */
    private int mCurrent_page = 1;
    private LoadingDialog mLoadingDialog;
    private SearchResultAdapter mAdapter;
    /**
     * Starts as the intent's keyword and is overwritten by the edit box on each submit; in label
     * mode it may stay null and is still sent to the presenter.
     */
    private String mSearch_keyword;
    private static final String PARAM_SEARCH_KEYWORD = "search_keyword";
    private static final String PARAM_LABEL_TYPE = "label_type";
    private String mLabel_type;
    private static final String PARAM_LABEL_TYPE_TEXT = "label_type_text";
    private String mLabel_type_text;

    /**
     * Starts the screen with all three values as intent extras, which initParams reads back under
     * the same keys.
     */
    public static void showActivity(Context ctx, String search_keyword, String label_type, String label_type_text)
    {
        Intent intent = new Intent(ctx, SearchActivity.class);
        intent.putExtra(PARAM_SEARCH_KEYWORD, search_keyword);
        intent.putExtra(PARAM_LABEL_TYPE, label_type);
        intent.putExtra(PARAM_LABEL_TYPE_TEXT, label_type_text);
        ctx.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater()
    {
        return R.layout.activity_search;
    }

    @Override
    protected void initParams()
    {
        super.initParams();
        mSearch_keyword = getIntent().getStringExtra(PARAM_SEARCH_KEYWORD);
        mLabel_type = getIntent().getStringExtra(PARAM_LABEL_TYPE);
        mLabel_type_text = getIntent().getStringExtra(PARAM_LABEL_TYPE_TEXT);
    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);
        // The title depends on mLabel_type, so the intent values must already have been read when
        // this runs.
        titleBar.setTitle(getTitleByLabelType());
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new SearchResultAdapter(this);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        RecycleViewDivider dividerItemDecoration = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(mAdapter);


        // The empty layout switches llContainer between the list, the empty message and the error
        // message.
        mEmptyLayout = new EmptyLayout(this, llContainer);
        mEmptyLayout.setShowEmptyButton(false);
        mEmptyLayout.setShowErrorButton(false);
        mEmptyLayout.setEmptyMessage(getEmptyMsgByLabelType());
        // The error text starts as the empty text; RefreshCallback.onFailed replaces it, choosing
        // between a network message and this text.
        mEmptyLayout.setErrorMessage(getEmptyMsgByLabelType());
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener()
    {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener()
        {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id)
            {
                if (id == R.id.left_layout)
                {
                    finish();
                }
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                submitData();
            }
        });
        etSearch_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Returning true consumes only the search action; other editor actions go to the
                // default handling.
                boolean b = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    submitData();
                    b = true;
                }
                return b;
            }
        });
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler()
        {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler container)
            {
                loadMoreData();
            }
        });
        mAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<SearchResultEntity>()
        {
            @Override
            public void onOpt(View view, SearchResultEntity item, int action, int position)
            {
                // Only the item's id is passed on; view, action and position are ignored, so any
                // tap on a row opens the detail screen.
                ClassGroupDetailActivity.showActivity(SearchActivity.this, item.get_id());
            }
        });
    }

    @Override
    protected void bindData()
    {
        super.bindData();
        // In keyword mode the hint is generic; otherwise it names the label type text, for example
        // a search hint that includes the label's display name.
        if ("0".equals(mLabel_type))
        {
            etSearch_keyword.setHint(R.string.hint_search_keyword);
        }
        else
        {
            etSearch_keyword.setHint(getString(R.string.hint_search_keyword_label_type, mLabel_type_text));
        }
        // The presenter gets a lifecycle transformer, so its requests are tied to the DESTROY
        // event; it is created only here, so no refresh or load-more may run before bindData.
        mPresenter = new SearchPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // Label mode loads the first page at once, even without a keyword; keyword mode instead
        // waits for input and posts the keyboard request 100 ms later, when the edit box can take
        // focus.
        if (!"0".equals(mLabel_type))
        {
            refreshData();
        }
        else
        {
            etSearch_keyword.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    ScreenUtils.showSoftInput(SearchActivity.this, etSearch_keyword);
                }
            }, 100);
        }
    }

    final void submitData()
    {
        hideSoftInput();
        // The keyword is read fresh on every submit, so a load-more always uses the last submitted
        // keyword, not text typed since.
        mSearch_keyword = etSearch_keyword.getText().toString();
        // An empty keyword is rejected only in keyword mode; in label mode an empty box still
        // refreshes the results for that label.
        if ("0".equals(mLabel_type) && TextUtils.isEmpty(mSearch_keyword))
        {
            SingletonToastUtils.showToast(R.string.toast_search_key_empty);
        }
        else
        {
            refreshData();
        }
    }

    private void refreshData()
    {
        mLoadingDialog.show();
        mCurrent_page = 1;
        // Always asks for page 1; the loading dialog shown above is dismissed by each
        // RefreshCallback path.
        mPresenter.getRefreshDatas(mSearch_keyword, mLabel_type, mCurrent_page, new RefreshCallback());
    }

    private void loadMoreData()
    {
        // After a successful refresh mCurrent_page is 2, so the first load-more asks for page 2.
        // No loading dialog is shown here; the container shows its own progress.
        mPresenter.getMoreDatas(mSearch_keyword, mLabel_type, mCurrent_page, new LoadMoreCallback());
    }

    private String getTitleByLabelType()
    {
        return "0".equals(mLabel_type) ? getString(R.string.title_search) : getString(R.string.format_search_title_by_label_type, mLabel_type_text);
    }

    private String getEmptyMsgByLabelType()
    {
        return "0".equals(mLabel_type) ? getString(R.string.empty_msg_no_search_data) : getString(R.string.format_search_empty_data_tips, mLabel_type_text);
    }

    private class LoadMoreCallback implements ISearchResultCallback
    {

        @Override
        public void onSuccess(SearchResultResponse datas)
        {
            // Keeps load-more enabled after any non-empty page; the end of the list is reached
            // only when a later request reports onEmpty.
            loadMoreRecylerContainer.loadMoreFinish(false, true);
            mAdapter.addAll(datas.getData());
            // Advanced only after the items are added, so mCurrent_page always points to the next
            // unfetched page.
            mCurrent_page++;
        }

        @Override
        public void onFailed(Throwable throwable)
        {
            // Shows the error to the user, then puts the container into its error state.
            DataExceptionUtils.showException(throwable);
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty()
        {
            // An empty page ends paging; the items already shown stay.
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }

    private class RefreshCallback implements ISearchResultCallback
    {

        @Override
        public void onSuccess(SearchResultResponse datas)
        {
            // The new first page replaces the whole list, and scrolling to the top hides the old
            // scroll position.
            mAdapter.replaceAll(datas.getData());
            mLinearLayoutManager.scrollToPosition(0);
            llContainer.setVisibility(View.VISIBLE);
            if ("0".equals(mLabel_type))
            {
                // The tip shows the server total, not the size of this page; for example a total
                // of 25 with keyword "art" fills the keyword format with 25 and "art".
                tvTip.setText(getString(R.string.format_search_top_keyword_tips, datas.getTotal(), mSearch_keyword));
            }
            else
            {
                tvTip.setText(getString(R.string.format_search_top_type_tips, datas.getTotal(), mLabel_type_text));
            }
            mEmptyLayout.showContent();
            // A page with fewer than 10 items is taken as the last one: 7 items turn load-more
            // off, while exactly 10 leave it on, and if the next page is empty, onEmpty closes it.
            if (datas.getData().size() < 10)
            {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            }
            else
            {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            mLoadingDialog.dismiss();
            // Sets the next request to page 2, matching the reset to 1 in refreshData.
            mCurrent_page++;
        }

        @Override
        public void onFailed(Throwable throwable)
        {
            // The returned flag picks the message: when it is true the error view shows the
            // network message, otherwise the label-based empty text.
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            if (isShowErrorToast)
            {
                mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
            }
            else
            {
                mEmptyLayout.setErrorMessage(getEmptyMsgByLabelType());
            }
            mEmptyLayout.showError();
            loadMoreRecylerContainer.loadMoreError(0, "");
            mLoadingDialog.dismiss();
        }

        @Override
        public void onEmpty()
        {
            // Shows the empty message and closes the dialog; the list and the tip keep what they
            // showed before.
            mEmptyLayout.showEmpty();
            mLoadingDialog.dismiss();
        }
    }
}

/*
 * Shows the child's behaviour records. initViews sets up the list and an EmptyLayout over it,
 * registerListener wires the back button and both retry buttons, and bindData creates the
 * presenter and starts the first load. Each load shows the loading state. On success it puts the
 * tag data in the adapter header and one model per record in the content; otherwise it switches to
 * the empty or error state. loadData needs the presenter from bindData, so the retry buttons
 * depend on bindData having run.
 */
package com.cmcc.hbb.android.phone.parents.contacts.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.contacts.adapter.ContactsRecyclerAdapter;
import com.cmcc.hbb.android.phone.parents.contacts.model.ContactsReplyModel;
import com.cmcc.hbb.android.phone.parents.contacts.presenter.ContactsPresenter;
import com.cmcc.hbb.android.phone.parents.contacts.viewinterface.IContactsView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.homecontact.responseentity.FamilyContactRecordEntity;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 家园联系 (behaviour records): a pie of the records per tag with their counts, then the records
 * the teachers wrote, newest first, grouped by day.
 */
public class ContactsActivity extends BaseParentsActivity {

    private ColorTitleBar titleBar;
    private RecyclerView recyclerView;
    private EmptyLayout mEmptyLayout;
    private ContactsRecyclerAdapter mAdapter;
    private ContactsPresenter mPresenter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mAdapter = new ContactsRecyclerAdapter(this, GlobalConstants.user_name);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The EmptyLayout wraps the list and switches between the loading, empty, error and
        // content states used by loadData.
        mEmptyLayout = new EmptyLayout(this, recyclerView);
        mEmptyLayout.setEmptyMessage(getString(R.string.misc_empty_contacts));
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
        // One listener serves both buttons, so the empty and error states retry the same full
        // load.
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        };
        mEmptyLayout.setEmptyButtonClickListener(retry);
        mEmptyLayout.setErrorButtonClickListener(retry);
    }

    @Override
    protected void bindData() {
        // bindUntilEvent ends each request at DESTROY, so callbacks do not reach the views of a
        // destroyed activity.
        mPresenter = new ContactsPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        loadData();
    }

    private void loadData() {
        // Every load, retries included, starts from the loading state.
        mEmptyLayout.showLoading();
        mPresenter.getContacts(new IContactsView() {
            @Override
            public void onSuccess(ParentGetAllContactRespEn.DataEntity data) {
                mAdapter.setHeaderData(data.getTags());
                List<ContactsReplyModel> replys = new ArrayList<>();
                // Records keep the order the server sent; nothing is sorted here.
                for (FamilyContactRecordEntity record : data.getRecords()) {
                    replys.add(new ContactsReplyModel(record));
                }
                // The content is replaced as a whole on each successful load.
                mAdapter.setContentData(replys);
                mEmptyLayout.showContent();
            }

            @Override
            public void onEmpty() {
                mEmptyLayout.showEmpty();
            }

            @Override
            public void onFailed(Throwable throwable) {
                boolean shown = DataExceptionUtils.showException(throwable);
                // The message depends on what showException returns: the network message when it
                // returns true, the general load error otherwise.
                mEmptyLayout.setErrorMessage(getString(shown ? R.string.msg_net_exception : R.string.msg_load_data_error));
                mEmptyLayout.showError();
            }
        });
    }
}

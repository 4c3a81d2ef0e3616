package com.cmcc.hbb.android.phone.parents.classmoment.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.classmoment.adapter.ClassGroupAlertAdapter;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupAlertPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupAlertView;
import com.hx.hbb.phone.hbbcommonlibrary.event.DeleteClassGroupEvent;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.ItemDivider;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassGroupAlertActivity extends BaseParentsActivity
        implements BaseTitleBar.OnItemClickListener, IClassGroupAlertView{

    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;

    @BindView(R.id.rv_alert)
    RecyclerView alertRecyler;

    public static final String VALUE_KEY = "PUSH_MESSAGE";

    private PushMessageCollection collection;

    private ClassGroupAlertPresenter presenter;

    private ClassGroupAlertAdapter adapter;

    private EmptyLayout elayout;

    private List<PushMessageEntity> messageEntityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_classgroup_alert;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        elayout = new EmptyLayout(this, alertRecyler);
        elayout.setShowEmptyButton(true);
        elayout.setShowErrorButton(true);
        elayout.showLoading();

        titleBar.showDivider();
        TitleBarItem leftItem = new TitleBarItem(ContextCompat.getDrawable(this, R.mipmap.icon_back));
        titleBar.addLeftItem(R.id.left_layout, leftItem);
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.message)));
        titleBar.setOnItemClickListener(this);

        adapter = new ClassGroupAlertAdapter(this);
        alertRecyler.setAdapter(adapter);
        alertRecyler.setLayoutManager(new LinearLayoutManager(this));
        ItemDivider decor = new ItemDivider(this, R.drawable.item_divider);
        decor.setPaddingLeft(ScreenUtils.dip2px(this, 10));
        decor.setPaddingRight(ScreenUtils.dip2px(this, 10));
        alertRecyler.addItemDecoration(decor);

        presenter = new ClassGroupAlertPresenter(this, this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void registerListener() {

    }

    @Override
    protected void bindData() {
        presenter.loadAllUnreadMessage();
    }

    @Override
    public void onItemClick(BaseTitleBar titleBar, int location) {
        if(location == R.id.left_layout){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteClassGroup(DeleteClassGroupEvent event){
        String pushMessageId = event.id;
        adapter.deleteById(pushMessageId);
        presenter.deletePushMsgById(pushMessageId);
        if(adapter.getItemCount() == 0){
            finish();
        }
    }

    @Override
    public void onClearMessageSuccess() {
        adapter.clearData();
    }

    @Override
    public void onLoadDataSuccess(PushMessageCollection collection) {
        presenter.setClassmomentMessageReaded("type_num");
        if(collection != null){
            messageEntityList = collection.getMessageMap().get("type_num");
            adapter.addAll(messageEntityList);
        }
    }

    @Override
    public void onFailedLoadData() {
        presenter.setClassmomentMessageReaded("type_num");
    }

    @Override
    public void loading() {
        elayout.showLoading();
    }

    @Override
    public void hideLoading() {
        elayout.showContent();
    }
}

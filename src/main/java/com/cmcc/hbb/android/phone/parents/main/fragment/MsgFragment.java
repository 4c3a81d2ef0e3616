/*
 * Drives the message tab: a fixed set of center-message rows for app notifications, followed by
 * instant-messaging conversations from the Hyphenate chat SDK, all in one MsgAdapter list. Center
 * rows are built once in bindData. Their contents are refetched through PushMsgPresenter on resume
 * and on matching push events. IM rows are rebuilt by refreshImConversation, which loads and sorts
 * conversations on the calling thread and hands the result to mHandler, so the adapter is only
 * replaced on the handler's thread. The static sIsHideGroupChat flag, set by the class-parents
 * request, decides whether class group chats are put at the top of that list, and a strip of IM
 * tips reflects network, login and kick-out state.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IGroupPushMsgCallback;
import com.cmcc.hbb.android.phone.parents.base.broadcastreceiver.NotificationManage;
import com.cmcc.hbb.android.phone.parents.base.event.PushMsgEvent;
import com.cmcc.hbb.android.phone.parents.base.model.BusinessExeciseModel;
import com.cmcc.hbb.android.phone.parents.base.presenter.PushMsgPresenter;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.MsgAdapter;
import com.cmcc.hbb.android.phone.parents.main.model.CenterMsgEntity;
import com.cmcc.hbb.android.phone.parents.main.model.MsgEntity;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.BusinessExeciseActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.HomeContactActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.HomeNewsActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.HuanxinChatActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.MyLiveActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.PayRecordActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.PrincipalMsgboxActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess.IMEventProcess;
import com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess.IMLoginCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.presenter.ImGetParentsPresenter;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.IMGroupsCallback;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMGroupChangedEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMStatusChangedEvent;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.ItemDivider;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarListener;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.im.requestentity.IMStudengsInfoParam;
import com.telvavex.hbb.data.im.responseentity.ClassStudentsEntity;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;
import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;
import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab fragment for messages; the host activity must implement ITabBarListener (see onAttach), and
 * the fragment supplies its own tab item through ITabBarItemProvider.
 */
public class MsgFragment extends BaseHbbFragment implements ITabBarItemProvider {

    /**
     * Sign values that identify the center rows; the same values go into CenterMsgEntity and
     * GroupPushMsgParam and are checked again in handlerCenterMsgClickEvent, so a new row needs
     * all three places.
     */
    private static final int TYPE_MSG_HOME_NEWS = 0;

    private static final int TYPE_MSG_RECOMMEND = 1;

    private static final int TYPE_MSG_HOME_CONTACT_BOOK = 2;

    private static final int TYPE_MSG_LIKE = 3;

    /**
     * what codes for mHandler; the refresh code carries a rebuilt list of IM rows in msg.obj.
     */
    private static final int MSG_WHAT_REMOVE_DATA = 1;

    private static final int MSG_WHAT_REFRESH_IM_DATA = 2;

    private static final int TYPE_MSG_PAY_RECORD = 4;

    private static final int TYPE_MSG_PRINCIPAL_MSGBOX = 5;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llIMExceptionTips)
    LinearLayout llIMExceptionTips;
    @BindView(R.id.tvIMReconnect)
    TextView tvIMReconnect;
    @BindView(R.id.tvIMExceptionTips)
    TextView tvIMExceptionTips;
    //id of the student whose messages are shown, used to detect a student switch
    private String mCurrentStudentId = "";

    private PushMsgPresenter mPushMsgPresenter;
    private MsgAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    private ITabBarListener mIFragmentListener;
    private TabBarItem mTabBarItem;
    private ImGetParentsPresenter mGetParentsPresenter;
    /**
     * Read from SDK listener paths through loadConversationList, hence volatile. While true, class
     * group conversations stay out of the list and onIMGroupChanged ignores events; it starts true
     * and every getClassParents call sets it to true again.
     */
    public static volatile boolean sIsHideGroupChat = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement ITabBarListener; the
        // listener later receives badge updates from registerListener.
        mIFragmentListener = (ITabBarListener) activity;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_msg;
    }

    @Override
    public TabBarItem providerTabBarItem() {
        // The first argument 3 is the same value passed to onBadgeValueChanged in
        // registerListener, so the two must change together.
        mTabBarItem = new TabBarItem(3,
                R.drawable.sel_tab_msg,
                R.string.tab_msg,
                R.color.sel_tabbar_text_color);

        return mTabBarItem;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Underlines the reconnect link text, which is only made visible for the kick-out and
        // logged-out tips.
        tvIMReconnect.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvIMReconnect.getPaint().setAntiAlias(true);
        titleBar.addRightItem(R.string.nav_contact_teacher, R.color.sel_titlebar_right_text_color);

        mAdapter = new MsgAdapter(getContext());

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Change animations are switched off just above, so notifyItemChanged, used when a
        // conversation is marked read, rebinds the row without a cross-fade.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemDivider(getContext(), R.drawable.item_divider));
        recyclerView.setAdapter(mAdapter);

        mLoadingDialog = new LoadingDialog(getActivity());

        NotificationManage.clearAllIMNotification(getActivity());
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        // Paired with unregister in onDestroy; the @Subscribe methods below receive events only
        // while registered.
        EventBus.getDefault().register(this);

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int itemIndex) {
                if(itemIndex == R.id.right_text) {
                    ARouter.getInstance().build("/contact/teacher").navigation();
                }
            }
        });

        tvIMReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the connecting dialog and restarts the IM service; the outcome arrives
                // through mIMLoginCallback.
                startIMService();
            }
        });

        mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<MsgEntity>() {
            @Override
            public void onOpt(View view, MsgEntity data, int type, int position) {
                // The adapter reports type 2 for a tap and type 1 for a delete request; handlerMsg
                // dispatches on that value.
                handlerMsg(data, type, position);
            }
        });

        mAdapter.setMsgNumChagneListener(new MsgAdapter.onMsgNumChagneListener() {
            @Override
            public void onChange(int number) {
                // Collapses any positive unread total to 1, so the badge shows that something is
                // unread rather than how much; e.g. 7 becomes 1 and 0 stays 0.
                number = number > 0 ? 1 : number;
                mIFragmentListener.onBadgeValueChanged(3, number);
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Recorded before any loading so onFragmentVisible can later detect that
        // GlobalConstants.userId has changed.
        mCurrentStudentId = GlobalConstants.userId;
        // Both presenters stop delivering results once the fragment reaches DESTROY.
        mPushMsgPresenter = new PushMsgPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        mGetParentsPresenter = new ImGetParentsPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        // The center rows must exist before the getGroupPushMsg results from onResume update them.
        initCenterMsgView();
        getClassParents();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // An empty id means bindData has not run yet, so no switch is assumed. When the stored id
        // differs from the current user id, the chat client is logged out and reconnected, the
        // list is cleared and class members are reloaded.
        if(!TextUtils.isEmpty(mCurrentStudentId) && !mCurrentStudentId.equals(GlobalConstants.userId)) {
            mCurrentStudentId = GlobalConstants.userId;
            //登出IM，重新登录
            EMClient.getInstance().logout(true);
            //当切换孩子的时候重新登录IM
            startIMService();
            mAdapter.clear();//清空消息列表数据
            getClassParents();//获取新的班级成员信息
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listeners are attached here and detached in onPause, so IM events update the list only
        // while the fragment is resumed. The three calls after them catch up on anything missed
        // while paused.
        IMEventProcess.getInstance().register(mIMLoginCallback);
        EMClient.getInstance().chatManager().addMessageListener(mEMMessageListener);
        getGroupPushMsg();
        refreshImConversation();
        changeIMTipsStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        IMEventProcess.getInstance().unRegister(mIMLoginCallback);
        EMClient.getInstance().chatManager().removeMessageListener(mEMMessageListener);
        // Drops queued refresh messages so no adapter update runs while paused; onResume rebuilds
        // the list anyway.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化中心消息布局
     */
    private void initCenterMsgView() {
        // Every center row is stored with state 0, which is how the click and delete handlers tell
        // center rows apart from conversation rows (states 1 and 2).
        List<MsgEntity> datas = new ArrayList<>();

        CenterMsgEntity centerMsg = new CenterMsgEntity(TYPE_MSG_HOME_NEWS, 11, -1, R.mipmap.icon_msg_home_news,
                R.string.list_static_msg_home_news, R.string.list_static_msg_none_msg);
        datas.add(new MsgEntity(0, centerMsg));

        //“推荐”
        centerMsg = new CenterMsgEntity(TYPE_MSG_RECOMMEND, 9, -1, R.mipmap.icon_msg_recommend,
                R.string.list_static_msg_recommend, R.string.list_empty_business_execise);
        datas.add(new MsgEntity(0, centerMsg));

        //“家园联系本”
        centerMsg = new CenterMsgEntity(TYPE_MSG_HOME_CONTACT_BOOK, 8,
                1, R.mipmap.icon_msg_home_contact_book,
                R.string.list_static_msg_home_contact, R.string.list_static_msg_none_msg);
        datas.add(new MsgEntity(0, centerMsg));

        //“赞”
        centerMsg = new CenterMsgEntity(TYPE_MSG_LIKE, 1,
                3, R.mipmap.icon_msg_like,
                R.string.list_static_msg_like, R.string.list_static_msg_none_msg);
        datas.add(new MsgEntity(0, centerMsg));

        //"缴费记录"
        centerMsg = new CenterMsgEntity(TYPE_MSG_PAY_RECORD, 16,
                1, R.drawable.icon_msg_pay_record,
                R.string.list_static_pay_record, R.string.list_static_msg_none_msg);
        datas.add(new MsgEntity(0, centerMsg));

        //"校长信箱”
        centerMsg = new CenterMsgEntity(TYPE_MSG_PRINCIPAL_MSGBOX, 17,
                2, R.drawable.icon_msg_principal_msgbox,
                R.string.list_static_msg_principal_msgbox, R.string.list_static_msg_none_msg);
        datas.add(new MsgEntity(0, centerMsg));

        mAdapter.setCenterMsg(datas);
    }

    /**
     * 获取群组消息
     */
    private void getGroupPushMsg() {
            // Builds one request entry per center row, reusing the sign and the second number
            // given in initCenterMsgView so results map back onto those rows.
            List<GroupPushMsgParam> groupPushMsgParams = new ArrayList<>();
            GroupPushMsgParam centerMsgEntity = new GroupPushMsgParam(TYPE_MSG_HOME_NEWS,
                    11, "", true);

            GroupPushMsgParam recommendEntity = new GroupPushMsgParam(TYPE_MSG_RECOMMEND,
                    9, "", true);

            GroupPushMsgParam contactBookEntity = new GroupPushMsgParam(TYPE_MSG_HOME_CONTACT_BOOK,
                    8, "", true);

            GroupPushMsgParam likeEntity = new GroupPushMsgParam(TYPE_MSG_LIKE,
                    1, "3", true);

            GroupPushMsgParam payRecordEntity = new GroupPushMsgParam(TYPE_MSG_PAY_RECORD,
                    16, "1", true);

            GroupPushMsgParam principalMsgboxEntity = new GroupPushMsgParam(TYPE_MSG_PRINCIPAL_MSGBOX,
                    17, "2", true);

            groupPushMsgParams.add(centerMsgEntity);
            groupPushMsgParams.add(recommendEntity);
            groupPushMsgParams.add(contactBookEntity);
            groupPushMsgParams.add(likeEntity);
            groupPushMsgParams.add(payRecordEntity);
            groupPushMsgParams.add(principalMsgboxEntity);

        // Results come back through GroupPushMsgCallback, which edits the entities in place and
        // then hands them to the adapter.
        mPushMsgPresenter.getGroupPushMsg(groupPushMsgParams, new GroupPushMsgCallback());
    }

    /**
     * Only success is handled; each entity's text is rewritten before changeCenterMsgs, so the
     * adapter shows the adjusted content.
     */
    private class GroupPushMsgCallback implements IGroupPushMsgCallback{

        @Override
        public void onSuccess(List<GroupPushMsgEntity> data) {

            for (GroupPushMsgEntity groupPushMsgEntity : data) {
                updatePushMsgContent(groupPushMsgEntity);
            }

            mAdapter.changeCenterMsgs(data);
        }
    }

    /**
     * Replaces operator_content on the latest push model with a display string chosen by tagId. It
     * mutates the model held by entity, so the caller must run it before passing the list on.
     */
    private void updatePushMsgContent(GroupPushMsgEntity entity){
        PushMsgModel pushMsgModel = entity.lastPushMsgEntity;

        // Nothing is rewritten when there is no message or the tag is 0.
        if(pushMsgModel == null || entity.tagId == 0) {
            return;
        }

        if (entity.tagId == 1) {
            // For tag 1 the extend field holds JSON, and its title becomes the shown text.
            String extendInfo = pushMsgModel.getExtend();
            BusinessExeciseEntity evaluationEntity = JsonParser.parse(extendInfo, BusinessExeciseEntity.class);
            pushMsgModel.setOperator_content(evaluationEntity.getTitle());
        } else if (entity.tagId == 3) {
            // For tag 3 the operator name is formatted into a resource string.
            pushMsgModel.setOperator_content(getString(R.string.format_msg_like_msg, pushMsgModel.getOperator_name()));
        } else if(entity.tagId == 2) {

        }
    }

    /**
     * 消息处理
     * @param data
     * @param type
     * @param position
     */
    private void handlerMsg(MsgEntity data, int type, int position) {
        // Any other type value is ignored.
        if(type == 2) {
            handlerMsgClickEvent(data, position);
        } else if(type == 1) {
            handlerMsgDeleteEvent(data, position);
        }
    }

    /**
     * 点击消息
     * @param data
     * @param position
     */
    private void handlerMsgClickEvent(MsgEntity data, int position) {
        // State 0 rows wrap a CenterMsgEntity, and every other state wraps an EMConversation,
        // matching how initCenterMsgView and refreshImConversation build them.
        int msgType = data.getState();
        if(msgType == 0) {
            handlerCenterMsgClickEvent((CenterMsgEntity) data.getMsgEntity(), position);
        } else {
            EMConversation conversation = (EMConversation) data.getMsgEntity();
            // Marked read before the chat opens, and the row is rebound so its unread state clears
            // at once.
            conversation.markAllMessagesAsRead();
            mAdapter.notifyItemChanged(position);

            // These stay empty when there is no last message or the attribute is missing.
            String currentChatUser = "";
            String currentChatUserAvatar = "";

            EMMessage message = conversation.getLastMessage();
            if(message != null) {
                // Which attributes hold the peer's title depends on direction: received messages
                // are read through currentChatUser keys, sent ones through displayTitle keys.
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    currentChatUser = message.getStringAttribute("currentChatUser", "");
                    currentChatUserAvatar = message.getStringAttribute("currentChatUserAvatar", "");
                } else {
                    currentChatUser = message.getStringAttribute("displayTitle", "");
                    currentChatUserAvatar = message.getStringAttribute("displayAvatar", "");
                }
            }
            // The conversation type is passed as its enum ordinal, together with the id, title and
            // avatar.
            HuanxinChatActivity.showActivity(getActivity(), conversation.getType().ordinal(), conversation.conversationId(), currentChatUser, currentChatUserAvatar);
        }
    }

    /**
     * 处理中心消息点击事件
     */
    private void handlerCenterMsgClickEvent(final CenterMsgEntity msgEntity, int position) {
        // Opens the screen matching the row's sign; an unknown sign does nothing.
        final int sign = msgEntity.sign;
        if(sign == TYPE_MSG_HOME_NEWS) {
            startActivity(new Intent(getActivity(), HomeNewsActivity.class));
        } else if (sign == TYPE_MSG_RECOMMEND) {
            startActivity(new Intent(getActivity(), BusinessExeciseActivity.class));
        } else if (sign == TYPE_MSG_LIKE) {
            startActivity(new Intent(getActivity(), MyLiveActivity.class));
        } else if (sign == TYPE_MSG_HOME_CONTACT_BOOK) {
            startActivity(new Intent(getActivity(), HomeContactActivity.class));
        } else if (sign == TYPE_MSG_PAY_RECORD) {
            startActivity(new Intent(getActivity(), PayRecordActivity.class));
        } else if (sign == TYPE_MSG_PRINCIPAL_MSGBOX) {
            startActivity(new Intent(getActivity(), PrincipalMsgboxActivity.class));
        }
    }

    /**
     * 删除消息
     * @param data
     * @param position
     */
    private void handlerMsgDeleteEvent(MsgEntity data, int position) {
        // Only one-to-one rows (state 1) get a delete dialog; center rows and group rows (state 2)
        // are left unchanged.
        int msgType = data.getState();

        if (msgType == 0) {

        } else if (msgType == 1) {
            //do delete
            EMConversation conversation = (EMConversation) data.getMsgEntity();
            showDeleteConfirmDialog(conversation.conversationId(), position);
        }
    }

    private void getClassParents() {
        // Group chats stay hidden until a reply with data for the current class clears this flag;
        // when no class is joined, no request is sent and the flag stays true.
        sIsHideGroupChat = true;
        if (StudentDataUtils.isAlreadyJoinClass(GlobalConstants.classId)) {
            IMStudengsInfoParam param = new IMStudengsInfoParam(GlobalConstants.userId, GlobalConstants.classId, GlobalConstants.schoolId);
            // The callback keeps this class id so a late reply for a class that is no longer
            // current can be ignored.
            mGetParentsPresenter.getClassParentsInfoN(param, new IMGroupCallBackView(GlobalConstants.classId));
        }
    }

    /**
     * Each outcome updates sIsHideGroupChat and refreshes only if GlobalConstants.classId still
     * equals the id captured at request time; e.g. a reply for class A that arrives after
     * switching to class B changes nothing.
     */
    private class IMGroupCallBackView implements IMGroupsCallback{

        private String mClassId;

        public IMGroupCallBackView(String classId) {
            mClassId = classId;
        }

        @Override
        public void onSuccess(List<ClassStudentsEntity> data) {
            // A reply with data shows group chats, while empty or failed replies keep them hidden.
            if (GlobalConstants.classId.equals(mClassId)) {
                sIsHideGroupChat = false;
                refreshImConversation();
            }
        }

        @Override
        public void onEmpty() {
            if (GlobalConstants.classId.equals(mClassId)) {
                sIsHideGroupChat = true;
                refreshImConversation();
            }
        }

        @Override
        public void onFail(Throwable throwable) {
            if (GlobalConstants.classId.equals(mClassId)) {
                sIsHideGroupChat = true;
                refreshImConversation();
            }
        }
    }

    /**
     * Only onMessageReceived acts; the other callbacks are left empty.
     */
    private EMMessageListener mEMMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {

            // The tips view is changed through mHandler rather than on the listener's thread.
            // refreshImConversation needs no post because it hands its own result to mHandler.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    hideIMExceptionTips();
                }
            });
            refreshImConversation();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {

        }
    };

    /**
     * Registered only between onResume and onPause; both outcomes switch to the UI thread before
     * touching the dialog and views.
     */
    private IMLoginCallback mIMLoginCallback = new IMLoginCallback() {
        @Override
        public void onSuccess() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideIMExceptionTips();
                    mLoadingDialog.dismiss();
                    refreshImConversation();
                }
            });
        }

        @Override
        public void onError(int i, String s) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLoadingDialog.dismiss();
                    // On error the tips strip is recomputed rather than set directly, so the
                    // network and stored-status tips take priority.
                    changeIMTipsStatus();
                }
            });
        }
    };

    /**
     * 展示IM登入离线模式
     */
    private void changeIMTipsStatus() {
        // Checks run in order and the first match wins: no joined class hides the strip; then no
        // network, stored status 2, stored status 1 and a disconnected client each show their own
        // tip. Only the last two offer the reconnect link; e.g. status 1 with no network shows the
        // network error, not the kick-out tip.
        if(!StudentDataUtils.isAlreadyJoinClass(GlobalConstants.classId)) {
            hideIMExceptionTips();
            return;
        }

        // Read from shared preferences with a default of 0, which matches neither status branch
        // and so falls through to the connection check.
        int status = SharedPreferenceUtil.getInstance().getInteger("im_status_int", 0);
        if(!NetworkUtils.isNetworkAvailable(getActivity())) {
            showNetworkError();
        }else if(status == 2) {
            //user not found
            //show "账号异常，请重新登录错误提示
            showUserNotFoundError();
        } else if(status == 1) {
            showKickOutTips();
        } else if(!EMClient.getInstance().isConnected()) {
            showIMLoginOut();
        } else {
            hideIMExceptionTips();
        }
    }

    private void showNetworkError() {
        llIMExceptionTips.setVisibility(View.VISIBLE);
        tvIMReconnect.setVisibility(View.GONE);
        tvIMExceptionTips.setText(R.string.page_im_network_error);
    }

    private void showUserNotFoundError() {
        llIMExceptionTips.setVisibility(View.VISIBLE);
        tvIMReconnect.setVisibility(View.GONE);
        tvIMExceptionTips.setText(R.string.page_im_user_not_found_error);
    }

    private void showKickOutTips() {
        llIMExceptionTips.setVisibility(View.VISIBLE);
        tvIMReconnect.setVisibility(View.VISIBLE);
        tvIMExceptionTips.setText(R.string.page_im_kick_out);
    }

    private void showIMLoginOut() {
        llIMExceptionTips.setVisibility(View.VISIBLE);
        tvIMReconnect.setVisibility(View.VISIBLE);
        tvIMExceptionTips.setText(R.string.page_im_login_out);
    }

    private void hideIMExceptionTips() {
        llIMExceptionTips.setVisibility(View.GONE);
    }

    /**
     * Can be called from any thread: rows are built on the caller's thread and posted to mHandler,
     * which replaces the adapter's IM rows. Group conversations get state 2 and all others state
     * 1. An empty list is still posted, so stale rows are cleared.
     */
    final void refreshImConversation() {
        List<EMConversation> imMsgs = loadConversationList();

        List<MsgEntity> datas = new ArrayList<>();
        if(imMsgs != null && imMsgs.size() > 0) {
            MsgEntity entity = null;
            for (EMConversation conversation : imMsgs) {
                if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                    entity = new MsgEntity(2, conversation);
                } else {
                    entity = new MsgEntity(1, conversation);
                }
                datas.add(entity);
            }
        }
        Message msg = mHandler.obtainMessage(MSG_WHAT_REFRESH_IM_DATA);
        msg.obj = datas;

        mHandler.sendMessage(msg);
    }

    /**
     * The loading dialog shown here is dismissed by mIMLoginCallback on either success or error.
     */
    final void startIMService() {
        mLoadingDialog.show(R.string.dialog_im_connecting_tips);
        hideIMExceptionTips();
        IMEventProcess.getInstance().startIMService();
    }

    /**
     * Deletion happens only on the positive button; the negative button just closes the dialog.
     */
    private void showDeleteConfirmDialog(final String conversationId, final int position) {
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The true flag deletes the stored messages as well as the conversation.
                        // The list is then rebuilt, so the deleted conversation's row goes away.
                        EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
                        refreshImConversation();
                    }
                })
                .setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * eventType 2 shows the destroyed-group text and any other type the removed-user text. The
     * dialog cannot be closed by tapping outside, and OK refreshes the list.
     */
    private void showGroupChangedDialog(final IMGroupChangedEvent groupChangedEvent) {
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setTitle(groupChangedEvent.groupName);
        if(groupChangedEvent.eventType == 2) {
            dialog.setMessage(R.string.im_group_destroyed);
        } else {
            dialog.setMessage(R.string.im_group_user_removed);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                refreshImConversation();
            }
        });
        dialog.show();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
        // When a mobile or Wi-Fi connection returns, class members are requested again, which
        // resets group visibility and then refreshes once the reply arrives.
        if (status == ConnectivityStatus.MOBILE_CONNECTED
                || status == ConnectivityStatus.WIFI_CONNECTED) {
            getClassParents();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void skipH5Pager(BusinessExeciseModel event) {
        // Appends cms_version=1.0 unless the URL already contains it. It uses & when a ? appears
        // after the first character and ? otherwise; e.g. page?id=5 becomes
        // page?id=5&cms_version=1.0 and page becomes page?cms_version=1.0. An empty jump URL opens
        // nothing.
        if(!TextUtils.isEmpty(event.getJump_url())) {
            String key = "cms_version";
            String value = "1.0";

            String url = event.getJump_url();

            if(!TextUtils.isEmpty(url) && !url.contains(key + "=" + value)) {
                if(url.indexOf("?") > 0) {
                    url += "&" + key + "=" +value;
                } else {
                    url += "?" + key + "=" +value;
                }
            }

            PureH5Activity.showActivity(getContext(), url, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void pushCenterMsgCome(PushMsgEvent event) {
        // The event's model is read directly, so it must be present; its service and operate types
        // decide whether the center rows are refetched.
        PushMsgModel pushMsgModel = event.getMsgModel();

        int code = pushMsgModel.getService_type();
        int opt = pushMsgModel.getOperate_type();
        //refresh the center messages only for the service types they depend on
        if (code == 7
                || code == 4 || (code == 1
                && opt == 3)
                || code == 9
                || code == 11
                || code == 8
                || code == 16
                || code == 17){
            // Service type 1 counts only with operate type 3; any type outside the listed ones
            // leaves the center rows untouched.
            getGroupPushMsg();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onIMStatusChanged(IMStatusChangedEvent event) {
        // Every status event recomputes the strip from the stored status, the network and the
        // client connection.
        changeIMTipsStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onIMGroupChanged(IMGroupChangedEvent event) {
        // Group events are ignored while group chats are hidden.
        if(sIsHideGroupChat) {
            return;
        }

        // eventType 3 refreshes silently; other types inform the user first through
        // showGroupChangedDialog.
        if(event.eventType == 3) {
            refreshImConversation();
        } else {
            showGroupChangedDialog(event);
        }
    }

    /**
     * Returns one-to-one conversations that have messages, newest last-message time first, with
     * class group conversations in front when sIsHideGroupChat is false.
     */
    private List<EMConversation> loadConversationList() {
        // 获取所有会话，包括陌生人
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();

        // 过滤掉messages size为0的conversation
        /**
         * 如果在排序过程中有新消息收到，lastMsgTime会发生变化
         * 影响排序过程，Collection.sort会产生异常
         * 保证Conversation在Sort过程中最后一条消息的时间不变
         * 避免并发问题
         */
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        // Only Chat-type conversations with at least one message are copied here; group
        // conversations are added separately below.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getType() == EMConversation.EMConversationType.Chat
                            && conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            // A sort failure is logged, and the list then keeps the map's iteration order.
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }

        // Each group is inserted at index 0, so groups come before chats in reverse getAllGroups
        // order; e.g. groups A, B give B, A, then the chats. The true argument lets the chat
        // manager create a conversation for a group that has none yet.
        if(!sIsHideGroupChat) {
            //获取班级群组
            List<EMGroup> groups = EMClient.getInstance().groupManager().getAllGroups();
            for (EMGroup group : groups) {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(group.getGroupId(), EMConversation.EMConversationType.GroupChat, true);
                list.add(0, conversation);
            }
        }

        return list;
    }

    /**
     * 根据最后一条消息的时间排序
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts descending by time: compare returns 1 when con2 is newer, so con2 goes first; e.g.
        // times 100 and 200 sort as 200, 100. Equal times return 0, and Collections.sort is
        // stable, so those keep their relative order.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Bound to the looper of the thread that creates the fragment, so every adapter change posted
     * by refreshImConversation runs there; onPause clears its queue.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_WHAT_REMOVE_DATA:
                    int pos = msg.arg1;
                    mAdapter.removeAt(pos);
                    break;
                case MSG_WHAT_REFRESH_IM_DATA:
                    // The list built by refreshImConversation replaces the adapter's IM rows in
                    // one step.
                    List<MsgEntity> datas = (List<MsgEntity>) msg.obj;
                    mAdapter.replaceAllIMDatas(datas);
                    break;
                default:break;
            }
        }
    };
}

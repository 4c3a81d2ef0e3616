/*
 * Keeps two source lists, the message centre rows and the IM conversations, and on each change
 * rebuilds the shown list mDatas from them in that order. The holder binds each row by the runtime
 * type of its payload, and uses the row state only to tell a group chat from a single chat. Centre
 * rows take their count, text and time from push groups matched by sign. Conversation rows take
 * their title, text and avatar from attributes of their last message. The unread total is summed
 * over the shown rows and sent to the single registered listener after each rebuild or removal.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.model.CenterMsgEntity;
import com.cmcc.hbb.android.phone.parents.main.model.MsgEntity;
import com.cmcc.hbb.android.phone.parents.main.view.MsgView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages tab: the fixed message centre rows (MsgEntity state 0, a CenterMsgEntity) always
 * come first, then the IM conversations (state 1 single chat, 2 group chat, an EMConversation).
 * A tap reports opt 2, a long press opt 1 (delete). Every change reports the unread total.
 */
public class MsgAdapter extends CommonBaseAdapter<MsgEntity> {

    /**
     * Public so that an item listener can compare its opt argument against these values to tell
     * the two gestures apart.
     */
    public static final int OPT_TYPE_DELETE = 1;
    public static final int OPT_TYPE_CLICK = 2;

    /**
     * mDatas is rebuilt from these two lists, so a row dropped only from mDatas would return on
     * the next rebuild; removeAt therefore drops it here as well.
     */
    private final List<MsgEntity> mCenterMsgs = new ArrayList<>();
    private final List<MsgEntity> mIMMsgs = new ArrayList<>();
    private onMsgNumChagneListener mMsgNumChagneListener;

    public MsgAdapter(Context context) {
        super(context);
    }

    /**
     * Centre rows and conversations share this one row layout; the type argument is not used.
     */
    @Override
    protected int onLayoutInflater(int type) {
        return R.layout.maina_listitem_msg_row;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int type, View view) {
        return new MsgViewHolder(view);
    }

    /**
     * Sets the message centre rows; the conversations stay after them.
     */
    public void setCenterMsg(List<MsgEntity> datas) {
        // Clearing before copying makes this call a replacement rather than an append, and a null
        // list counts as empty.
        mCenterMsgs.clear();
        if (datas != null) {
            mCenterMsgs.addAll(datas);
        }
        rebuild();
    }

    /**
     * Puts the unread count and the last message of each group onto the centre row of the same
     * sign (tagId).
     */
    public void changeCenterMsgs(List<GroupPushMsgEntity> groups) {
        if (groups == null) {
            return;
        }
        for (GroupPushMsgEntity group : groups) {
            for (MsgEntity msgEntity : mCenterMsgs) {
                // Every row given to setCenterMsg must wrap a CenterMsgEntity, because this cast
                // throws ClassCastException for any other payload.
                CenterMsgEntity center = (CenterMsgEntity) msgEntity.getMsgEntity();
                // A group updates each centre row with an equal sign, and a group that matches no
                // row changes nothing.
                if (center.sign == group.tagId) {
                    center.countValue = group.unReadMsgCount;
                    PushMsgModel last = group.lastPushMsgEntity;
                    // With no last push message only the count is updated, so the row keeps its
                    // earlier text and time.
                    if (last != null) {
                        center.desc = last.getOperator_content();
                        center.time = last.getOperated_at();
                    }
                }
            }
        }
        // Rebuilding redraws the new counts and sends the listener the new unread total.
        rebuild();
    }

    /**
     * Replaces the conversations; the centre rows stay first.
     */
    public void replaceAllIMDatas(List<MsgEntity> datas) {
        mIMMsgs.clear();
        if (datas != null) {
            mIMMsgs.addAll(datas);
        }
        rebuild();
    }

    /**
     * Removes the row at this adapter position (a conversation that was deleted).
     */
    public void removeAt(int position) {
        // This drops stale positions, and also the -1 that getAdapterPosition gives for a row that
        // is not laid out.
        if (position < 0 || position >= getDataSize()) {
            return;
        }
        MsgEntity removed = mDatas.get(position);
        // A row lives in only one source list. List.remove(Object) removes the first equal element
        // and leaves the other list unchanged.
        mCenterMsgs.remove(removed);
        mIMMsgs.remove(removed);
        // Only the shown list changes here, through the base class's remove, rather than through a
        // full rebuild and notifyDataSetChanged.
        remove(position);
        notifyMsgNum();
    }

    public void setMsgNumChagneListener(onMsgNumChagneListener listener) {
        mMsgNumChagneListener = listener;
    }

    /**
     * Unread messages over all rows.
     */
    public int getUnreadCount() {
        // The sum runs over the shown rows. For example, centre counts 3 and -1 plus a
        // conversation with 2 unread give 3 + 0 + 2 = 5.
        int count = 0;
        for (MsgEntity msgEntity : mDatas) {
            count += getUnreadCount(msgEntity);
        }
        return count;
    }

    private static int getUnreadCount(MsgEntity msgEntity) {
        Object entity = msgEntity.getMsgEntity();
        if (entity instanceof CenterMsgEntity) {
            // A negative countValue adds 0, although bindCenterMsg still passes the raw value to
            // the row.
            return Math.max(0, ((CenterMsgEntity) entity).countValue);
        } else if (entity instanceof EMConversation) {
            return ((EMConversation) entity).getUnreadMsgCount();
        }
        return 0;
    }

    /**
     * The centre rows are added before the conversations, so the fixed rows stay on top whichever
     * list changed.
     */
    private void rebuild() {
        mDatas.clear();
        mDatas.addAll(mCenterMsgs);
        mDatas.addAll(mIMMsgs);
        notifyDataSetChanged();
        // The total is reported after the data set changes, so the listener and the list agree.
        notifyMsgNum();
    }

    private void notifyMsgNum() {
        if (mMsgNumChagneListener != null) {
            mMsgNumChagneListener.onChange(getUnreadCount());
        }
    }

    public interface onMsgNumChagneListener {
        void onChange(int number);
    }

    /**
     * The row layout's root must be a MsgView, because the constructor casts itemView to it.
     */
    class MsgViewHolder extends RecyclerView.ViewHolder implements IViewHolder<MsgEntity> {
        final MsgView msgView;

        MsgViewHolder(View itemView) {
            super(itemView);
            msgView = (MsgView) itemView;
        }

        @Override
        public void bindData(int position, MsgEntity data) {
            Object entity = data.getMsgEntity();
            // A payload that is neither type sets nothing, so a recycled view would keep what it
            // showed before.
            if (entity instanceof CenterMsgEntity) {
                bindCenterMsg((CenterMsgEntity) entity);
            } else if (entity instanceof EMConversation) {
                bindConversation(data.getState(), (EMConversation) entity);
            }
        }

        private void bindCenterMsg(CenterMsgEntity center) {
            msgView.setTitle(center.titleResId);
            // Views are reused, so centre rows explicitly hide the group label and the status icon
            // that a conversation row may have turned on.
            msgView.setTitleDescVisible(false);
            // Until a push text arrives, the row shows the default string resource instead.
            if (TextUtils.isEmpty(center.desc)) {
                msgView.setDefaultDescId(center.defaultResId);
            } else {
                msgView.setDesc(center.desc);
            }
            msgView.setTime(center.time);
            msgView.setMsgNum(center.countValue);
            msgView.setStatusVisible(false);
        }

        private void bindConversation(int state, EMConversation conversation) {
            EMMessage last = conversation.getLastMessage();
            // The conversation id is the fallback title when the last message carries no name.
            String title = conversation.conversationId();
            if (last != null) {
                boolean received = last.direct() == EMMessage.Direct.RECEIVE;
                // For a received message the title is the sender's currentChatUser; for a sent one
                // it is displayTitle. If the attribute is missing it defaults to "", so the id
                // stays.
                String name = last.getStringAttribute(received ? "currentChatUser" : "displayTitle", "");
                if (!TextUtils.isEmpty(name)) {
                    title = name;
                }
                msgView.setDesc(getMessageDigest(last));
                msgView.setTime(last.getMsgTime());
                // The second argument is true only when the last message's status is FAIL.
                msgView.setStatusImage(R.drawable.maina_icon_msg_send_fail, last.status() == EMMessage.Status.FAIL);
            } else {
                // With no last message, the text is cleared, the time is set to 0 and the status
                // is hidden, so a reused row shows nothing stale.
                msgView.setDesc("");
                msgView.setTime(0);
                msgView.setStatusVisible(false);
            }
            // A group is titled with its name, not with whoever wrote last.
            EMGroup group = EMClient.getInstance().groupManager().getGroup(conversation.conversationId());
            // When no group is found for the id, the title taken from the message is used even in
            // a group chat.
            msgView.setTitle(state == MsgEntity.TYPE_GROUP_MSG && group != null ? group.getGroupName() : title);
            msgView.setTitleDescVisible(state == MsgEntity.TYPE_GROUP_MSG);
            if (state == MsgEntity.TYPE_GROUP_MSG) {
                msgView.setTitleDesc(R.string.maina_msg_group_chat);
            }
            msgView.setMsgNum(conversation.getUnreadMsgCount());
        }

        private String getMessageDigest(EMMessage message) {
            // Image and voice messages get a fixed word and text bodies their own text. Any other
            // type gives an empty digest.
            if (message.getType() == EMMessage.Type.IMAGE) {
                return mContext.getString(R.string.maina_msg_digest_picture);
            } else if (message.getType() == EMMessage.Type.VOICE) {
                return mContext.getString(R.string.maina_msg_digest_voice);
            } else if (message.getBody() instanceof EMTextMessageBody) {
                return ((EMTextMessageBody) message.getBody()).getMessage();
            }
            return "";
        }

        @Override
        public void bindImg(int position, MsgEntity data) {
            Object entity = data.getMsgEntity();
            if (entity instanceof CenterMsgEntity) {
                // Centre rows use a local drawable; only conversations load an avatar by URL.
                msgView.setImageSrcId(((CenterMsgEntity) entity).imgResId);
            } else if (entity instanceof EMConversation) {
                EMMessage last = ((EMConversation) entity).getLastMessage();
                String avatar = "";
                if (last != null) {
                    boolean received = last.direct() == EMMessage.Direct.RECEIVE;
                    // The avatar follows the same direction rule as the title. The conversation id
                    // goes along with an empty URL when there is no message.
                    avatar = last.getStringAttribute(received ? "currentChatUserAvatar" : "displayAvatar", "");
                }
                msgView.setImageSrcByUrl(((EMConversation) entity).conversationId(), avatar);
            }
        }

        @Override
        public void bindEvent(final int position, final MsgEntity data) {
            msgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemOptListener != null) {
                        // getAdapterPosition is read at tap time, so the reported position
                        // accounts for rows removed since this holder was bound.
                        mOnItemOptListener.onOpt(v, data, OPT_TYPE_CLICK, getAdapterPosition());
                    }
                }
            });
            msgView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(v, data, OPT_TYPE_DELETE, getAdapterPosition());
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
        }
    }
}

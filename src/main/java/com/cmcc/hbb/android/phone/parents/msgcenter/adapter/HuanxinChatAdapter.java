/*
 * Renders a chat conversation from a list of EMMessage objects in a RecyclerView, using one of six
 * holder types chosen by message direction and type. getItemType maps each message to a view-type
 * int, onCreateHolder inflates the matching layout, and onBindHolder calls the holder's bindData.
 * bindData fills the shared header views, then the type-specific content, and wires listeners
 * through bindEvent. All holders read the adapter's mDatas list, the shared voicePlayPosition and,
 * in group chats, mNewestReceivedGroupMsgs, so these are updated through swapData, addTopAll,
 * removeAt and addOrUpdateNewestReceivedGroupMsgs. Resend taps and long presses go to an optional
 * OnItemOptListener.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.hbbcommonlibrary.audio.AudioPlayManager;
import com.hx.hbb.phone.hbbcommonlibrary.audio.IAudioPlayListener;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.pullloadhistory.LoadMoreRecylerViewAdapter;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HuanxinChatAdapter extends LoadMoreRecylerViewAdapter {

    /**
     * Operation codes handed to OnItemOptListener.onOpt; a resend comes from the error icon of a
     * sent row, and a delete comes from a long press on a row.
     */
    public static final int OPT_TYPE_CLICK = 1;
    public static final int OPT_TYPE_RESEND = 2;
    public static final int OPT_TYPE_DELETE = 3;

    /**
     * Marker for the optType parameter of onOpt; with SOURCE retention, nothing checks the passed
     * values at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptType {
    }

    /**
     * 文本
     */
    private final int ITEM_VIEW_RECEIVE_TEXT = 0;
    /**
     * 音频
     */
    private final int ITEM_VIEW_RECEIVE_VOICE = 1;
    /**
     * 图片
     */
    private final int ITEM_VIEW_RECEIVE_IMG = 2;
    /**
     * Receive types are 0 to 2 and send types are 3 to 5; onCreateHolder treats any value it does
     * not recognise, as well as 3, as a sent text row.
     */
    private final int ITEM_VIEW_SEND_TEXT = 3;
    private final int ITEM_VIEW_SEND_VOICE = 4;
    private final int ITEM_VIEW_SEND_IMG = 5;
    /**
     * Used for inflation, date formatting, audio playback and starting the image preview.
     */
    Context mContext;
    /**
     * Backing list owned by the adapter: swapData copies the elements into it rather than keeping
     * the caller's list, while getDatas hands out this same instance.
     */
    private List<EMMessage> mDatas = new ArrayList<>();
    /**
     * Decides, for received rows, whether the sender name and avatar come from stored group
     * messages or from mCurrentChatUserAvatar.
     */
    private EMConversation.EMConversationType mConversationType;
    private String mCurrentChatUserAvatar;
    /**
     * One fifth of the screen width in pixels, the scale for how much voice bubbles grow.
     */
    private int mOneInFiveScreenWidth;
    /**
     * Base width of every voice bubble, computed once from 64 by ScreenUtils.dip2px; the
     * length-based extra is added on top of it.
     */
    private int mMinBubbleWidth;
    protected OnItemOptListener mOnItemOptListener;
    /**
     * Adapter position of the voice row whose clip is playing, or -1 for none. Both send and
     * receive voice holders share it, addTopAll shifts it, and the playback callbacks reset it on
     * stop, completion or error.
     */
    int voicePlayPosition = -1;

    /**
     * Keyed by sender id; a received row in a group chat reads its name and avatar from the entry
     * stored for its sender, not from the message it displays.
     */
    private Map<String, EMMessage> mNewestReceivedGroupMsgs = new ArrayMap<>();// 群聊时，对方用户 的头像,显示最新的

    public HuanxinChatAdapter(Context context, EMConversation.EMConversationType conversationType) {
        mContext = context;
        mConversationType = conversationType;
        // Integer division, so a 1080-pixel-wide screen gives 216 and a 1082-pixel-wide screen
        // also gives 216.
        mOneInFiveScreenWidth = ScreenUtils.getScreenWidth(context) / 5;
        mMinBubbleWidth = ScreenUtils.dip2px(context, 64.0F);
    }

    /**
     * Each known view type gets its own layout, and any other value falls through to the sent text
     * layout. Items are inflated with attachToRoot false, so the RecyclerView attaches them
     * itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_RECEIVE_VOICE) {
            return new ReceiveVoiceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycleitem_chat_receive_voice, parent, false));
        }
        if (viewType == ITEM_VIEW_RECEIVE_TEXT) {
            return new ReceiveTextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycleitem_chat_receive_text, parent, false));
        }
        if (viewType == ITEM_VIEW_RECEIVE_IMG) {
            return new ReceiveImgViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycleitem_chat_receive_img, parent, false));
        }
        if (viewType == ITEM_VIEW_SEND_VOICE) {
            return new SendVoiceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycleitem_chat_send_voice, parent, false));
        }
        if (viewType == ITEM_VIEW_SEND_IMG) {
            return new SendImgViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycleitem_chat_send_img, parent, false));
        }

        return new SendTextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycleitem_chat_send_text, parent, false));

    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class; each bindData reads mDatas at the given position, so that
        // position must be a valid index into it.
        if (holder instanceof ReceiveVoiceViewHolder) {
            ReceiveVoiceViewHolder viewHolder = (ReceiveVoiceViewHolder) holder;
            viewHolder.bindData(position);
        } else if (holder instanceof ReceiveTextViewHolder) {
            ReceiveTextViewHolder viewHolder = (ReceiveTextViewHolder) holder;
            viewHolder.bindData(position);
        } else if (holder instanceof ReceiveImgViewHolder) {
            ReceiveImgViewHolder viewHolder = (ReceiveImgViewHolder) holder;
            viewHolder.bindData(position);
        } else if (holder instanceof SendVoiceViewHolder) {
            SendVoiceViewHolder viewHolder = (SendVoiceViewHolder) holder;
            viewHolder.bindData(position);
        } else if (holder instanceof SendImgViewHolder) {
            SendImgViewHolder viewHolder = (SendImgViewHolder) holder;
            viewHolder.bindData(position);
        } else {
            // Any holder not matched above is cast as SendTextViewHolder, which matches the
            // fallback in onCreateHolder.
            SendTextViewHolder viewHolder = (SendTextViewHolder) holder;
            viewHolder.bindData(position);
        }
    }

    @Override
    public int getItemType(int position) {
        // Any message that is not RECEIVE counts as sent, and any type other than VOICE or IMAGE
        // is shown as text. For example, direction SEND with type VOICE gives 4.
        EMMessage message = mDatas.get(position);
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            if (message.getType() == EMMessage.Type.VOICE) {
                return ITEM_VIEW_RECEIVE_VOICE;
            } else if (message.getType() == EMMessage.Type.IMAGE) {
                return ITEM_VIEW_RECEIVE_IMG;
            } else {
                return ITEM_VIEW_RECEIVE_TEXT;
            }
        } else {
            if (message.getType() == EMMessage.Type.VOICE) {
                return ITEM_VIEW_SEND_VOICE;
            } else if (message.getType() == EMMessage.Type.IMAGE) {
                return ITEM_VIEW_SEND_IMG;
            } else {
                return ITEM_VIEW_SEND_TEXT;
            }
        }
    }


    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Avatar used by every received row in a one-to-one chat; only rows bound after this call pick
     * it up, because nothing is notified here.
     */
    public void updateChatUserAvatar(String currentChatUserAvatar) {
        mCurrentChatUserAvatar = currentChatUserAvatar;
    }

    /**
     * 群聊时的消息，新增或者更新 新收到的 发送人的最新消息列表
     */
    public void addOrUpdateNewestReceivedGroupMsgs(List<EMMessage> allMsgs) {
        // Rebuilds the map from scratch: it is cleared, then each message is stored under its
        // sender, so the last message from a sender wins. For example, messages from A, B, A leave
        // two entries, with A mapped to the third message. Rows use the map only when they are
        // next bound.
        mNewestReceivedGroupMsgs.clear();
        for (EMMessage msg : allMsgs) {
            mNewestReceivedGroupMsgs.put(msg.getFrom(), msg);
        }
    }

    /**
     * Replaces all contents and redraws every row; null or empty input leaves the list empty.
     */
    public void swapData(List<EMMessage> entities) {
        mDatas.clear();
        if (null != entities && entities.size() > 0) {
            mDatas.addAll(entities);
        }
        notifyDataSetChanged();
    }


    /**
     * Prepends older messages, for example when history is loaded at the top; an empty or null
     * list changes nothing.
     */
    public void addTopAll(List<EMMessage> entities) {
        if (null != entities && entities.size() > 0) {
            mDatas.addAll(0, entities);
            // -1 means nothing is playing and must stay -1; otherwise the playing row keeps its
            // highlight at its new index, so a clip playing at 3 stays highlighted at 13 when 10
            // messages are inserted.
            if (voicePlayPosition != -1) {
                voicePlayPosition += entities.size();
            }
            notifyItemRangeInserted(0, entities.size());
            // Every row is rebound because the positions captured by click listeners, and the time
            // and spacing choices that depend on the previous row, have all changed.
            notifyItemRangeChanged(0, getItemCount());
        }
    }


    public void removeAt(int position) {
        // Out-of-range positions are ignored; with 5 messages only 0 to 4 are removed, and -1 or 5
        // return without any change.
        if (position < 0 || position > mDatas.size() - 1) {
            return;
        }

        mDatas.remove(position);
        // Notifies one slot past the mDatas index, then rebinds from that slot to the end, so
        // later rows pick up their new positions and neighbours.
        notifyItemRemoved(position + 1);
        notifyItemRangeChanged(position + 1, getItemCount());
    }

    /**
     * Returns the live list, not a copy; changes made through it do not trigger any of the
     * notifications above.
     */
    public List<EMMessage> getDatas() {
        return mDatas;
    }


    /**
     * Shared part of every received row: time header, spacing view, sender avatar and name.
     * Subclasses call super.bindData before adding content, and override bindEvent to add
     * listeners. bindEvent is called from this bindData, so an override of it runs during
     * super.bindData.
     */
    class BaseReceiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vSpace)
        View vSpace;
        @BindView(R.id.tvLocalTime)
        TextView tvLocalTime;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;

        @BindView(R.id.tvName)
        TextView tvName;

        public BaseReceiveViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind looks up the binding for the runtime class of this holder, so a
            // subclass's own fields are filled in this same call.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final int position) {
            final EMMessage message = mDatas.get(position);
            // A time header is shown for the first row, and for any row whose formatted time
            // differs from that of the previous row.
            if (isShowTime(position)) {
                tvLocalTime.setVisibility(View.VISIBLE);
                tvLocalTime.setText(DateUtils.getWeiXinTime(mContext, message.localTime()));
            } else {
                tvLocalTime.setVisibility(View.GONE);
            }
            if (isShowSpace(position)) {
                vSpace.setVisibility(View.VISIBLE);
            } else {
                vSpace.setVisibility(View.GONE);
            }
            //注意群聊和单聊时不同的字段
            if (mConversationType == EMConversation.EMConversationType.GroupChat) {
                tvName.setVisibility(View.VISIBLE);
                // In a group chat the name and avatar come from the currentChatUser and
                // currentChatUserAvatar attributes of the newest stored message from this sender,
                // with empty defaults, rather than from the message shown.
                EMMessage groupMsgByFromUser = mNewestReceivedGroupMsgs.get(message.getFrom());
                String currentChatUser = groupMsgByFromUser.getStringAttribute("currentChatUser", "");
                String currentChatUserAvatar = groupMsgByFromUser.getStringAttribute("currentChatUserAvatar", "");

                FrescoImageUtils.loadCircleImage(simpleDraweeView, FileUrlUtils.getImageUrlWithDomain(currentChatUserAvatar));
                tvName.setText(currentChatUser);
            } else {
                // In a one-to-one chat the name is hidden and every received row uses the avatar
                // set by updateChatUserAvatar.
                tvName.setVisibility(View.GONE);
                FrescoImageUtils.loadCircleImage(simpleDraweeView, FileUrlUtils.getImageUrlWithDomain(mCurrentChatUserAvatar));
            }
            // Listeners are wired last, so a subclass's bindEvent runs before the content binding
            // in that subclass's bindData.
            bindEvent(position, message);
        }

        /**
         * Only when a listener is set, a long press reports OPT_TYPE_DELETE with the message and
         * position captured at bind time. Returning true consumes the press.
         */
        public void bindEvent(final int position, final EMMessage message) {
            if (mOnItemOptListener != null) {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mOnItemOptListener.onOpt(message, OPT_TYPE_DELETE, position);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Shows the text of a received message; getItemType routes here every received message that is
     * neither voice nor image.
     */
    class ReceiveTextViewHolder extends BaseReceiveViewHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;

        public ReceiveTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
            EMMessage message = mDatas.get(position);
            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
            tvContent.setText(txtBody.getMessage());
        }
    }


    class ReceiveVoiceViewHolder extends BaseReceiveViewHolder {


        @BindView(R.id.rlAudio)
        RelativeLayout rlAudio;

        @BindView(R.id.tvDuration)
        TextView tvDuration;

        @BindView(R.id.ivAudio)
        ImageView ivAudio;


        public ReceiveVoiceViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
            EMMessage message = mDatas.get(position);
            //语音和图片特殊处理
            EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) message.getBody();
            int length = voiceBody.getLength();
            // Bubble width grows linearly with length. With 216 pixels per fifth, a length of 30
            // adds 216 * 30 / 60 = 108 pixels to mMinBubbleWidth. Multiplying before dividing
            // keeps short lengths from rounding to zero: a length of 1 still adds 3 pixels.
            int copyMaxLength = mOneInFiveScreenWidth * length / 60;

            ViewGroup.LayoutParams lp = rlAudio.getLayoutParams();
            lp.width = mMinBubbleWidth + copyMaxLength;
            rlAudio.setLayoutParams(lp);
            tvDuration.setText(length + "''");

            // The tag lets the click handler read this row's position when the row is clicked.
            rlAudio.setTag(position);

            // Because holders are recycled, each bind restores either the running animation for
            // the playing row or the static icon for every other row.
            if (position == voicePlayPosition) {
                //正在播放
                ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                // getBackground returns the drawable just set, which is cast to an animation and
                // started.
                AnimationDrawable anim = (AnimationDrawable) ivAudio.getBackground();
                anim.start();
            } else {
                //停止播放
                ivAudio.setBackgroundResource(R.drawable.audio_animation_list_left_3);
            }


        }


        @Override
        public void bindEvent(final int position, EMMessage message) {
            super.bindEvent(position, message);
            final EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) message.getBody();
            rlAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row that is playing stops it; any other tap stops the current
                    // playback and starts this clip.
                    if (AudioPlayManager.getInstance().isPlaying() && (position == voicePlayPosition)) {
                        //点击正在播放的，停止播放
                        AudioPlayManager.getInstance().stopPlay();
                    } else {
                        AudioPlayManager.getInstance().stopPlay();
                        // The position is set before playback starts, so a rebind while the clip
                        // plays shows the animation on this row.
                        voicePlayPosition = (Integer) rlAudio.getTag();
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                        AnimationDrawable anim = (AnimationDrawable) ivAudio.getBackground();
                        anim.start();

                        // Received clips always play from the remote URL, unlike sent clips, which
                        // try a local file first.
                        String voiceUrl = voiceBody.getRemoteUrl();
                        AudioPlayManager.getInstance().startPlay(mContext, Uri.parse(voiceUrl), new IAudioPlayListener() {
                            @Override
                            public void onStart(Uri uri) {
                            }

                            @Override
                            public void onStop(Uri uri) {
                                // Every end state clears the shared position and restores the
                                // static icon on the holder that started this playback.
                                voicePlayPosition = -1;
                                ivAudio.setBackgroundResource(R.drawable.audio_animation_list_left_3);
                            }

                            @Override
                            public void onComplete(Uri uri) {
                                voicePlayPosition = -1;
                                ivAudio.setBackgroundResource(R.drawable.audio_animation_list_left_3);
                            }

                            @Override
                            public void onError(Uri uri) {
                                voicePlayPosition = -1;
                                ivAudio.setBackgroundResource(R.drawable.audio_animation_list_left_3);
                            }
                        });
                    }
                }
            });
        }
    }

    class ReceiveImgViewHolder extends BaseReceiveViewHolder {
        @BindView(R.id.sdvImg)
        SimpleDraweeView sdvImg;

        public ReceiveImgViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
            EMMessage message = mDatas.get(position);
            EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
            // Rows show the thumbnail URL, while a tap previews the full remote URL.
            FrescoImageUtils.loadImage(sdvImg, imgBody.getThumbnailUrl());
        }


        @Override
        public void bindEvent(int position, EMMessage message) {
            super.bindEvent(position, message);
            final EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
            sdvImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> images = new ArrayList<>();
                    String imgUrl = imgBody.getRemoteUrl();
                    images.add(imgUrl);
                    // The single-item list is passed as both list arguments, with index 0.
                    BigImagePreviewActivity.start(mContext, images, images, 0);
                }
            });
        }
    }

    /**
     * Shared part of every sent row: time header, spacing, send progress, failure icon and the
     * user's own avatar. It follows the same bindData and bindEvent order as the receive side.
     */
    class BaseSendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vSpace)
        View vSpace;
        @BindView(R.id.tvLocalTime)
        TextView tvLocalTime;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.ivErrorTip)
        ImageView ivErrorTip;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;

        public BaseSendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final int position) {
            final EMMessage message = mDatas.get(position);
            if (isShowTime(position)) {
                tvLocalTime.setVisibility(View.VISIBLE);
                tvLocalTime.setText(DateUtils.getWeiXinTime(mContext, message.localTime()));
            } else {
                tvLocalTime.setVisibility(View.GONE);
            }
            if (isShowSpace(position)) {
                vSpace.setVisibility(View.VISIBLE);
            } else {
                vSpace.setVisibility(View.GONE);
            }


            if (message.status() == EMMessage.Status.CREATE || message.status() == EMMessage.Status.INPROGRESS) {
                progressBar.setVisibility(View.VISIBLE);
                // 发送超过30秒仍未完成，视为发送失败
                long timeDistance = System.currentTimeMillis() - message.getMsgTime();
                // The status change is written to the message itself, so later binds and the check
                // below see FAIL. For example, a message bound 45,000 ms after getMsgTime hides
                // its spinner and shows the error icon.
                if (timeDistance > 30 * 1000) {
                    message.setStatus(EMMessage.Status.FAIL);
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                progressBar.setVisibility(View.GONE);
            }
            // Checked after the timeout step, so a message that has just expired gets its error
            // icon in the same bind.
            if (message.status() == EMMessage.Status.FAIL) {
                ivErrorTip.setVisibility(View.VISIBLE);
            } else {
                ivErrorTip.setVisibility(View.GONE);
            }

            // Sent rows always show the avatar from GlobalConstants.user_avatar, whatever the
            // conversation type.
            FrescoImageUtils.loadCircleImage(simpleDraweeView, FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            bindEvent(position, message);
        }

        /**
         * Only when a listener is set: tapping the error icon reports OPT_TYPE_RESEND, and a long
         * press reports OPT_TYPE_DELETE, both with the position captured at bind time.
         */
        public void bindEvent(final int position, final EMMessage message) {
            if (mOnItemOptListener != null) {
                ivErrorTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemOptListener.onOpt(message, OPT_TYPE_RESEND, position);
                    }
                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mOnItemOptListener.onOpt(message, OPT_TYPE_DELETE, position);
                        return true;
                    }
                });
            }
        }
    }


    /**
     * Shows the text of a sent message; tvContent is filled by the ButterKnife.bind call in the
     * parent constructor.
     */
    class SendTextViewHolder extends BaseSendViewHolder {

        @BindView(R.id.tvContent)
        TextView tvContent;

        public SendTextViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
            EMMessage message = mDatas.get(position);
            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
            tvContent.setText(txtBody.getMessage());
        }
    }


    class SendVoiceViewHolder extends BaseSendViewHolder {

        @BindView(R.id.rlAudio)
        RelativeLayout rlAudio;

        @BindView(R.id.tvDuration)
        TextView tvDuration;

        @BindView(R.id.ivAudio)
        ImageView ivAudio;


        public SendVoiceViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
            EMMessage message = mDatas.get(position);

            //语音和图片特殊处理
            EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) message.getBody();
            int length = voiceBody.getLength();

            // Same width rule as received voice rows: the base width plus one fifth of the screen
            // times length / 60.
            int copyMaxLength = mOneInFiveScreenWidth * length / 60;

            ViewGroup.LayoutParams lp = rlAudio.getLayoutParams();
            lp.width = mMinBubbleWidth + copyMaxLength;
            rlAudio.setLayoutParams(lp);
            tvDuration.setText(length + "''");
            rlAudio.setTag(position);

            // Uses the right-facing animation drawables, mirroring the left-facing ones on the
            // receive side.
            if (position == voicePlayPosition) {
                //正在播放
                ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                AnimationDrawable anim = (AnimationDrawable) ivAudio.getBackground();
                anim.start();
            } else {
                //停止播放
                ivAudio.setBackgroundResource(R.drawable.audio_animation_list_right_3);
            }


        }

        @Override
        public void bindEvent(final int position, EMMessage message) {
            super.bindEvent(position, message);
            final EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) message.getBody();
            rlAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same toggle as received clips: a tap on the playing row stops it, and any
                    // other tap restarts playback on this row.
                    if (AudioPlayManager.getInstance().isPlaying() && position == voicePlayPosition) {
                        //点击正在播放的，停止播放
                        AudioPlayManager.getInstance().stopPlay();
                    } else {
                        AudioPlayManager.getInstance().stopPlay();
                        voicePlayPosition = (Integer) rlAudio.getTag();
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                        AnimationDrawable anim = (AnimationDrawable) ivAudio.getBackground();
                        anim.start();

                        String voiceUrl = voiceBody.getLocalUrl();//首先本地路径

                        // Uses the local recording only when it is an existing regular file, and
                        // otherwise plays the remote URL.
                        if (!isLocalFile(voiceUrl)) {//本地没有，那么用远程
                            voiceUrl = voiceBody.getRemoteUrl();
                        }
                        AudioPlayManager.getInstance().startPlay(mContext, Uri.parse(voiceUrl), new IAudioPlayListener() {
                            @Override
                            public void onStart(Uri uri) {
                            }

                            @Override
                            public void onStop(Uri uri) {
                                // Each end state resets the shared position and this holder's
                                // icon, as on the receive side.
                                voicePlayPosition = -1;
                                ivAudio.setBackgroundResource(R.drawable.audio_animation_list_right_3);
                            }

                            @Override
                            public void onComplete(Uri uri) {
                                voicePlayPosition = -1;
                                ivAudio.setBackgroundResource(R.drawable.audio_animation_list_right_3);
                            }

                            @Override
                            public void onError(Uri uri) {
                                voicePlayPosition = -1;
                                ivAudio.setBackgroundResource(R.drawable.audio_animation_list_right_3);
                            }
                        });
                    }
                }
            });
        }
    }


    class SendImgViewHolder extends BaseSendViewHolder {
        @BindView(R.id.sdvImg)
        SimpleDraweeView sdvImg;

        public SendImgViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
            EMMessage message = mDatas.get(position);
            EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
            // Loaded from disk when the file exists, and otherwise from the remote URL; unlike
            // received rows, the full image is used rather than a thumbnail.
            if (isLocalFile(imgBody.getLocalUrl())) {
                FrescoImageUtils.loadFileImage(sdvImg, imgBody.getLocalUrl());
            } else {
                FrescoImageUtils.loadImage(sdvImg, imgBody.getRemoteUrl());
            }
        }

        @Override
        public void bindEvent(int position, EMMessage message) {
            super.bindEvent(position, message);
            final EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
            sdvImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> images = new ArrayList<>();
                    String imgUrl = imgBody.getLocalUrl();
                    // Decided at click time, so a local file that disappears after binding falls
                    // back to the remote URL.
                    if (!isLocalFile(imgUrl)) {
                        imgUrl = imgBody.getRemoteUrl();
                    }
                    images.add(imgUrl);


                    BigImagePreviewActivity.start(mContext, images, images, 0);
                }
            });
        }
    }

    /**
     * 判断插入的时候是否显示时间
     */
    private boolean isShowTime(int position) {
        // Compares formatted strings rather than raw timestamps, so two messages whose times
        // format to the same text share one header.
        if (position == 0) {
            return true;
        }

        long prePosLocalTime = mDatas.get(position - 1).localTime();
        long currentPosLocalTime = mDatas.get(position).localTime();
        String preTime = DateUtils.getWeiXinTime(mContext, prePosLocalTime);
        String currentTime = DateUtils.getWeiXinTime(mContext, currentPosLocalTime);

        if (!preTime.equals(currentTime)) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * 判断插入的时候是否显示空格
     */

    private boolean isShowSpace(int position) {

        // The first row never gets spacing; a later row gets it when its direction differs from
        // the previous row, for example RECEIVE followed by SEND.
        if (position == 0) {
            return false;
        }

        EMMessage.Direct preItem = mDatas.get(position - 1).direct();
        EMMessage.Direct currentItem = mDatas.get(position).direct();
        if (preItem != currentItem) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否在本地
     */
    final boolean isLocalFile(String localPath) {
        // True only for an existing regular file; a directory or a missing path gives false.
        boolean result = false;
        File file = new File(localPath);
        if (file.exists() && file.isFile()) {
            result = true;
        }
        return result;
    }

    /**
     * Listeners are attached in bindEvent only when this is non-null, so only rows bound after
     * this call react to taps and long presses.
     */
    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    /**
     * Receives the message, one of the OPT_TYPE codes, and the adapter position captured when the
     * row was last bound.
     */
    public interface OnItemOptListener {
        void onOpt(EMMessage message, @OptType int optType, int postion);
    }

}

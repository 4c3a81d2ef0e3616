/*
 * Shows comments as a vertical stack of rows, each a TextView whose sender name, and the reply
 * target if there is one, is tinted gray. mEntitys mirrors the child rows in order: addItem stores
 * an entity only when it produced a row, and notifyDataSetChanged rebuilds every row from that
 * list. A row is dropped when its creator id is empty. Taps and long presses on a row go to the
 * registered listener with that row's entity, and taps are throttled to one per 500 ms.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.utils.DpUtil;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 评论列表自定义LinearLayout
 */
public class CommentLayout extends LinearLayout {
    private Context mContext;

    /**
     * May be null; both click paths check it before calling, so events before registration are
     * dropped.
     */
    private onClickItemListener mOnClickItemListener;
    /**
     * Index i matches child row i, which is why delCommentByPosition can take a row position.
     */
    private List<CommentEntity> mEntitys;
    private int mItemMargin = 4;

    public CommentLayout(Context context) {
        this(context, null);
    }

    public CommentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
    }

    /**
     * Every constructor chains here through the three-argument one, so each instance is vertical
     * and starts with an empty, non-null list.
     */
    private void initData(Context context) {
        mContext = context;
        mItemMargin = DpUtil.dip2px(context, mItemMargin);
        this.setOrientation(LinearLayout.VERTICAL);
        mEntitys = new ArrayList<>();
    }

    //数据全部已经拿到的情况下，一次性显示
    public void notifyDataSetChanged() {
        // An empty list clears the rows on screen.
        if(mEntitys == null)return;
        // Clearing first keeps a rebuild from stacking a second copy of every row under the old
        // ones.
        removeAllViews();
        for (CommentEntity entity : mEntitys) {
            View view = entityToView(entity);
            if(view != null){
                addView(view);
            }
        }
    }

    //数据是一点一点得到的情况下，需要一点一点添加显示，只需要调用本方法，不需要在调用notifyDataSetChanged()方法
    public void addItem(CommentEntity entity){
        // The entity is stored only after its row is added, keeping list and child indexes
        // aligned.
        View view = entityToView(entity);
        if(view != null){
            addView(view);
            mEntitys.add(entity);
        }
    }

    /**
     * With clearAll true, rows and list are emptied before appending; with false, the new comments
     * go after the existing ones. A null list throws NullPointerException in the loop.
     */
    public void addItems(List<CommentEntity> entities, boolean clearAll){
        if(clearAll){
            delAllComment();
        }
        for(CommentEntity entity : entities){
            addItem(entity);
        }
    }

    public void delAllComment() {
        removeAllViews();
        mEntitys.clear();
    }

    /**
     * Removes from the list and then rebuilds all rows; a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public void delCommentByPosition(int position){
        mEntitys.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Chooses the row format from the two ids: creator "7" with reply id "9" gives the reply
     * format, creator "7" with an empty reply id gives the plain format, and an empty creator id
     * returns null so callers skip it. Listeners are attached before this check, even on rows that
     * are then discarded.
     */
    private View entityToView(CommentEntity data) {
        View itemView = View.inflate(mContext, R.layout.comment_entity_item, null);
        TextView tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
        setItemCommentListener(tvComment, data);
        if (isPrivate(data.getCreator_id(), data.getReply_to_user_id())) { //私信
            bindDataToPrivate(tvComment, data);
        } else if (isCommon(data.getCreator_id(), data.getReply_to_user_id())) { //共有
            bindDataToCommon(tvComment, data);
        } else {
            itemView = null;
        }
        return itemView;
    }

    private void setItemCommentListener(View itemView, final CommentEntity data) {
        // throttleFirst passes the first tap and drops any further taps within the next 500 ms.
        RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClickItem(data);
                }
            }
        });

        itemView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onLongClickItem(data);
                }
                // Returning true consumes the long press, so the same press does not also deliver
                // a click.
                return true;
            }
        });
    }

    private boolean isPrivate(String creator_id, String reply_to_user_id) {//私信条件
        return !TextUtils.isEmpty(creator_id) && !TextUtils.isEmpty(reply_to_user_id);
    }

    private boolean isCommon(String creator_id, String reply_to_user_id) {//公开条件
        return !TextUtils.isEmpty(creator_id) && TextUtils.isEmpty(reply_to_user_id);
    }

    private void bindDataToPrivate(TextView tv_comment, CommentEntity data) {
        if (tv_comment != null && data != null) {
            SpannableString stringBuilder;
            stringBuilder = new SpannableString(mContext.getString(R.string.format_comment_fromto, data.getCreator_display_name(), data.getReply_to_user_name(), data.getContent()));

            ForegroundColorSpan fromSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_gray_9999));
            // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start of the name join the gray
            // span, while text after it stays uncolored.
            stringBuilder.setSpan(fromSpan, 0, data.getCreator_display_name().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan toSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_gray_9999));
            // The offsets assume the formatted text begins with the creator name, then two
            // characters, then the reply name: with "Ann" and "Bo", gray covers 0–3 and 5–7.
            stringBuilder.setSpan(toSpan, data.getCreator_display_name().length() + 2, data.getCreator_display_name().length() + 2 + data.getReply_to_user_name().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tv_comment.setText(stringBuilder);
        }
    }

    private void bindDataToCommon(TextView tv_comment, CommentEntity data) {
        if (tv_comment != null && data != null) {
            SpannableString stringBuilder;
            stringBuilder = new SpannableString(mContext.getString(R.string.format_comment_from, data.getCreator_display_name(), data.getContent()));
            ForegroundColorSpan fromSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_gray_9999));
            stringBuilder.setSpan(fromSpan, 0, data.getCreator_display_name().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tv_comment.setText(stringBuilder);
        }
    }

    /**
     * Receives the entity behind the touched row for both a throttled tap and a long press.
     */
    public interface onClickItemListener {
        void onClickItem(CommentEntity entity);

        void onLongClickItem(CommentEntity entity);
    }

    public void setOnClickItemListener(onClickItemListener listener) {
        this.mOnClickItemListener = listener;
    }

    /**
     * Counts stored comments, which matches the number of rows shown since only rendered entities
     * are stored.
     */
    public int getCommentCount(){
        return mEntitys == null ? 0 : mEntitys.size();
    }
}

/*
 * Lists class-group comments. Each comment is classed as direct or as a reply by whether its
 * reply-to user id is blank, and that class picks one of two row layouts. A single holder type
 * then fills the name, content and avatar for both. Taps on the content text are throttled and
 * reported through the item listener inherited from LoadMoreBaseAdapter.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.utils.TextUtils;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ClassGroupCommentAdapter extends LoadMoreBaseAdapter<CommentsModel>
{

    private static final int TYPE_COMMENT_DIRECT = 1;//直接评论
    private static final int TYPE_COMMENT_INDIRECT = 2;//间接(回复)
    /**
     * The only operation type this adapter reports. It is sent when the comment text is tapped.
     */
    private static final int OPT_TYPE_CLICK = 1;

    public ClassGroupCommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        // viewType here is the value returned by getItemType: 1 picks the direct layout, and any
        // other value picks the reply layout.
        if(viewType == TYPE_COMMENT_DIRECT)
        {
            return R.layout.listitem_classgroup_comment_direct;
        }else
        {
            return R.layout.listitem_classgroup_comment_indirect;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View view)
    {
        return new BodyViewHolder(view);
    }
    
    @Override
    public int getItemType(int position)
    {
        // The position indexes mDatas directly, so it must lie within the loaded comments.
        CommentsModel commentsMode = mDatas.get(position);
        
        return isDirectComment(commentsMode) ? TYPE_COMMENT_DIRECT : TYPE_COMMENT_INDIRECT;
        
    }
    
    private boolean isDirectComment(CommentsModel commentModel)
    {
        // The id is trimmed before the check, so "  " becomes "" and counts as a direct comment.
        return TextUtils.isEmpty(commentModel.getReply_to_user_id().trim()) ? true : false;
    }

    class BodyViewHolder extends RecyclerView.ViewHolder implements IViewHolder<CommentsModel> {
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvUser_display_name)
        TextView tvUserDisplayName;
        @BindView(R.id.tvReply_to_user_display_name)
        TextView tvReply_to_user_display_name;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void bindData(final int position, final CommentsModel entity)
        {
            // Only replies fill the reply-to name. For direct comments that view keeps whatever
            // the layout or an earlier bind left in it.
            if(!isDirectComment(entity))
            {
                tvReply_to_user_display_name.setText(entity.getReply_to_user_name());
            }
            tvUserDisplayName.setText(entity.getCreator_display_name());
            tvContent.setText(entity.getContent());
        }

        @Override
        public void bindImg(int position, CommentsModel entity)
        {
            // The creator's display name is passed along with the avatar URL, which is built from
            // the stored avatar path.
            FrescoImageUtils.loadCircleImageWithBorder(simpleDraweeView, entity.getCreator_display_name(), FileUrlUtils.getImageUrlWithDomain(entity.getCreator_avatar()));
        }

        @Override
        public void bindEvent(final int position, final CommentsModel entity)
        {
            // throttleFirst lets the first tap through and ignores further taps for 500 ms. For
            // example, taps at 0, 200 and 600 ms yield two events, at 0 and 600 ms.
            RxView.clicks(tvContent).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>()
            {
                @Override
                public void call(Void aVoid)
                {
                    // The tapped text view is passed as the source view, together with the bound
                    // comment and its position.
                    ClassGroupCommentAdapter.this.mOnItemOptListener.onOpt(tvContent, entity, OPT_TYPE_CLICK, position);
                }
            });
        }
    }



}

/*
 * Feeds a RecyclerView with a class-moments feed. Adapter row 0 is a header showing the user and a
 * new-message banner, and every later row shows the MomentEntity at mDatas index row - 1. Binding
 * sets each row's label, notice receipt, likes, buttons and comments from the entity's fields.
 * Taps are turned into OPT_TYPE_* codes passed to OnItemOptListener with the data index, and
 * comment taps go to onClickCommentItemListener. Editing methods change mDatas and notify the
 * RecyclerView, and they clear the per-index collapsed flags whenever indices can shift.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.base.widget.CommentLayout;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.cmcc.hbb.android.phone.parents.classmoment.model.LabelTypeEntity;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.activity.ClassGroupAlertActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.telvavex.hbb.domain.classmoment.models.ThumbupEntity;
import com.jakewharton.rxbinding.view.RxView;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ClassgroupAdapter extends LoadMoreRecylerViewAdapter {
    /**
     * Codes passed as optType to onOpt: delete, share and comment come from their buttons, and
     * thumbups comes after an optimistic like. Enter comes after a notice is marked read, and tips
     * replaces delete, like, share or comment on a moment without a moment id.
     */
    public static final int OPT_TYPE_DELETE = 1;
    public static final int OPT_TYPE_THUMBUPS = 2;
    public static final int OPT_TYPE_ENTER = 6;
    public static final int OPT_TYPE_SHARE = 7;
    public static final int OPT_TYPE_COMMENT = 8;
    public static final int OPT_TYPE_DEL_COMMENT = 9;
    /**
     * Sent on every expand and on every collapse of a moment's text, with the same code for both
     * directions.
     */
    public static final int EXPAND_STATE = 5;
    public static final int OPT_TYPE_TIPS = 11;
    /**
     * Moments behind the content rows: index i appears in adapter row i + 1 because row 0 is the
     * header.
     */
    List<MomentEntity> mDatas = new ArrayList<>();
    /**
     * Collapsed flag per data index, read with a default of true, so a moment never expanded shows
     * 全文.
     */
    private SparseBooleanArray collapsedStatus;
    private LayoutInflater inflater;
    Activity mContext;
    OnItemOptListener mOnItemOptListener;
    ClassGroupPresenter presenter;
    private onClickCommentItemListener mOnClickCommentItemListener;
    /**
     * Label text and color keyed by getUniqueId(label type, creator role), filled by initData from
     * a string-array resource.
     */
    private SparseArray<LabelTypeEntity> labelTypes = new SparseArray<>();
    private Handler handler = new Handler(Looper.getMainLooper());


    /**
     * New-message counts for the header banner; while null the banner stays hidden.
     */
    private PushMessageCollection collection;


    /**
     * getItemType gives TYPE_HEAD only to position 0 and TYPE_CONTENT to every other position.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_CONTENT = 1;

    public ClassgroupAdapter(Activity context, ClassGroupPresenter presenter) {
        mContext = context;
        this.presenter = presenter;
        collapsedStatus = new SparseBooleanArray();
        inflater = LayoutInflater.from(context);
    }

    public List<MomentEntity> getDatas() {
        return mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEAD) {
            View itemView = inflater.inflate(R.layout.fragment_classgroup_head, parent, false);
            holder = new ClassgroupHeadHolder(itemView);
        } else {
            // Loading labels when a content holder is created means labelTypes is filled before
            // any content row binds. Later calls overwrite the same keys.
            initData();
            View itemView = inflater.inflate(R.layout.fragment_classgroup_item_new, parent, false);
            holder = new ClassgroupViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        MomentEntity entity;
        if (holder instanceof ClassgroupHeadHolder) {
            ClassgroupHeadHolder headHolder = (ClassgroupHeadHolder) holder;

            headHolder.classgroup_im_bg.setImageResource(R.mipmap.parents_head_back);
            FrescoImageUtils.loadCircleImage(headHolder.head_image, GlobalConstants.user_name, FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            headHolder.nick.setText(GlobalConstants.user_name);

            // The banner shows only for a positive count under "type_num". For example, a count of
            // 3 gives the text 你有3条新消息 plus the avatar of the last message's operator, and tapping
            // it opens ClassGroupAlertActivity.
            if (collection != null && collection.getCount("type_num") > 0) {
                headHolder.new_msg_parent.setVisibility(View.VISIBLE);
                headHolder.newMessageCount.setText("你有" + collection.getCount("type_num") + "条新消息");
                PushMessageEntity pushMessageEntity = collection.getLastMsg("type_num");
                if (pushMessageEntity != null) {
                    FrescoImageUtils.loadCircleImage(headHolder.iv_newMsg, pushMessageEntity.getOperator_name(), pushMessageEntity.getOperator_avatar());
                }
                //跳转至新消息通知页面
                headHolder.new_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ClassGroupAlertActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                headHolder.new_msg_parent.setVisibility(View.GONE);
            }
        } else {
            final ClassgroupViewHolder classgroupHolder = (ClassgroupViewHolder) holder;
            // Shifts past the header, so row 1 shows mDatas[0].
            entity = mDatas.get(position - 1);

            // Example: label type 3 from a creator with role 2 looks up key 302, and any other
            // role looks up 300. A key absent from the table leaves the label text empty.
            int id = getUniqueId(entity.getLabel_type(), entity.getCreator_role());
            LabelTypeEntity labelTypeEntity = labelTypes.get(id);
            if (labelTypeEntity != null) {
                classgroupHolder.classgroup_label.setText(labelTypeEntity.text);
                classgroupHolder.classgroup_label.setTextColor(Color.parseColor(labelTypeEntity.fgColor));
            } else {
                classgroupHolder.classgroup_label.setText("");
            }

            // The receipt button shows only for label type 2 with already_read present and not
            // "-1". Example: "0" or "1" shows it, while null or "-1" hides it.
            if (entity.getLabel_type() == 2 && !(entity.getAlready_read() == null || entity.getAlready_read().equals("-1"))) {
                classgroupHolder.noticeDone.setVisibility(View.VISIBLE);
            } else {
                classgroupHolder.noticeDone.setVisibility(View.GONE);
            }

            // Any already_read other than null or "0" shows the unselected done text; "0" shows
            // the selected click-to-confirm text.
            if (!(entity.getAlready_read() == null || entity.getAlready_read().equals("0"))) {
                classgroupHolder.noticeDone.setSelected(false);
                classgroupHolder.noticeDone.setText(R.string.is_done);
            } else {
                classgroupHolder.noticeDone.setSelected(true);
                classgroupHolder.noticeDone.setText(mContext.getString(R.string.click_done));
            }
            // Owned moments take the logged-in user's avatar URL, written into the entity itself.
            if (entity.getIs_owner() != null && entity.getIs_owner()) {
                entity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            }

            List<ThumbupEntity> entities = entity.getThumbups();
            classgroupHolder.zan_people.setText("");
            classgroupHolder.likesLayout.setVisibility(View.GONE);
            // Moments linked to a family activity show a link. Only type "1" opens
            // FamilyDetailsActivity with the activity id.
            if (entity.getRelationHomeActivity() != null) {
                final MomentEntity.RelationHomeActivity homeworkEntity = entity.getRelationHomeActivity();
                classgroupHolder.from_familyactivity.setVisibility(View.VISIBLE);
                classgroupHolder.from_familyactivity.getPaint().setAntiAlias(true);
                if ("1".equals(homeworkEntity.getType())) {
                    classgroupHolder.from_familyactivity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, FamilyDetailsActivity.class);
                            intent.putExtra("family_activity_id", homeworkEntity.getId());
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    // Holders are reused, so a row bound earlier to a type "1" activity would
                    // otherwise keep opening that activity.
                    classgroupHolder.from_familyactivity.setOnClickListener(null);
                }
            } else {
                classgroupHolder.from_familyactivity.setVisibility(View.GONE);
            }
            if (entities != null && entities.size() != 0) {
                for (int i = 0; i < entities.size(); i++) {
                    if (i == 0) {
                        classgroupHolder.zan_people.append(entities.get(i).getUser_display_name());
                    } else {
                        classgroupHolder.zan_people.append("," + entities.get(i).getUser_display_name());
                    }
                }
                classgroupHolder.likesLayout.setVisibility(View.VISIBLE);
            }
            // The comma-joined liker names decide the likes row: a null or empty thumbup list
            // hides it.
            String thumbups = getThumbups(entity.getThumbups());
            if (TextUtils.isEmpty(thumbups)) {
                classgroupHolder.likesLayout.setVisibility(View.GONE);
            } else {
                classgroupHolder.likesLayout.setVisibility(View.VISIBLE);
            }
            ((ClassgroupViewHolder) holder).zan_people.setText(thumbups);
            // Moments whose creator_id equals the logged-in user id show the active student's
            // display name and the user's avatar, both written back into the entity.
            if (entity.getCreator_id().equals(GlobalConstants.userId)) {
                entity.setCreator_display_name(ParentConstant.currentActiveStudent.getUser_display_name());
                entity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            }
            classgroupHolder.nickName.setText(entity.getCreator_display_name());
            String finalTime;
            // A positive approval time is preferred for the displayed time; otherwise the creation
            // time is used.
            if (entity.getApproval_at() > 0) {
                finalTime = DateUtils.getClassmomentCreateTime(mContext, entity.getApproval_at());
            } else {
                finalTime = DateUtils.getClassmomentCreateTime(mContext, entity.getCreated_at());
            }
            classgroupHolder.createAt.setText(finalTime);
            FrescoImageUtils.loadCircleImage(classgroupHolder.image, entity.getCreator_display_name(), entity.getCreator_avatar());
            boolean isFail = isPublishFailed(entity);

            // Both buttons start disabled on every bind because holders are reused. Only the two
            // branches below enable them again.
            classgroupHolder.zan.setEnabled(false);
            classgroupHolder.ivComment.setEnabled(false);

            //确保点赞按钮，是否显示为可点击状态
            if (isFail) {
                classgroupHolder.zan.setImageResource(R.drawable.sel_btn_zan_able_select);
                classgroupHolder.zan.setEnabled(true);
                classgroupHolder.zan.setSelected(false);
                classgroupHolder.ivComment.setEnabled(true);
                classgroupHolder.ivComment.setSelected(false);
            } else if (entity.getStatus() == 0 && entity.getCreator_role() != 2) {
                classgroupHolder.zan.setImageResource(R.drawable.sel_btn_zan);
                classgroupHolder.zan.setEnabled(true);
                classgroupHolder.zan.setSelected(entity.isAlready_thumbup());
                classgroupHolder.ivComment.setEnabled(true);
                classgroupHolder.ivComment.setSelected(true);
            }


            // Share appears only for label type 1.
            classgroupHolder.ivShare.setVisibility(entity.getLabel_type() == 1 ? View.VISIBLE : View.GONE);
            classgroupHolder.ivShare.setEnabled(false);
            classgroupHolder.ivShare.setEnabled(false);

            //确保分享按钮，是否显示为可点击状态
            if (isFail) {
                classgroupHolder.ivShare.setEnabled(true);
                classgroupHolder.ivShare.setSelected(false);
            } else if (entity.getLabel_type() == 1 && entity.getStatus() == 0) {
                classgroupHolder.ivShare.setEnabled(true);
                classgroupHolder.ivShare.setSelected(true);
            }

            // Only the owner sees delete. For an own moment without a moment id, the same button
            // reports OPT_TYPE_TIPS instead.
            if (entity.getIs_owner() != null && entity.getIs_owner()) {
                classgroupHolder.delete.setVisibility(View.VISIBLE);
            } else {
                classgroupHolder.delete.setVisibility(View.GONE);
            }

            classgroupHolder.exLayout.setText(entity.getContent(), collapsedStatus, position - 1);
            // An index never toggled reads as collapsed (true) and shows 全文; an expanded index
            // shows 收起.
            classgroupHolder.more.setText(collapsedStatus.get(position - 1, true) ? "全文" : "收起");
            showImages(classgroupHolder.flowLayout, entity);
            // The comment list shows only when the moment has at least one comment.
            if (entity.getComments() != null && entity.getComments().size() != 0) {
                classgroupHolder.clComment.setVisibility(View.VISIBLE);
                classgroupHolder.clComment.addItems(entity.getComments(), true);
            } else {
                classgroupHolder.clComment.setVisibility(View.GONE);
            }
            initEvent(classgroupHolder, position - 1);
            // Hides the divider under the final moment. Example: with 5 moments, row 5 is index 4
            // = size - 1, so it has no divider.
            if ((position - 1) == mDatas.size() - 1) {
                classgroupHolder.llLine.setVisibility(View.GONE);
            } else {
                classgroupHolder.llLine.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * A moment counts as failed to publish when its moment id is null or empty. Such a moment
     * keeps like, comment and share enabled, but those taps and delete report OPT_TYPE_TIPS.
     */
    final boolean isPublishFailed(MomentEntity entity) {
        return TextUtils.isEmpty(entity.getMoment_id());
    }

    /**
     * Every listener reads the holder's current data index when it fires and reads mDatas at that
     * index.
     */
    private void initEvent(final ClassgroupViewHolder holder, final int position) {
        holder.exLayout.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                // getAdapterPosition gives -1 for a holder no longer in the adapter, which becomes
                // -2 here, and the header would give -1. Either way the event is dropped before
                // mDatas is read.
                final int position = holder.getAdapterPosition() - 1;
                if (position < 0) {
                    return;
                }
                if (isExpanded) {
                    holder.more.setText("收起");
                    mOnItemOptListener.onOpt(mDatas.get(position), EXPAND_STATE, position);
                } else {
                    holder.more.setText("全文");
                    mOnItemOptListener.onOpt(mDatas.get(position), EXPAND_STATE, position);
                }
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = holder.getAdapterPosition() - 1;
                if (position < 0) {
                    return;
                }
                if (mOnItemOptListener != null) {
                    MomentEntity momentEntity = mDatas.get(position);

                    if (isPublishFailed(momentEntity)) {
                        mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_TIPS, position);
                    } else {
                        mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_DELETE, position);
                    }
                }
            }
        });
        holder.zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = holder.getAdapterPosition() - 1;
                if (position < 0) {
                    return;
                }
                // The like proceeds only when funControll() is false, the like config entry is
                // null, or functionControll on its strategy returns false. When all three pass,
                // the tap does nothing here.
                if (!presenter.funControll()
                        || GlobalConstants.parentDynamicConfigEntity.getClass_monments().getZambia() == null
                        || !DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getClass_monments().getZambia().getStrategy(), mContext)) {
                    MomentEntity momentEntity = mDatas.get(position);

                    if (isPublishFailed(momentEntity)) {
                        if (mOnItemOptListener != null) {
                            mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_TIPS, position);
                        }
                    } else if (holder.zan.isSelected()) {
                        SingletonToastUtils.showToast(R.string.already_zan);
                    } else if (NetworkUtils.isNetworkAvailable(mContext)) {
                        holder.likesLayout.setVisibility(View.VISIBLE);
                        holder.zan_people.setVisibility(View.VISIBLE);
                        ThumbupEntity thumbupEntity = new ThumbupEntity();
                        thumbupEntity.setUser_display_name(ParentConstant.currentActiveStudent.getUser_display_name());
                        thumbupEntity.setCreated_at(new Date(System.currentTimeMillis()));
                        thumbupEntity.setThumbup_id("");
                        thumbupEntity.setUser_avatar(ParentConstant.currentActiveStudent.getUser_avatar());
                        thumbupEntity.setUser_id(ParentConstant.currentActiveStudent.getUser_id());
                        if (momentEntity.getThumbups() != null) {
                            momentEntity.getThumbups().add(thumbupEntity);
                        } else {
                            ArrayList<ThumbupEntity> thumbupEntities = new ArrayList<>();
                            thumbupEntities.add(thumbupEntity);
                            momentEntity.setThumbups(thumbupEntities);
                        }
                        momentEntity.setAlready_thumbup(true);
                        holder.zan.setSelected(true);
                        holder.zan_people.setText(getThumbups(mDatas.get(position).getThumbups()));
                        if (mOnItemOptListener != null) {
                            mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_THUMBUPS, position);
                        }
                    }
                }
            }
        });

        holder.noticeDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = holder.getAdapterPosition() - 1;
                if (position < 0) {
                    return;
                }
                // The same gate as the like button, applied to the notice-receipt config entry.
                if (!presenter.funControll()
                        || GlobalConstants.parentDynamicConfigEntity.getClass_monments().getNotice_receipt() == null
                        || !DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getClass_monments().getNotice_receipt().getStrategy(), mContext)) {
                    MomentEntity entity = mDatas.get(position);
                    boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(mContext);
                    // Only an unread notice (already_read present and not "1") with network
                    // available is marked "1" locally, restyled as done, and reported as
                    // OPT_TYPE_ENTER. Otherwise the tap does nothing.
                    if (isNetworkAvailable && (entity.getAlready_read() != null && !entity.getAlready_read().equals("1"))) {
                        mDatas.get(position).setAlready_read("1");
                        holder.noticeDone.setSelected(false);
                        holder.noticeDone.setText(mContext.getString(R.string.is_done));
                        if (mOnItemOptListener != null) {
                            mOnItemOptListener.onOpt(entity, OPT_TYPE_ENTER, position);
                        }
                    }
                }
            }
        });

        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = holder.getAdapterPosition() - 1;
                if (position < 0) {
                    return;
                }
                if (mOnItemOptListener != null) {
                    MomentEntity momentEntity = mDatas.get(position);

                    if (isPublishFailed(momentEntity)) {
                        mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_TIPS, position);
                    } else {
                        mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_SHARE, position);
                    }
                }
            }
        });
        // throttleFirst lets the first tap through and drops the rest for 500 ms. Taps at 0, 200
        // and 700 ms open the comment action twice, at 0 and 700.
        RxView.clicks(holder.ivComment).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                final int position = holder.getAdapterPosition() - 1;
                if (position < 0) {
                    return;
                }
                MomentEntity momentEntity = mDatas.get(position);

                if (isPublishFailed(momentEntity)) {
                    mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_TIPS, position);
                } else {
                    mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_COMMENT, position);
                }
            }
        });
        holder.clComment.setOnClickItemListener(new CommentLayout.onClickItemListener() {
            @Override
            public void onClickItem(CommentEntity commentEntity) {
                final int position = holder.getAdapterPosition() - 1;
                if (position < 0) {
                    return;
                }
                if (mOnClickCommentItemListener != null) {
                    MomentEntity entity = mDatas.get(position);
                    mOnClickCommentItemListener.onClickItem(position, commentEntity, entity);
                }
            }

            @Override
            public void onLongClickItem(CommentEntity entity) {
                if (mOnClickCommentItemListener != null) {
                    mOnClickCommentItemListener.onLongItemClickItem(entity);
                }
            }
        });
    }

    @Override
    public int getCount() {
        // The header row exists only alongside content. Example: 3 moments give 4 rows, and an
        // empty list gives 0 rows with no header.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() + 1 : 0;
    }

    @Override
    public int getItemType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_CONTENT;
    }

    public void swapData(List<MomentEntity> entities) {
        // Old collapsed flags are cleared because they are keyed by indices of the replaced list.
        // A null or empty argument leaves the adapter empty.
        collapsedStatus.clear();

        mDatas.clear();

        if (entities != null && entities.size() > 0) {
            mDatas.addAll(entities);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes only the first moment whose local _id matches; no match changes nothing.
     */
    public void removeByNativeId(long nativeId) {
        for (int i = 0, size = mDatas.size(); i < size; i++) {
            MomentEntity entity = mDatas.get(i);
            if (entity.get_id() == nativeId) {
                removeAt(i);
                break;
            }
        }
    }

    public PushMessageCollection getCollection() {
        return collection;
    }

    public void setCollection(PushMessageCollection collection) {
        this.collection = collection;
        // Rebinds only the header row, so the banner updates without redrawing the moments.
        notifyItemChanged(0);
    }

    /**
     * Out-of-range indices are ignored. Example: removing data index 2 removes adapter row 3. The
     * change notice on that same row rebinds the item that moved up into it; when the last item is
     * removed, the new last row is rebound instead so its divider is hidden. Removing the only
     * item removes the header row too.
     */
    public void removeAt(int position) {
        if (position < 0 || position > mDatas.size() - 1) {
            return;
        }
        mDatas.remove(position);
        if (mDatas.isEmpty()) {
            notifyItemRangeRemoved(0, 2);
        } else {
            notifyItemRangeRemoved(position + 1, 1);
            notifyItemChanged(position == mDatas.size() ? position : position + 1);
        }
        collapsedStatus.clear();
    }

    /**
     * The moment must already have a non-null comments list. The whole list is then redrawn.
     */
    public void addComment(CommentEntity entity, MomentEntity momentEntity) {
        momentEntity.getComments().add(entity);
        notifyDataSetChanged();
    }

    /**
     * Removal uses equals on the comment, and the redraw happens only if the comment was present.
     */
    public void delComment(MomentEntity entity, CommentEntity commentEntity) {
        if (entity.getComments().contains(commentEntity)) {
            entity.getComments().remove(commentEntity);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a page of moments at the end; a null or empty list causes no refresh.
     */
    public void addAll(List<MomentEntity> entities) {
        if (entities != null && entities.size() > 0) {
            mDatas.addAll(entities);
            notifyDataSetChanged();
        }
    }


    /**
     * Matches moment_id, so a moment without one is never matched. The collapsed flags are cleared
     * even when nothing matches.
     */
    public void deleteById(String id) {
        int position = -1;
        collapsedStatus.clear();
        for (MomentEntity entity : mDatas) {
            position ++;
            if (id.equals(entity.getMoment_id())) {
                removeAt(position);
                break;
            }
        }
    }

    /**
     * Same first-match removal as removeByNativeId, by local _id.
     */
    public void deleteByProcessingId(long processingId) {
        int position = -1;
        for (MomentEntity entity : mDatas) {
            position ++;
            if (processingId == entity.get_id()) {
                removeAt(position);
                break;
            }
        }
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    public void setmOnClickCommentItemListener(onClickCommentItemListener mOnClickCommentItemListener) {
        this.mOnClickCommentItemListener = mOnClickCommentItemListener;
    }

    private void initData() {
        // Each entry has the form labelType_creatorRole_text_color, with the first two parts
        // parsed as ints. The color string is stored alongside the text and later parsed with
        // Color.parseColor for the label's text color.
        String[] filterArray = mContext.getResources().getStringArray(R.array.class_group_label_type_arr);
        for (String s : filterArray) {
            String[] strings = s.split("_");
            int labelType = Integer.parseInt(strings[0]);
            int creatorRole = Integer.parseInt(strings[1]);
            String text = strings[2];
            String bgColor = strings[3];
            int id = getUniqueId(labelType, creatorRole);
            LabelTypeEntity labelTypeEntity = new LabelTypeEntity(id, text, bgColor);
            labelTypes.put(id, labelTypeEntity);
        }
    }

    /**
     * Combines the label type with the creator role: labelType * 100 plus 2 when the role is 2,
     * otherwise plus 0. Example: (3, 2) gives 302, and (3, 1) or (3, 5) gives 300.
     */
    private int getUniqueId(int labelType, int creatorRole) {
        int id;
        id = labelType * 100;
        id += (creatorRole != 2 ? 0 : creatorRole);
        return id;
    }

    private void showImages(Flow149ImgLayout flowImageLayout, MomentEntity entity) {
        final List<String> imageUrls = entity.getImages();
        entity.getNativeImages();
        entity.getImages_source();
        // Only the remote image URL list is handed to the layout.
        flowImageLayout.showImgs(imageUrls);
    }

    /**
     * ButterKnife.bind fills these fields through
     * ClassgroupAdapter$ClassgroupViewHolder_ViewBinding. Binding fails if
     * fragment_classgroup_item_new lacks any of the ids.
     */
    class ClassgroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classgroup_label)
        TextView classgroup_label;
        @BindView(R.id.classgroup_item_image)
        SimpleDraweeView image;
        @BindView(R.id.classgroup_item_nick)
        TextView nickName;
        @BindView(R.id.classgroup_item_created_at)
        TextView createAt;
        @BindView(R.id.flow_image)
        Flow149ImgLayout flowLayout;
        @BindView(R.id.expand_text_view)
        ExpandableTextView exLayout;
        @BindView(R.id.expand_collapse)
        TextView more;
        @BindView(R.id.expandable_text)
        TextView ex_tv;
        @BindView(R.id.zan)
        ImageView zan;
        @BindView(R.id.ivShare)
        ImageView ivShare;
        @BindView(R.id.classgroup_item_zan1)
            //点赞人
        TextView zan_people;
        @BindView(R.id.classgroup_item_is_owner)
        TextView delete;

        @BindView(R.id.notice_done)
        TextView noticeDone;
        @BindView(R.id.likes_layout)
        LinearLayout likesLayout;

        @BindView(R.id.ivComment)
        ImageView ivComment;
        @BindView(R.id.clComment)
        CommentLayout clComment;
        @BindView(R.id.ll_line)
        LinearLayout llLine;
        @BindView(R.id.from_familyactivity)
        TextView from_familyactivity;

        ClassgroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Bound the same way through ClassgroupAdapter$ClassgroupHeadHolder_ViewBinding against
     * fragment_classgroup_head.
     */
    class ClassgroupHeadHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.new_msg)
        LinearLayout new_msg;

        @BindView(R.id.new_msg_parent)
        LinearLayout new_msg_parent;    //新消息提醒的父布局

        @BindView(R.id.new_msg_count)
        TextView newMessageCount;       //新消息数目

        @BindView(R.id.classgroup_im_head)
        SimpleDraweeView head_image;

        @BindView(R.id.classgroup_tv_nick)
        TextView nick;

        @BindView(R.id.new_msg_image)
        SimpleDraweeView iv_newMsg;

        @BindView(R.id.classgroup_im_bg)
        ImageView classgroup_im_bg;

        public ClassgroupHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Joins liker names with commas, using GlobalConstants.user_name for the logged-in user's own
     * entry. Example: likes by A, the user and B give "A,<user_name>,B", with the trailing comma
     * cut off. A null or empty list gives "".
     */
    final String getThumbups(List<ThumbupEntity> entities) {
        String s = "";
        if (entities == null || entities.size() == 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder();
        for (ThumbupEntity entity : entities) {
            if (GlobalConstants.userId.equals(entity.getUser_id())) {
                sb.append(GlobalConstants.user_name + ",");
            } else {
                sb.append(entity.getUser_display_name() + ",");
            }
        }
        s = sb.toString().substring(0, sb.toString().length() - 1);
        return s;
    }

    /**
     * onOpt receives one of the OPT_TYPE_* codes or EXPAND_STATE, plus the moment's data index
     * (adapter row - 1).
     */
    public interface OnItemOptListener {
        void onNewMsgClick();

        void onOpt(MomentEntity entity, int optType, int position);
    }

    /**
     * onClickItem gets the data index, the tapped comment and its moment; onLongItemClickItem gets
     * only the comment.
     */
    public interface onClickCommentItemListener {
        void onClickItem(int position, CommentEntity commentEntity, MomentEntity momentEntity);

        void onLongItemClickItem(CommentEntity commentEntity);
    }
}

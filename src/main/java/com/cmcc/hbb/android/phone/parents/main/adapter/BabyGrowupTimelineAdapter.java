/*
 * Displays a baby's growth timeline as a list with one header row and then either timeline posts
 * or a single placeholder row that invites the parent to publish. Each post row shows a year
 * divider when the year changes from the row above, a "today/yesterday" label or a month/day date,
 * the text, the author, and either an image grid or a video cover. Actions (forward, delete,
 * publish) are not handled here; they are passed to the inherited item-operation listener with one
 * of the OPT_ codes. Posts that have no moment id yet are treated as not yet published: they get
 * local media, cannot be forwarded or deleted, and their video cannot be played.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;
import com.cmcc.hbb.android.phone.parents.base.activity.PreviewActivity;
import com.cmcc.hbb.android.phone.parents.base.activity.PreviewVideoActivity;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ToastUtil;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝宝成长时间轴适配器
 */
public class BabyGrowupTimelineAdapter extends LoadMoreBaseAdapter<ClassGroupEntity>
{
    /**
     * Operation codes passed as the third argument of the item-operation listener, so the listener
     * can tell forward, delete and publish clicks apart.
     */
    public static final int OPT_TRANSIMIT = 1;

    public static final int OPT_DEL = 2;

    public static final int OPT_PUBLISH = 3;

    /**
     * View-type ids returned by getItemType and mapped to a layout in onLayoutInflater and to a
     * holder class in onCreateHolder; the three methods must stay in step.
     */
    private static final int ITEM_TYPE_HEADER = 1;//头部数据类型

    private static final int ITEM_TYPE_EMPTY = 2;//empty类型

    private static final int ITEM_TYPE_BODY = 3;//身体数据类型

    /**
     * Read only when the header row binds, so set it before the header is shown; a null value is
     * formatted into the header text as "null".
     */
    private String mBadyName;//宝宝名字

    public BabyGrowupTimelineAdapter(Context context)
    {
        super(context);
    }

    /**
     * Exactly one header row at adapter position 0, so every data index is the adapter position
     * minus one throughout this class.
     */
    @Override
    public int getHeaderCount()
    {
        return 1;
    }

    /**
     * 获得不同的数据类型
     * @return
     */
    @Override
    public int getItemType(int position)
    {
        // Position 0 is always the header; any other position reads data entry position-1, so
        // position 3 reads mDatas.get(2).
        if (position == 0)
        {//头部
            return ITEM_TYPE_HEADER;
        } else
        {
            ClassGroupEntity entity = mDatas.get(position - getHeaderCount());
            // An extra_type of 0 marks the placeholder entry created by showEmpty, which gets the
            // empty layout instead of a post layout.
            if (entity.extra_type == 0)
            {//empty页
                return ITEM_TYPE_EMPTY;
            }
            return ITEM_TYPE_BODY;
        }
    }

    @Override
    protected int onLayoutInflater(int viewType)
    {
        if (viewType == ITEM_TYPE_BODY)
        {//身体数据类型
            return R.layout.listitem_baby_growup_timeline;
        } else if (viewType == ITEM_TYPE_EMPTY)
        {//empty类型
            return R.layout.listitem_baby_growup_timeline_empty;
        }

        return R.layout.listitem_baby_growup_timeline_header;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View contentView)
    {
        if (viewType == ITEM_TYPE_BODY)
        {//身体数据类型
            return new BodyViewHolder(contentView);
        } else if (viewType == ITEM_TYPE_EMPTY)
        {//empty类型
            return new EmptyViewHolder(contentView);
        } else
        {//头部
            return new HeaderViewHolder(contentView);
        }
    }

    public void setBadyName(String badyName)
    {
        mBadyName = badyName;
    }

    /**
     * 取空的数据
     */
    public void showEmpty()
    {
        // Does nothing when data already exists, so it never hides real posts and calling it twice
        // does not add a second placeholder.
        int size = mDatas.size();
        if (size <= 0)
        {//如果没有数据
            ClassGroupEntity entity = new ClassGroupEntity();
            // Set explicitly so getItemType and isShowingEmpty both recognise this entry as the
            // placeholder.
            entity.extra_type = 0;
            mDatas.clear();
            mDatas.add(entity);
            notifyDataSetChanged();
        }
    }

    /**
     * 是否正在显示empty
     * @return
     */
    public boolean isShowingEmpty()
    {
        int dataSize = getDataSize();
        // True only when the single data entry is the placeholder; a list holding one real post
        // has a non-zero extra_type and returns false.
        if (dataSize == 1 && mDatas.get(0).extra_type == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * 删除孩子的一个成长包
     * @param nativeId
     */
    public void deleteGrowupTimelineByNativeId(long nativeId)
    {
        int index;
        int size = mDatas.size();
        ClassGroupEntity entity;

        // Only the first entry with a matching native id is removed; if none matches, nothing
        // changes and no notification is sent.
        for (int i = 0; i < size; i++)
        {
            entity = mDatas.get(i);
            if (entity.getNative_id() == nativeId)
            {//如果等于需要删除native_id相同则删除
                mDatas.remove(i);
                // Converts the data index to an adapter position by skipping the header, e.g.
                // removing mDatas[2] animates the removal of row 3.
                index = i + getHeaderCount();

                notifyItemRemoved(index);
                // Rebinds the rows from the removed position onward so their click listeners pick
                // up their new, shifted positions; the count is the remaining data size, which
                // covers all rows after the removed one.
                notifyItemRangeChanged(index, getDataSize());

                break;
            }
        }
    }

    /**
     * 发表失败--没有moment_id
     * @param entity 当前请求的对象
     * @return 如果没有moment_id返回true,否则false
     */
    final boolean isPublishFailed(ClassGroupEntity entity)
    {
        // A post with a null or empty moment id is treated as not yet accepted by the server, for
        // example still uploading or failed.
        return TextUtils.isEmpty(entity.getMoment_id());
    }

    /**
     * 普通数据处理
     */
    class BodyViewHolder extends RecyclerView.ViewHolder implements IViewHolder<ClassGroupEntity>
    {
        @BindView(R.id.llYear)
        LinearLayout llYear;//显示年份

        @BindView(R.id.tvYear)
        TextView tvYear;//年份

        @BindView(R.id.llShowTime)
        LinearLayout llShowTime;//显示时间

        @BindView(R.id.tvMon)
        TextView tvMon;//月

        @BindView(R.id.tvDay)
        TextView tvDay;//日

        @BindView(R.id.rlContent)
        RelativeLayout rlContent;//视频内容

        @BindView(R.id.tvContent)
        TextView tvContent;//内容

        @BindView(R.id.flow149ImgLayout)
        Flow149ImgLayout flow149ImgLayout;//九宫格图片

        @BindView(R.id.tvCreatorDisplayName)
        TextView tvCreatorDisplayName;//发布者

        @BindView(R.id.tvDelete)
        TextView tvDelete;

        @BindView(R.id.ivTransimit)
        ImageView ivTransimit;

        @BindView(R.id.tvNowOrYestoday)
        TextView tvNowOrYestoday;//今天昨天

        @BindView(R.id.sdvImage)
        SimpleDraweeView sdvImage;//视频封面

        public BodyViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled, so every view whose visibility changes below is first reset to a
         * default for this post.
         */
        @Override
        public void bindData(final int position, ClassGroupEntity entity)
        {
            long created_at = entity.getCreated_at();//时间戳
            llYear.setVisibility(View.GONE);
            // Index of the previous post in mDatas: position minus the header minus one. At
            // position 1 it is -1, so the first post never shows a year divider; at position 3 it
            // compares mDatas[1] with the current mDatas[2].
            int proIndex = position - getHeaderCount() - 1;
            if (proIndex >= 0)
            {
                ClassGroupEntity classGroupEntity = mDatas.get(proIndex);
                String proYear = DateUtils.getTime(classGroupEntity.getCreated_at(), DateUtils.DATE_FORMAT_YEAR);
                String nowYear = DateUtils.getTime(created_at, DateUtils.DATE_FORMAT_YEAR);
                // The divider appears only where the year string differs from the row above, so a
                // run of posts from the same year shares one divider.
                if (!proYear.equals(nowYear))
                {//如果与上一条数据不同--显示年份
                    tvYear.setText(nowYear);
                    llYear.setVisibility(View.VISIBLE);
                }
            }

            llShowTime.setVisibility(View.GONE);
            tvNowOrYestoday.setVisibility(View.GONE);
            //获取当前或昨天，都不是----返回空字符串
            String nowOrYestoday = new DateUtils().getNowOrYestoday(created_at);

            // DateUtils returns an empty string for dates other than today or yesterday; in that
            // case the month/day block is shown instead.
            if (!TextUtils.isEmpty(nowOrYestoday))
            {//当天或昨天
                tvNowOrYestoday.setVisibility(View.VISIBLE);
                tvNowOrYestoday.setText(nowOrYestoday);
            } else
            {
                llShowTime.setVisibility(View.VISIBLE);
                //月份:1-12
                String mon = DateUtils.getTime(created_at, DateUtils.DATE_FORMAT_MONTH);
                String day = DateUtils.getTime(created_at, DateUtils.DATE_FORMAT_DAY);
                // The month string is expected to be numeric 1-12; it is parsed and converted for
                // display by DateUtils.convertMon.
                int lowercaseMon = Integer.parseInt(mon);
                tvMon.setText(DateUtils.convertMon(lowercaseMon));
                tvDay.setText(day);
            }

            String content = entity.getContent();//文字内容
            if (TextUtils.isEmpty(content))
            {//内容为空
                tvContent.setVisibility(View.GONE);
                tvContent.setText("");
            } else
            {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(content);
            }

            tvCreatorDisplayName.setText(mContext.getString(R.string.format_list_bady_growup_timeline_publish, entity.getCreator_display_name()));

            // Forward and delete start visible and are hidden by the two checks below; either
            // check alone is enough to hide delete.
            tvDelete.setVisibility(View.VISIBLE);
            ivTransimit.setVisibility(View.VISIBLE);
            if (isPublishFailed(entity))
            {//发表失败,不能转发和删除
                tvDelete.setVisibility(View.GONE);
                ivTransimit.setVisibility(View.GONE);
                // For unpublished posts the author label also carries the relation, joined
                // directly to the display name with no separator.
                tvCreatorDisplayName.setText(mContext.getString(R.string.format_list_bady_growup_timeline_publish, entity.getCreator_display_name() + entity.getRelation()));
            }

            // Delete is kept only when the post's parent id equals the signed-in parent's id in
            // GlobalConstants; an empty parent id also hides it.
            if (TextUtils.isEmpty(entity.getParent_id()) || !entity.getParent_id().equals(GlobalConstants.parentId))
            {//不是自己的数据不能删除
                tvDelete.setVisibility(View.GONE);
            }

            int resource_type = entity.getResource_type();//资源类型: 0：图片， 1：视频

            // 0 selects the image grid and 1 the video cover; any other value changes neither
            // view.
            if (resource_type == 0)
            {//图片
                flow149ImgLayout.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
            } else if (resource_type == 1)
            {//视频
                flow149ImgLayout.setVisibility(View.GONE);
                rlContent.setVisibility(View.VISIBLE);
                VideoEntity videoEntity = entity.getVideo();//视频预览,地址
                if (videoEntity != null)
                {
                    // Unpublished videos use the local cover file; published ones load the server
                    // cover path after prefixing the domain.
                    if (isPublishFailed(entity))
                    {//本地封面地址
                        FrescoImageUtils.loadFileImage(sdvImage, videoEntity.getLocalCoverUrl());
                    } else
                    {
                        FrescoImageUtils.loadImage(sdvImage, FileUrlUtils.getImageUrlWithDomain(videoEntity.getCover_url()));
                    }
                }
            }
        }

        @Override
        public void bindImg(final int position, ClassGroupEntity entity)
        {
            // Local images take priority over server images; with neither, the grid is hidden.
            List<String> images = entity.getImages();//图片地址
            List<String> native_images = entity.getNative_images();//native图片地址
            flow149ImgLayout.setVisibility(View.VISIBLE);
            if (native_images != null && native_images.size() > 0)
            {//要优先显示本地的
                flow149ImgLayout.showImgs(native_images);
            } else
            {
                if (images != null && images.size() > 0)
                {
                    // Server paths are stored without a domain and are prefixed before loading.
                    List<String> imagePaths = FileUrlUtils.getImageUrlWithDomain(images);//图片地址
                    flow149ImgLayout.showImgs(imagePaths);
                } else
                {
                    flow149ImgLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void bindEvent(final int position, final ClassGroupEntity entity)
        {
            // The grid reports the tapped image index; the preview gets the display list (local
            // paths, or server paths with domain added), the raw server list and that index.
            flow149ImgLayout.setOnItemOptListener(new Flow149ImgLayout.OnItemOptListener()
            {
                @Override
                public void onClick(int position)
                {
                    List<String> images = entity.getImages();//图片地址
                    List<String> native_images = entity.getNative_images();//native图片地址
                    if (native_images != null && native_images.size() > 0)
                    {//要优先显示本地的
                        // Both lists are cast to ArrayList, so the entity must hold ArrayList
                        // instances or the cast throws ClassCastException.
                        PreviewActivity.start(mContext, (ArrayList<String>) native_images, (ArrayList<String>) images, position);
                    } else
                    {
                        List<String> imagePaths = FileUrlUtils.getImageUrlWithDomain(images);//图片地址
                        PreviewActivity.start(mContext, (ArrayList<String>) imagePaths, (ArrayList<String>) images, position);
                    }
                }
            });

            //转发
            ivTransimit.setOnClickListener(new View.OnClickListener()
            {
                /**
                 * Called when a view has been clicked.
                 *
                 * @param v The view that was clicked.
                 */
                @FastClickBlock
                @Override
                public void onClick(View v)
                {
                    // Forward passes the adapter position (header included), while delete below
                    // passes the data index.
                    mOnItemOptListener.onOpt(v, entity, OPT_TRANSIMIT, position);
                }
            });

            //删除
            tvDelete.setOnClickListener(new View.OnClickListener()
            {
                /**
                 * Called when a view has been clicked.
                 *
                 * @param v The view that was clicked.
                 */
                @FastClickBlock
                @Override
                public void onClick(View v)
                {
                    // The data index lets the listener address mDatas directly, e.g. adapter
                    // position 3 is sent as 2.
                    mOnItemOptListener.onOpt(v, entity, OPT_DEL, position - getHeaderCount());
                }
            });

            //视频点击事件
            rlContent.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Blocks playback until the post has a moment id, since a remote video URL is
                    // only read for published posts.
                    if (isPublishFailed(entity))
                    {//视频还在上传中
                        ToastUtil.showShortToast(R.string.uploading_video);
                        return;
                    }

                    Intent intent = new Intent(mContext, PreviewVideoActivity.class);
                    VideoEntity videoEntity = entity.getVideo();//视频预览,地址
                    // Defaults let the player open with an empty URL and zero size when the post
                    // has no video entity.
                    int video_height = 0;
                    int video_width = 0;
                    String url = "";
                    if (videoEntity != null)
                    {
                        url = videoEntity.getUrl();
                        video_height = videoEntity.getVideo_height();
                        video_width = videoEntity.getVideo_width();
                    }

                    intent.putExtra(PreviewVideoActivity.KEY_INTENT_URL, url);
                    // Height and width are sent as strings, so the player must read these extras
                    // as strings, not ints.
                    intent.putExtra(PreviewVideoActivity.KEY_INTENT_VIDEO_HEIGHT, video_height + "");
                    intent.putExtra(PreviewVideoActivity.KEY_INTENT_VIDEO_WIDTH, video_width + "");
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * empty处理
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder implements IViewHolder
    {
        /**
         * Publish button on the placeholder row, shown when the timeline has no posts.
         */
        @BindView(R.id.tvPublish)
        TextView tvPublish;//发表

        /**
         * Constructs an EmptyViewHolder instance.
         * @param itemView
         */
        public EmptyViewHolder(View itemView)
        {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, Object entity)
        {
        }

        @Override
        public void bindImg(int position, Object entity)
        {
        }

        @Override
        public void bindEvent(int position, Object entity)
        {
            tvPublish.setOnClickListener(new View.OnClickListener()
            {
                /**
                 * Called when a view has been clicked.
                 * @param v The view that was clicked.
                 */
                @FastClickBlock
                @Override
                public void onClick(View v)
                {
                    // The placeholder has no post behind it, so the listener receives a null
                    // entity and position 0 and must handle both.
                    mOnItemOptListener.onOpt(v, null, OPT_PUBLISH, 0);
                }
            });
        }
    }

    /**
     * header处理
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder implements IViewHolder
    {
        @BindView(R.id.tvUserName)
        TextView tvUserName;

        /**
         * Constructs a HeaderViewHolder instance.
         * @param itemView
         */
        public HeaderViewHolder(View itemView)
        {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, Object entity)
        {
            // The header takes its content from mBadyName, not from the data list, so the header
            // row needs no entry in mDatas.
            tvUserName.setText(mContext.getString(R.string.format_list_bady_growup_timeline_name, mBadyName));
        }

        @Override
        public void bindImg(int position, Object entity)
        {

        }

        @Override
        public void bindEvent(int position, Object entity)
        {

        }
    }
}

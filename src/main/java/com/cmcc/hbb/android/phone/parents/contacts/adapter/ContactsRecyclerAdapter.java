/*
 * Feeds a RecyclerView for the contacts screen. Position 0 is a header showing a pie chart of tag
 * scores, a legend grid, and the active student's name and avatar; each later position shows one
 * reply record. Callers push data through setHeaderData, which rebinds only the header, and
 * setContentData, which rebinds everything. Reply i appears at position i+1. The nested
 * OptionAdapter renders the legend entries built while the header is bound.
 */
package com.cmcc.hbb.android.phone.parents.contacts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.contacts.model.ContactsReplyModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.CircleColorView;
import com.telvavex.hbb.android.common.widget.CircleImageView;
import com.telvavex.hbb.android.common.widget.NoScrollGridView;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Description: 家园联系
 */

public class ContactsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type codes come from getItemViewType, where only position 0 is TYPE_HEAD.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_CONTENT = 1;
    private Context context;
    private String name;
    /**
     * Slice and legend colors are matched to scores by index, so header binding handles at most
     * five score entries.
     */
    private int[] colors = {R.color.green_48c, R.color.green_99dc, R.color.green_c1dc, R.color.green_6ec, R.color.red_ff8f};
    /**
     * The header data starts empty, so a header bound before setHeaderData shows only the
     * placeholder slice.
     */
    private List<ParentGetAllContactRespEn.DataEntity.TagsEntity> scores = new ArrayList<>();
    /**
     * The reply list's size, plus one for the header row, gives the item count.
     */
    private List<ContactsReplyModel> replys = new ArrayList<>();

    public ContactsRecyclerAdapter(Context ctx, String currentName) {
        this.context = ctx;
        this.name = currentName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than TYPE_HEAD gets a content row.
        if (viewType == TYPE_HEAD) {
            View head = LayoutInflater.from(context).inflate(R.layout.activity_contacts_head, parent, false);
            holder = new HeaderViewHolder(head);
        } else {
            View body = LayoutInflater.from(context).inflate(R.layout.activity_contacts_body_item, parent, false);
            holder = new ContentViewHolder(body);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (this.getItemViewType(position) == TYPE_HEAD) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            List<SliceValue> values = new ArrayList<>();
            List<HeaderOption> list = new ArrayList<>();
            PieChartData data = new PieChartData();
            // Accumulates the total score across all tags, used below to detect an all-zero chart.
            int size = 0;
            for (int i = 0; i < scores.size(); i++) {
                // Scores arrive as strings and are parsed here; a non-numeric score throws
                // NumberFormatException during binding.
                int point = Integer.parseInt(scores.get(i).getScore());
                size = size + point;
                // Zero-score tags get no slice but still get a legend entry. For example, scores
                // 3, 0, 2 produce two slices and three legend lines, each line showing the tag
                // name followed by its count.
                if (point != 0) {
                    values.add(new SliceValue(point, getColor(colors[i])));
                }
                HeaderOption option = new HeaderOption(getColor(colors[i]), scores.get(i).getTag_name() + point + "项");
                list.add(option);
            }
            // When every score is zero, or there are no scores, a single placeholder slice of
            // value 10 in a light color keeps the ring drawn.
            if (size == 0) {
                values.add(new SliceValue(10, getColor(R.color.lighter_white_f2f2)));
            }
            data.setValues(values);
            data.setHasCenterCircle(true);
            data.setSlicesSpacing(0);
            data.setCenterCircleScale(0.8f);
            // Touch selection of slices is switched off before the data is applied.
            header.pieChart.setValueTouchEnabled(false);
            header.pieChart.setPieChartData(data);
            header.pieChart.performClick();
            header.headerGrid.setAdapter(new OptionAdapter(list));
            header.contacts_name.setText(this.name);
            // The avatar and display name come from the globally held current active student, not
            // from this adapter's fields.
            FrescoImageUtils.loadCircleImage(header.contacts_image,
                    ParentConstant.currentActiveStudent.getUser_display_name(),
                    FileUrlUtils.getImageUrlWithDomain(ParentConstant.currentActiveStudent.getUser_avatar()));
        } else {
            ContentViewHolder content = (ContentViewHolder) holder;
            // Content positions are offset by one for the header, so position 1 maps to replys
            // index 0.
            ContactsReplyModel cmodel = replys.get(position - 1);
            // The date label is hidden when the previous reply has an equal date, and position 1
            // always shows it. For example, replies dated D, D, E show labels at positions 1 and 3
            // only.
            if ((position != 1) && (replys.get(position - 2).getDate().equals(cmodel.getDate()))) {
                content.dateText.setVisibility(View.GONE);
            } else {
                content.dateText.setText(DateUtils.getConstansCreateTime(context, cmodel.getEntity().getCreated_date()));
                content.dateText.setVisibility(View.VISIBLE);
            }
            content.comment.setText(cmodel.getEntity().getContent());
            // Only the first two colon-separated parts are kept, so 09:30:15 shows as 09:30
            // followed by the publish title string. A value with no colon throws
            // ArrayIndexOutOfBoundsException at strs[1].
            String[] strs = cmodel.getEntity().getCreated_time().split(":");
            content.timeText.setText(strs[0] + ":" + strs[1] + " " + context.getResources().getString(R.string.title_publish));
            content.image.setImageResource(getImageRes(cmodel.getEntity().getBehaviour_type()));
        }
    }

    /**
     * Maps behaviour type codes "1" to "5" to icon resources. Any other code leaves res at 0, and
     * a null type throws NullPointerException from the string switch.
     */
    public int getImageRes(String type) {
        int res = 0;
        switch (type) {
            case "1":
                res = R.mipmap.jiayuanlianxi_btn_ability_selected;
                break;
            case "2":
                res = R.mipmap.jiayuanlianxi_btn_habit_selected;
                break;
            case "3":
                res = R.mipmap.jiayuanlianxi_btn_character_selected;
                break;
            case "4":
                res = R.mipmap.jiayuanlianxi_btn_health_selected;
                break;
            case "5":
                res = R.mipmap.jiayuanlianxi_btn_improve_selected;
                break;
        }
        return res;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so the list always has at least one item even with no
        // replies.
        return replys.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_CONTENT;
    }

    public void setContentData(List<ContactsReplyModel> datas) {
        // The list is kept by reference, not copied, so later changes to it appear after the next
        // notify.
        this.replys = datas;
        notifyDataSetChanged();
    }

    public void setHeaderData(List<ParentGetAllContactRespEn.DataEntity.TagsEntity> scores) {
        this.scores = scores;
        // Only the header row at position 0 is rebound.
        notifyItemChanged(0);
    }

    /**
     * Resolves a color resource id to its color value through the adapter's context.
     */
    public int getColor(int color) {
        return this.context.getResources().getColor(color);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contacts_title)
        TextView contacts_title;
        @BindView(R.id.pie_chart)
        PieChartView pieChart;
        @BindView(R.id.header_grid)
        NoScrollGridView headerGrid;
        @BindView(R.id.contacts_image)
        SimpleDraweeView contacts_image;
        @BindView(R.id.contacts_name)
        TextView contacts_name;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contacts_date)
        TextView dateText;
        @BindView(R.id.contacts_image)
        CircleImageView image;
        @BindView(R.id.contacts_comment)
        TextView comment;
        @BindView(R.id.contacts_time)
        TextView timeText;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One legend entry, holding the resolved color value and the label text; OptionAdapter reads
     * both fields directly.
     */
    class HeaderOption {
        private int color;
        private String text;

        public HeaderOption(int color, String text) {
            this.color = color;
            this.text = text;
        }
    }

    /**
     * The legend grid adapter is built fresh on every header bind from that bind's HeaderOption
     * list.
     */
    public class OptionAdapter extends BaseAdapter {

        List<HeaderOption> list = new ArrayList<>();

        public OptionAdapter(List<HeaderOption> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHold viewHold;
            // The first inflation caches the child views in the row's tag, and recycled rows reuse
            // that cached holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_contacts_header_item, parent, false);
                viewHold = new ViewHold();
                viewHold.colorView = (CircleColorView) convertView.findViewById(R.id.point);
                viewHold.text = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(viewHold);
            } else {
                viewHold = (ViewHold) convertView.getTag();
            }
            viewHold.colorView.setColor(list.get(position).color);
            viewHold.text.setText(list.get(position).text);
            // The label text takes the same color as its dot.
            viewHold.text.setTextColor(list.get(position).color);
            return convertView;

        }

        private class ViewHold {
            CircleColorView colorView;
            TextView text;
        }
    }

}

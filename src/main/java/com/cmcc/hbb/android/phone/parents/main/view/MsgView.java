/*
 * Builds one message row from the listitem_msg layout, with an image, a red-dot badge, a time, a
 * title, a subtitle, a description and a status icon. The constructor inflates the children first,
 * then attaches the click listener, then applies XML attributes through the public setters. The
 * setters can then change the row at any time. Clicks reach mOnClickItemListener together with
 * mEntity, and mEntity also sets the badge overflow threshold.
 */
package com.cmcc.hbb.android.phone.parents.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.model.CenterMsgEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.SquartTextView;

/**
 * 功能描述:消息行
 */

public class MsgView extends FrameLayout {

    private Context mContext;
    private SimpleDraweeView simpleDraweeView;
    private SquartTextView stvRedPoint;
    private TextView tvTime;
    private TextView tvTitle;
    private TextView tvTitleDesc;
    private TextView tvDesc;
    private ImageView ivMsgStatus;

    @StringRes
    private int defaultDescId;
    /**
     * Package-private, with no setter here. It is passed to the item listener on click, and while
     * null the badge threshold defaults to 100.
     */
    CenterMsgEntity mEntity;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must come first, since initData calls setters that would otherwise dereference
     * still-null child fields.
     */
    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView(context);
        registerListener();
        initData(context, attrs);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.listitem_msg, this);
        simpleDraweeView = (SimpleDraweeView) findViewById(R.id.simpleDraweeView);
        stvRedPoint = (SquartTextView) findViewById(R.id.stvRedPoint);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitleDesc = (TextView) findViewById(R.id.tvTitleDesc);
        tvDesc = (TextView) findViewById(R.id.tvDesc);

        ivMsgStatus = (ImageView)findViewById(R.id.ivMsgStatus);
    }

    private void registerListener() {
        this.setOnClickListener(new MsgView$1(this));
    }

    /**
     * A missing attribute yields resource id 0, and each setter ignores 0, so the inflated
     * layout's defaults stay in place.
     */
    private void initData(Context context, AttributeSet attrs) {
        // styleable indices: 0 = default description, 1 = image, 2 = title
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MsgView);
        int imgId = ta.getResourceId(1, 0);
        setImageSrcId(imgId);

        int titleId = ta.getResourceId(2, 0);
        setTitle(titleId);

        defaultDescId = ta.getResourceId(0, 0);
        setDefaultDescId(defaultDescId);

        ta.recycle();

        stvRedPoint.setSquartSize(12);
    }

    /**
     * A zero id is ignored and the current image is kept.
     */
    public void setImageSrcId(@DrawableRes int imgId) {
        if (imgId != 0) {
            FrescoImageUtils.loadResImage(simpleDraweeView, imgId);
        }
    }

    /**
     * The URL first gets its domain from FileUrlUtils, then is loaded as a circular image together
     * with userId.
     */
    public void setImageSrcByUrl(String userId, String imgUrl) {
        FrescoImageUtils.loadCircleImage(simpleDraweeView, userId, FileUrlUtils.getImageUrlWithDomain(imgUrl));
    }

    public void setTitle(@StringRes int titleId) {
        if (titleId != 0) {
            tvTitle.setText(titleId);
        }
    }

    /**
     * A null or empty string leaves the previous title in place.
     */
    public void setTitle(String titleContent) {
        if (!TextUtils.isEmpty(titleContent)) {
            tvTitle.setText(titleContent);
        }
    }

    public void setTitleDesc(@StringRes int titleDescId) {
        if (titleDescId != 0) {
            tvTitleDesc.setText(titleDescId);
        }
    }

    /**
     * A null or empty string leaves the previous subtitle in place.
     */
    public void setTitleDesc(String titleDescContent) {
        if (!TextUtils.isEmpty(titleDescContent)) {
            tvTitleDesc.setText(titleDescContent);
        }
    }

    public void setTitleDescVisible(boolean visible) {
        tvTitleDesc.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDesc(@StringRes int descId) {
        if (descId != 0) {
            tvDesc.setText(descId);
        }
    }

    /**
     * Unlike the other string setters, an empty or null value clears the description, which also
     * removes any default text.
     */
    public void setDesc(String desContent) {
        if (TextUtils.isEmpty(desContent)) {
            tvDesc.setText("");
        } else {
            tvDesc.setText(desContent);
        }
    }

    /**
     * Only a non-zero id replaces the stored default and is shown at once. Zero leaves both the
     * field and the text unchanged.
     */
    public void setDefaultDescId(@StringRes int defaultDescId) {
        if (defaultDescId != 0) {
            this.defaultDescId = defaultDescId;
            tvDesc.setText(this.defaultDescId);
        }
    }


    /**
     * The threshold is mEntity.maxcountValue, or 100 when mEntity is null. With a null entity, 5
     * shows "5", 100 shows "99+", and 0 or a negative count hides the badge. The overflow text is
     * "99+" whatever the threshold is.
     */
    public void setMsgNum(int num) {
        if (num > 0) {
            stvRedPoint.setVisibility(View.VISIBLE);
            if (num >= ((mEntity == null) ? 100 : mEntity.maxcountValue)) {
                stvRedPoint.setText("99+");
            } else {
                stvRedPoint.setText(num + "");
            }
        } else {
            stvRedPoint.setVisibility(View.GONE);
        }
    }

    /**
     * 设置成数字原点，文字待定
     *
     * @param num
     */
    public void setMsgNumWithPoint(int num) {
        // A count of 1 shows an empty dot with a 5 dp right margin. Larger counts reset the margin
        // to 0 and show the number, or "..." at or above the same threshold used by setMsgNum. The
        // cast requires the badge's layout params to be FrameLayout.LayoutParams.
        if (num > 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) stvRedPoint.getLayoutParams();
            stvRedPoint.setVisibility(View.VISIBLE);
            if (num == 1) {
                stvRedPoint.setText("");
                params.rightMargin = dip2px(mContext, 5);
            } else {
                if (num >= ((mEntity == null) ? 100 : mEntity.maxcountValue)) {
                    params.rightMargin = 0;
                    stvRedPoint.setText("...");
                } else {
                    params.rightMargin = 0;
                    stvRedPoint.setText(num + "");
                }
            }
            // Changing the margin field alone does not request a layout, so the params are set
            // again to apply it.
            stvRedPoint.setLayoutParams(params);
        } else {
            stvRedPoint.setVisibility(View.GONE);
        }
    }

    public void setTime(long time) {
        // Zero clears the time text, and any other value is formatted by DateUtils with this
        // view's context.
        if (time == 0) {
            tvTime.setText("");
        } else {
            String timeStr = DateUtils.getClassmomentCreateTime(mContext, time);
            tvTime.setText(timeStr);
        }
    }

    public void setStatusImage(@DrawableRes int imgRes,boolean visible){
        ivMsgStatus.setVisibility(visible?View.VISIBLE:View.GONE);
        // The image is set even when the icon is being hidden, so it shows if the icon is made
        // visible later.
        ivMsgStatus.setImageResource(imgRes);
    }

    public void setStatusVisible(boolean visible){
        ivMsgStatus.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results. For 5 dp at density 2.0, 10.5
        // becomes 10, and at density 1.5, 8.0 becomes 8.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnClickItemListener(onClickItemListener listener) {
        mOnClickItemListener = listener;
    }

    /**
     * Read by the click listener, which does nothing while this is null.
     */
    onClickItemListener mOnClickItemListener;

    public interface onClickItemListener {
        void onClickItem(View view, CenterMsgEntity entity);
    }
}

/*
 * A grid view that shows a list of image paths or URLs, loaded with Fresco. showImgs rebuilds the
 * child views: one full-width image, or up to mMaxShowImgCount square cells followed by a "N+"
 * badge view when there are more. Measuring reads the available width, and initWidthAndHeight then
 * derives the cell size, column count and total height. onMeasure and onLayout both read those
 * shared fields, so cell geometry only tracks the real width once a measure pass has run. Clicks
 * on each image report its list index to an optional OnItemOptListener.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.List;

public class Flow149ImgLayout extends ViewGroup {

    /**
     * Taken from the width measure spec in each onMeasure and used as the basis for every cell
     * size.
     */
    private int mLayoutWidth;
    private int mLayoutHeight;

    /**
     * Starts at 800 px; it is replaced only when initWidthAndHeight runs after a positive width is
     * known.
     */
    private int mImgWidth;
    private int mImgHeight;

    /**
     * Images beyond this count are not given views; the surplus is summarised by the badge from
     * createTextView.
     */
    private int mMaxShowImgCount;

    /**
     * Rewritten by initWidthAndHeight: 2 columns for 2 to 4 images, otherwise 3.
     */
    private int mColumnNum ;
    private int mMaxRowCount;
    private int mRowNum;
    private int mVerticalSpace;
    private int mHorizontalSpace;
    private float mHeightWidthRatio;
    private float mTextSize;

    private List<String> mImages;

    private int mImgCount;

    public Flow149ImgLayout(Context context) {
        this(context,null);
    }

    public Flow149ImgLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public Flow149ImgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mColumnNum = 3;
        mMaxRowCount = 3;
        // These spacings are in dp here and become pixels in initData.
        mVerticalSpace = 5;
        mHorizontalSpace = 5;
        // Height of a single image as a fraction of its width, e.g. 1000 px wide gives 750 px
        // tall.
        mHeightWidthRatio = 0.75f;
        mImgWidth = 800;
        mImgHeight = 800;

        mMaxShowImgCount = 9;
        mTextSize = 18;

        // Converts the spacings exactly once; calling it again would scale them twice.
        initData();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Uses the spec size whatever its mode, so an unbounded width spec yields whatever size
        // value it carries.
        mLayoutWidth = MeasureSpec.getSize(widthMeasureSpec);

        initWidthAndHeight();

        // A single image sizes the view to the image itself, while a grid takes the full width and
        // the computed row height.
        if (mImgCount == 1){
            measureChildrenExactly(mImgWidth,mImgHeight);
            setMeasuredDimension(mImgWidth,mImgHeight);
        }else if (mImgCount > 1){
            measureChildrenExactly(mImgWidth,mImgHeight);
            setMeasuredDimension(mLayoutWidth,mLayoutHeight);
        }else {
            setMeasuredDimension(0,0);
        }
    }

    private void measureChildrenExactly(int width, int height){
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children keep their previous measurement and are also skipped in onLayout.
            if (child.getVisibility() != View.GONE)
                child.measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mImgCount == 0) return;
        if (mImgCount == 1){
            View view = getChildAt(0);
            view.layout(0,0,mImgWidth,mImgHeight);
        }else {
            int left = 0;
            int top = 0;

            for (int i = 0; i < mImgCount; i++) {
                // Children 0 to 8 are images and child 9, if present, is the badge, so the loop
                // stops at index 10.
                if (i == mMaxShowImgCount + 1)
                    break; //显示超出数量的"X+"
                View childView = getChildAt(i);
                if (childView == null || childView.getVisibility() == GONE){
                    continue;
                }
                childView.layout(left,top,mImgWidth+left,mImgHeight+top);
                // the "X+" view stays on the last image's cell
                if (i != mMaxShowImgCount - 1){
                    // With 3 columns, the children at indices 2 and 5 end a row, so left resets
                    // and top moves down by one cell plus spacing.
                    if ((i+1)%mColumnNum == 0){
                        top += mImgHeight + mVerticalSpace;
                        left = 0;
                    }else {
                        left += mImgWidth + mHorizontalSpace;
                    }
                }
            }
        }
    }

    private void initData(){
        mVerticalSpace = dip2px(mVerticalSpace);
        mHorizontalSpace = dip2px(mHorizontalSpace);
    }

    private void initWidthAndHeight(){
        if (mImgCount == 1){
            mImgWidth = mLayoutWidth;
            mImgHeight = (int) (mImgWidth * mHeightWidthRatio);
        }else if (mImgCount > 1){
            // Up to 4 images fit a 2x2 grid; 5 or more use 3 columns.
            if (mImgCount >=2 && mImgCount<=4){
                mColumnNum = 2;
            }else {
                mColumnNum = 3;
            }
            int maxHorizontalSpaceSum = (mColumnNum - 1) * mHorizontalSpace;
            // Example: a width of 1000 px, 3 columns and 10 px spacing give (1000 - 20) / 3 = 326
            // px square cells.
            mImgHeight = mImgWidth = (mLayoutWidth - maxHorizontalSpaceSum)/ mColumnNum;
            // Ceiling division capped at mMaxRowCount, e.g. 5 images in 3 columns gives 1 plus a
            // remainder, so 2 rows.
            mRowNum = mImgCount/ mColumnNum;
            mRowNum = mImgCount % mColumnNum == 0 ? mRowNum : mRowNum + 1;
            mRowNum = Math.min(mMaxRowCount,mRowNum);

            int maxVerticalSpaceSum = (mRowNum - 1) * mVerticalSpace;
            // Continuing the example: 326 * 2 + 10 = 662 px tall.
            mLayoutHeight = mImgHeight * mRowNum + maxVerticalSpaceSum;
        }
    }

    private int dip2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, e.g. 5 dp at density 2 gives 10.5, which
        // truncates to 10.
        return (int) (dpValue * scale + 0.5f);
    }

    private <T> boolean isListEmpty(List<T> list){
        return (list == null || list.isEmpty());
    }

    private void resetData(){
        mImgCount = 0;
        mImages = null;
        // Clears the old views so repeated calls never stack children.
        removeAllViews();
    }

    private boolean isLocalFile(String path){
        // Any non-empty string that does not begin with "http" is treated as a file path, so https
        // URLs count as remote.
        return !TextUtils.isEmpty(path) && !path.startsWith("http");
    }

    private SimpleDraweeView createDraweeView(boolean isOneImg) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setPressedStateOverlay(ContextCompat.getDrawable(getContext(),R.color.black_transparent_25))
                .build();
        hierarchy.setPlaceholderImage(R.mipmap.img_placehold_bg);
        hierarchy.setFailureImage(ContextCompat.getDrawable(getContext(),R.mipmap.img_placehold_bg));
        simpleDraweeView.setHierarchy(hierarchy);
        if (isOneImg){
            simpleDraweeView.setScaleType(ImageView.ScaleType.FIT_XY);
            simpleDraweeView.setLayoutParams(new ViewGroup.LayoutParams(mImgWidth,mImgHeight));
        }else {
            simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            simpleDraweeView.setLayoutParams(new ViewGroup.LayoutParams(mImgWidth,mImgHeight));
        }
        return simpleDraweeView;
    }

    private View createTextView() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER);
        TextView tvRemainImgCount = new TextView(getContext());
        tvRemainImgCount.setLayoutParams(new ViewGroup.LayoutParams(dip2px(50),dip2px(50)));
        tvRemainImgCount.setGravity(Gravity.CENTER);
        // Shows the count of hidden images, e.g. 12 images with 9 shown gives "3+".
        tvRemainImgCount.setText(mImgCount - mMaxShowImgCount + "+");
        tvRemainImgCount.setTextSize(mTextSize);
        tvRemainImgCount.setBackgroundResource(R.drawable.shape_round_grid_remain_img_count_50db_bg);
        tvRemainImgCount.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        linearLayout.addView(tvRemainImgCount);
        return linearLayout;
    }

    public void showImgs(List<String> images){
        resetData();
        boolean isImagesEmpty = isListEmpty(images);
        if (!isImagesEmpty){
            mImages = images;
            mImgCount = mImages.size();
            // Before the first measure pass the width is 0, so the views keep the previous or
            // default sizes until onMeasure recomputes them.
            if (mLayoutWidth > 0){
                initWidthAndHeight();
            }
            if (mImgCount == 1){
                final SimpleDraweeView simpleDraweeView = createDraweeView(true);
                addView(simpleDraweeView);
                loadImage(simpleDraweeView,mImages.get(0),0);
            }else {
                for (int i = 0; i < mImgCount; i++) {
                    // Only the first mMaxShowImgCount images get views; the badge is appended
                    // after them as the last child.
                    if (i == mMaxShowImgCount)
                        break;
                    final SimpleDraweeView simpleDraweeView = createDraweeView(false);
                    addView(simpleDraweeView,i);
                    loadImage(simpleDraweeView,mImages.get(i),i);
                }
                if (mImgCount > mMaxShowImgCount) {
                    addView(createTextView());
                }
            }
        }
    }

    private void loadImage(SimpleDraweeView simpleDraweeView, String imgPathOrUrl,final int position){
        if (isLocalFile(imgPathOrUrl)) {
            FrescoImageUtils.loadFileImage(simpleDraweeView,imgPathOrUrl,mImgWidth,mImgHeight);
        }else { //网络
            // Requests a remote copy at the current cell size with the q=30 parameter appended to
            // the URL.
            String webUrlSuffix = String.format("?w=%d&h=%d&q=30", mImgWidth, mImgHeight);
            FrescoImageUtils.loadImage(simpleDraweeView, imgPathOrUrl + webUrlSuffix);
        }

        // The index is captured per view, so the listener receives the image's position in the
        // list passed to showImgs.
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemOptListener != null) {
                    mOnItemOptListener.onClick(position);
                }
            }
        });
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    /**
     * Read at click time rather than at load time, so a listener set after showImgs still receives
     * clicks.
     */
    OnItemOptListener mOnItemOptListener;

    public interface OnItemOptListener{
        void onClick(int position);
    }

}

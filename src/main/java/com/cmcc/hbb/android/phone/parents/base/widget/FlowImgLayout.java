/*
 * Shows a list of images either as one picture sized to its aspect ratio or as a grid of square
 * cells, with a "+N" overlay when more than nine are given. showImgs clears the children and picks
 * the entity list over the plain path list when the entity list has items. It then fixes the
 * single-image size or the count, adds one Fresco view per shown image and starts each load.
 * onMeasure derives the cell size and row count from the given width, and onLayout places the
 * children row by row using the cell size the last measure stored. A click on any image hands the
 * listener the full image list and that image's index.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.domain.common.responseentity.ImagesSourceEntity;

import java.util.ArrayList;
import java.util.List;

public class FlowImgLayout extends ViewGroup {

    private int mColumnNum = 3;//列数
    private int mMaxRowCount = 3;//最大行数
    private int mRowNum;//行数
    private int mVerticalSpace = 2;//垂直间距
    private int mHorizontalSpace = 2;//水平间距
    /**
     * Given in dp and turned into pixels by initData; a single image larger than this on either
     * side is scaled down so its longer side equals it.
     */
    private int mMaxImgSize = 180;//单张图片最大宽高
    /**
     * Floor, in pixels after initData, for the shorter side of a scaled-down single image.
     */
    private int mMinImgSize = 10;//单张图片最小宽高
    /**
     * Pixel size of the lone image, set by restrictOneImgSize or to a mMaxImgSize square;
     * onMeasure and onLayout use it only when mImgCount is 1.
     */
    private int mOneImgWidth = 0;//一张图片时的宽度
    private int mOneImgHeight = 0;//一张图片时的高度
    //图片小于等于9张时，全部显示
    //图片大于9张时，只展示前9张
    private int mMaxShowImgCount = 9;//最大显示图片数

    /**
     * Set by onMeasure for the grid case; onLayout reuses mGridImgSize, so the grid is only placed
     * correctly after a measure pass.
     */
    private int mLayoutWidth;
    private int mLayoutHeight;
    private int mGridImgSize;

    /**
     * Number of images given, not of children: above nine, only nine drawee views plus one overlay
     * exist.
     */
    private int mImgCount;

    /**
     * 兼容老数据，存储的是图片路径，包括本地和网络
     */
    private List<String> mImages;

    /**
     * {@link ImagesSourceEntity}
     */
    private List<ImagesSourceEntity> mImagesSourceEntities;

    /**
     * Chooses which list loadImage and getGoBackImages read from; set by dealOldData or
     * dealNewData.
     */
    private boolean mIsOldData;

    public FlowImgLayout(Context context) {
        this(context, null);
    }

    public FlowImgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowImgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call only satisfies the measure contract; every branch below replaces its
        // dimensions.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mImgCount == 0) {
            setMeasuredDimension(0, 0);
        } else if (mImgCount == 1) {
            measureChildrenExactly(mOneImgWidth, mOneImgHeight);
            setMeasuredDimension(mOneImgWidth, mOneImgHeight);
        } else {
            // Example with a 1080 px width, three columns and 4 px spacing: (1080 - 8) / 3 gives
            // square cells of 357 px.
            mLayoutWidth = MeasureSpec.getSize(widthMeasureSpec);
            int temp = (mColumnNum - 1) * mHorizontalSpace;
            mGridImgSize = (mLayoutWidth - temp) / mColumnNum;

            // This rounds up, then caps the row count. With 7 images and 3 columns, 7 / 3 = 2 with
            // remainder 1, giving 3 rows. With 14 images the count is still capped at
            // the rows needed for mMaxShowImgCount cells, 3.
            mRowNum = mImgCount / mColumnNum;
            mRowNum = mImgCount % mColumnNum == 0 ? mRowNum : ++mRowNum;
            mRowNum = Math.min((mMaxShowImgCount + mColumnNum - 1) / mColumnNum, mRowNum);
            temp = (mRowNum - 1) * mVerticalSpace;
            // Three rows of 357 px with two 4 px gaps give 1079 px of height.
            mLayoutHeight = mGridImgSize * mRowNum + temp;

            measureChildrenExactly(mGridImgSize, mGridImgSize);
            setMeasuredDimension(mLayoutWidth, mLayoutHeight);
        }
    }

    /**
     * Gives every non-gone child the same exact size, so the text overlay ends up as large as an
     * image cell.
     */
    private void measureChildrenExactly(int width, int height) {
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE)
                child.measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // No children exist in this case, so there is nothing to place.
        if (mImgCount == 0) {
            return;
        }

        // The lone image sits at the top-left with the same size onMeasure reported.
        if (mImgCount == 1) {
            View view = getChildAt(0);
            view.layout(0, 0, mOneImgWidth, mOneImgHeight);
        } else {
            int left = 0;
            int top = 0;

            for (int i = 0; i < mImgCount; i++) {
                // Index nine is the overlay added after the nine images, so children 0 to 9 are
                // laid out and the loop stops at ten.
                if (i == mMaxShowImgCount + 1) {
                    break;
                }

                View childView = getChildAt(i);

                if (childView == null || childView.getVisibility() == GONE) {
                    continue;
                }
                childView.layout(left, top, left + mGridImgSize, top + mGridImgSize);

                //最后一张显示的图片不再移动位置，剩余数量的提示覆盖在其上
                if (i == mMaxShowImgCount - 1) {
                    continue;
                }

                // Moves to the next row after every mColumnNum cells; with three columns, i of 2
                // and 5 start new rows.
                if ((i + 1) % mColumnNum == 0) {
                    top += (mGridImgSize + mVerticalSpace);
                    left = 0;
                } else {
                    left += (mGridImgSize + mHorizontalSpace);
                }
            }
        }
    }

    private void initData() {
        // Runs once from the constructor, so all later size calculations work in pixels.
        mMaxImgSize = dip2px(mMaxImgSize);
        mMinImgSize = dip2px(mMinImgSize);
        mVerticalSpace = dip2px(mVerticalSpace);
        mHorizontalSpace = dip2px(mHorizontalSpace);
    }

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel; 2 dp at density 2.75 gives 5.5
        // + 0.5, which is 6.
        return (int) (dpValue * scale + 0.5f);
    }

    private <T> boolean isListEmpty(List<T> list) {
        return list == null || list.size() == 0;
    }

    private void resetData() {
        mImgCount = 0;
        mImages = null;
        mImagesSourceEntities = null;
        // Removing all children here keeps repeated showImgs calls from stacking old views.
        removeAllViews();
    }

    private boolean isLocalFile(String imgPath) {
        // Anything non-empty that does not start with http, so not https either, counts as a local
        // path; empty paths count as remote.
        return !TextUtils.isEmpty(imgPath) && !imgPath.startsWith("http");
    }

    private BitmapFactory.Options getImgSizeFromFile(String imgPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no bitmap is allocated; outWidth and outHeight carry the
        // result.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        return options;
    }

    private void restrictOneImgSize(int imgWidth, int imgHeight) {
        // Unknown or non-positive sizes fall back to a mMaxImgSize square.
        if ((imgWidth > 0 && imgHeight > 0) == false) {
            mOneImgWidth = mMaxImgSize;
            mOneImgHeight = mMaxImgSize;
            return;
        }

        if (imgWidth <= mMaxImgSize && imgHeight <= mMaxImgSize) {
            //宽和高均不超过最大值，则按原图尺寸显示
            mOneImgWidth = imgWidth;
            mOneImgHeight = imgHeight;
        } else {
            // At density 2 the limit is 360 px: a 1000 by 500 image gets ratio 0.36 and becomes
            // 360 by 180, while 4000 by 100 gives 9 px of height, raised to the 20 px floor.
            if (imgWidth > imgHeight) {
                //宽设为最大值，高按相同比例缩放
                float ratio = mMaxImgSize * 1.0f / imgWidth;
                mOneImgHeight = (int) (imgHeight * ratio);
                mOneImgHeight = Math.max(mOneImgHeight, mMinImgSize);
                mOneImgWidth = mMaxImgSize;
            } else {
                //高设为最大值，宽按相同比例缩放
                float ratio = mMaxImgSize * 1.0f / imgHeight;
                mOneImgWidth = (int) (imgWidth * ratio);
                mOneImgWidth = Math.max(mOneImgWidth, mMinImgSize);
                mOneImgHeight = mMaxImgSize;
            }
        }
    }

    private void dealOldData(List<String> imagesPath) {
        mImages = imagesPath;
        mIsOldData = true;
        mImgCount = mImages.size();

        // Only a single image needs a size; local files have it read from disk, while remote paths
        // get a mMaxImgSize square.
        if (mImgCount == 1) {
            String imgPath = mImages.get(0);
            if (isLocalFile(imgPath)) {
                BitmapFactory.Options options = getImgSizeFromFile(imgPath);
                restrictOneImgSize(options.outWidth, options.outHeight);
            } else {
                mOneImgWidth = mMaxImgSize;
                mOneImgHeight = mMaxImgSize;
            }
        }
    }

    private void dealNewData(List<ImagesSourceEntity> imagesSourceEntities) {
        mImagesSourceEntities = imagesSourceEntities;
        mIsOldData = false;
        mImgCount = mImagesSourceEntities.size();
        if (mImgCount == 1) {
            ImagesSourceEntity entity = mImagesSourceEntities.get(0);
            // The entity's width and length supply the single image's size without touching any
            // file.
            restrictOneImgSize(entity.getImageWidth(), entity.getImageLength());
        }
    }

    private SimpleDraweeView createDraweeView(boolean single, int width, int height) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());

        // The pressed overlay darkens an image while it is touched; the same placeholder also
        // serves as the failure image.
        GenericDraweeHierarchy hierarchy =
                new GenericDraweeHierarchyBuilder(getResources())
                        .setPressedStateOverlay(ContextCompat.getDrawable(getContext(), R.color.black_transparent_25))
                        .build();

        hierarchy.setPlaceholderImage(R.mipmap.img_placehold_bg);
        hierarchy.setFailureImage(ContextCompat.getDrawable(getContext(), R.mipmap.img_placehold_bg));

        simpleDraweeView.setHierarchy(hierarchy);
        if (single) {
            // The exact width and height from restrictOneImgSize become its layout params, and
            // FIT_XY fills that box, while grid cells crop instead.
            simpleDraweeView.setScaleType(ImageView.ScaleType.FIT_XY);
            simpleDraweeView.setLayoutParams(new LayoutParams(width, height));
        } else {
            //超出范围居中裁切
            simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //layout时有指定大小此处无意义
            simpleDraweeView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return simpleDraweeView;
    }

    private View createTextView() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundResource(R.drawable.shape_grid_remain_img_count_bg);

        TextView tvRemainImgCount = new TextView(getContext());
        tvRemainImgCount.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Shows how many images are hidden: 14 images give "+5".
        tvRemainImgCount.setText("+" + (mImgCount - mMaxShowImgCount));
        tvRemainImgCount.setTextSize(22);
        tvRemainImgCount.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        linearLayout.addView(tvRemainImgCount);
        return linearLayout;
    }

    /**
     * 按网格形式布局
     *
     * @param columnNum 列数
     */
    public void setColumnNum(int columnNum) {
        // Only read in the next onMeasure and onLayout; nothing here requests a new layout.
        mColumnNum = columnNum;
    }

    /**
     * 显示图片，图片路径列表用于兼容老数据
     *
     * @param images               图片路径，包括本地和网络
     * @param imagesSourceEntities 图片信息，不为空时优先使用
     */
    public void showImgs(List<String> images, List<ImagesSourceEntity> imagesSourceEntities) {
        // Every call starts from no children and a count of zero, so empty input leaves the view
        // measured at 0 by 0.
        resetData();

        boolean isImagesEmpty = isListEmpty(images);
        boolean isImagesSourceEntitiesEmpty = isListEmpty(imagesSourceEntities);
        if (isImagesEmpty && isImagesSourceEntitiesEmpty) {
            return;
        }

        // The entity list wins whenever it has items; the path list is used only when the entity
        // list is empty.
        if (isImagesSourceEntitiesEmpty) {
            //老数据
            dealOldData(images);
        } else {
            //新数据
            dealNewData(imagesSourceEntities);
        }


        if (mImgCount == 1) {
            SimpleDraweeView simpleDraweeView = createDraweeView(true, mOneImgWidth, mOneImgHeight);
            addView(simpleDraweeView);
            loadImage(simpleDraweeView, mIsOldData ? mImages.get(0) : mImagesSourceEntities.get(0).getPath(), 0);
        } else {
            for (int i = 0; i < mImgCount; i++) {
                if (i == mMaxShowImgCount) {
                    break;
                }

                SimpleDraweeView simpleDraweeView = createDraweeView(false, 0, 0);
                // Children are added in image order, so each child index equals its image index,
                // which the click position and onLayout rely on.
                addView(simpleDraweeView, i);
                loadImage(simpleDraweeView, mIsOldData ? mImages.get(i) : mImagesSourceEntities.get(i).getPath(), i);
            }

            if (mImgCount > mMaxShowImgCount) {
                // Added last, as child nine, so onLayout stacks it over the ninth image.
                addView(createTextView());
            }
        }
    }

    private void loadImage(SimpleDraweeView simpleDraweeView, String thumbnailPath, final int position) {
        String gifPath;
        //判断文件来源
        if (mIsOldData) {
            if (isLocalFile(thumbnailPath)) {
                // The file scheme prefix lets Uri.parse give Fresco a local file URI.
                gifPath = "file://" + thumbnailPath;
            } else {
                //请求压缩后的图片
                gifPath = thumbnailPath + "?w=640&q=30";
            }
        } else {
            // New-data paths are completed with the domain before the same size parameters are
            // appended.
            gifPath = FileUrlUtils.getImageUrlWithDomain(thumbnailPath) + "?w=640&q=30";
        }

        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnImageClickListener != null) {
                    // The position is the image's index in the full list, which matches because
                    // grid views are added in order.
                    mOnImageClickListener.onClick(getGoBackImages(), position);
                }
            }
        });

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(simpleDraweeView.getController())
                .setUri(Uri.parse(gifPath))
                //自动播放动图
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * Old data returns the stored list itself; new data builds a fresh list of full URLs from
     * every entity, including those past the ninth.
     */
    final List<String> getGoBackImages() {
        List<String> images;
        if (mIsOldData) {
            images = mImages;
        } else {
            images = new ArrayList<>();
            for (ImagesSourceEntity entity : mImagesSourceEntities) {
                images.add(FileUrlUtils.getImageUrlWithDomain(entity.getPath()));
            }
        }
        return images;
    }


    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    /**
     * Read at click time, so a listener set after showImgs still receives clicks.
     */
    OnImageClickListener mOnImageClickListener;

    public interface OnImageClickListener {
        void onClick(List<String> images, int position);
    }
}

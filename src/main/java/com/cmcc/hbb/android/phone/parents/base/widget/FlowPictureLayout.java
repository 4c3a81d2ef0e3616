/*
 * Shows up to nine images as a three-column grid of square cells, or one image sized to its own
 * proportions inside a 180dp box. setImageUrls clears old children and takes its images from one
 * of two sources: plain URL strings, or ImagesSourceEntity paths. It sets status, imageNum and
 * rowNum, then adds SimpleDraweeView children and starts Fresco loads. onMeasure and onLayout read
 * those fields, and the single-image bind methods and setBitmapSize change
 * oneImageWidth/oneImageHeight and then call requestLayout. Taps go through ImageClickListener,
 * which reads status and the lists.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.domain.common.responseentity.ImagesSourceEntity;

import java.util.ArrayList;
import java.util.List;

public class FlowPictureLayout extends ViewGroup {

    /**
     * Column count: it sets the grid cell width and the point where a row wraps.
     */
    private static final int COLUMN_NUM = 3;

    /**
     * Upper bound on displayed images; list entries beyond it are kept but never shown.
     */
    private static final int MAX_IMAGE_NUM = 9;

    /**
     * Spacings are in dp and are converted with dip2px at each use.
     */
    private int verticalSpacing = 2;
    private int horizontalSpacing = 2;
    /**
     * Set by getRowNums in setImageUrls; onMeasure uses it for the grid height.
     */
    private int rowNum = 0;
    private int imageNum = MAX_IMAGE_NUM;
    /**
     * View slots indexed by image position; initData nulls every slot, so each setImageUrls call
     * builds fresh views.
     */
    private SimpleDraweeView[] mSimpleDraweeViews = new SimpleDraweeView[MAX_IMAGE_NUM];

    private Context mContext;
    private int parentLayoutWidth = 0;
    private int parentLayoutHeight = 0;
    private int imageWidth = 0;
    private int imageHeight = 0;
    /**
     * Single-image size in px, 180dp square by default; the bind methods and setBitmapSize replace
     * it before requesting layout.
     */
    private int oneImageWidth = 0;
    private int oneImageHeight = 0;

    ArrayList<String> mImageUrls;
    List<ImagesSourceEntity> mImagesSourceEntities;

    /**
     * 0 mImageUrls 代表来自发的图
     * 1 mImagesSourceEntities 代表来自收的图
     * 3 图为空
     */
    private static final int TYPE_OLD = 0;
    private static final int TYPE_NEW = 1;
    private static final int TYPE_NONE = 3;
    /**
     * Holds TYPE_OLD, TYPE_NEW or TYPE_NONE and is read by ImageClickListener; before any
     * setImageUrls call it is 0, the same value as TYPE_OLD.
     */
    int status;

    public FlowPictureLayout(Context context) {
        this(context, null);
    }

    public FlowPictureLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowPictureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initParams();
    }

    private void initParams() {
        oneImageWidth = dip2px(180);
        oneImageHeight = dip2px(180);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (status != TYPE_NONE) {
            int childLeft = 0;
            int childTop = 0;
            // Places children row by row; e.g. after i = 2, (2 + 1) % 3 == 0, so the next child
            // starts a new row at the left edge.
            for (int i = 0; i < imageNum; i++) {
                View child = getChildAt(i);
                //image can be null
                if (child == null || child.getVisibility() == View.GONE)
                    continue;
                child.layout(childLeft, childTop, childLeft + imageWidth, childTop + imageHeight);
                if ((i + 1) % COLUMN_NUM == 0) {
                    childTop += imageHeight + dip2px(verticalSpacing);
                    childLeft = 0;
                } else {
                    childLeft += imageWidth + dip2px(horizontalSpacing);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no images, or after setImageUrls marked the layout empty, it takes no space at all.
        if (imageNum > 0 && status != TYPE_NONE) {
            parentLayoutWidth = MeasureSpec.getSize(widthMeasureSpec);
            calculateImageSize();
            // For one image, calculateImageSize has already set both the width and the height, so
            // the grid height formula is skipped.
            if (imageNum != 1) {
                // E.g. five images make two rows, so the height is two cell heights plus one
                // vertical gap.
                parentLayoutHeight = imageHeight * rowNum + (rowNum - 1) * dip2px(verticalSpacing);
            }
            int childWidthSpec = MeasureSpec.makeMeasureSpec(imageWidth, MeasureSpec.EXACTLY);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(imageHeight, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != View.GONE)
                    child.measure(childWidthSpec, childHeightSpec);
            }
            // The grid takes the full width given by the spec, whatever its mode.
            setMeasuredDimension(parentLayoutWidth, parentLayoutHeight);
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    private void calculateImageSize() {
        if (imageNum == 1) {
            parentLayoutWidth = imageWidth = oneImageWidth;
            parentLayoutHeight = imageHeight = oneImageHeight;
        } else {
            // Three cells share the width left after two gaps; e.g. 1080px wide with 6px gaps
            // gives (1080 - 12) / 3 = 356. Integer division leaves any spare pixels at the right.
            imageHeight = imageWidth = (parentLayoutWidth - 2 * dip2px(horizontalSpacing)) / COLUMN_NUM;
        }
    }

    public void setImageUrls(List<String> imageUrls, List<ImagesSourceEntity> imagesSourceEntities) {
        initData();
        // Hidden only when both sources are null or empty.
        if (isNone(imageUrls, imagesSourceEntities)) {
            imageNum = 0;
            status = 3;
            setVisibility(View.GONE);
        } else {
            // When both lists are given, the URL strings win and the entities are ignored.
            if (imageUrls != null && imageUrls.size() > 0) {
                status = TYPE_OLD;
                if (mImageUrls == null)
                    mImageUrls = new ArrayList<>();
                else
                    mImageUrls.clear();
                mImageUrls.addAll(imageUrls);
                imageNum = Math.min(mImageUrls.size(), MAX_IMAGE_NUM);
            } else {
                status = TYPE_NEW;
                if (mImagesSourceEntities == null)
                    mImagesSourceEntities = new ArrayList<>();
                else
                    mImagesSourceEntities.clear();
                mImagesSourceEntities.addAll(imagesSourceEntities);
                imageNum = Math.min(mImagesSourceEntities.size(), MAX_IMAGE_NUM);
            }
            rowNum = getRowNums();
            // Must come after status and imageNum are set, because loadImageUrl reads both.
            createAndaddDraweeView();
            setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // Drops the previous children so a second call does not stack views on top of old ones.
        removeAllViews();
        if (mImageUrls != null)
            mImageUrls.clear();
        if (mImagesSourceEntities != null)
            mImagesSourceEntities.clear();
        for (int i = 0; i < this.mSimpleDraweeViews.length; i++) {
            if (mSimpleDraweeViews[i] != null)
                mSimpleDraweeViews[i] = null;
        }
    }

    private boolean isNone(List<String> imageUrls, List<ImagesSourceEntity> imagesSourceEntities) {
        boolean isOld = imageUrls == null || imageUrls.size() <= 0;
        boolean isNew = imagesSourceEntities == null || imagesSourceEntities.size() <= 0;
        return isOld && isNew;
    }

    private int getRowNums() {
        // Ceiling division: seven images give 7 / 3 = 2 with remainder 1, so three rows.
        int row = imageNum / COLUMN_NUM;
        if (imageNum % COLUMN_NUM != 0) {
            ++row;
        }
        return row;
    }

    private void createAndaddDraweeView() {
        for (int i = 0; i < imageNum; i++) {
            // After initData every slot is null, so a new view is built here each time.
            if (mSimpleDraweeViews[i] == null) {
                mSimpleDraweeViews[i] = createDraweeView();
            }
            loadImageUrl(mSimpleDraweeViews[i], i);
            addView(mSimpleDraweeViews[i]);
        }
    }

    private SimpleDraweeView createDraweeView() {
        SimpleDraweeView imageView = new SimpleDraweeView(getContext());
        // Pressing a cell draws a translucent overlay; placeholder and failure states show the
        // same image.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setPressedStateOverlay(getResources().getDrawable(R.color.black_transparent_25))
                .build();
        hierarchy.setPlaceholderImage(R.mipmap.img_placehold_bg);
        hierarchy.setFailureImage(getResources().getDrawable(R.mipmap.img_placehold_bg));
        imageView.setHierarchy(hierarchy);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return imageView;
    }


    private void loadImageUrl(final SimpleDraweeView imageView, final int position) {
        String url;
        ImagesSourceEntity imagesInfo = null;
        // URL strings are used as given; entity paths get a domain prefix through FileUrlUtils.
        if (status == TYPE_OLD) {
            url = mImageUrls.get(position);
        } else {
            imagesInfo = mImagesSourceEntities.get(position);
            String path = imagesInfo.getPath();
            url = FileUrlUtils.getImageUrlWithDomain(path);
        }

        boolean isLoadImageFile = StringUtils.isFilePath(url);
        if (isLoadImageFile) {
            url = "file://" + url;
        } else {
            url += ("?w=640&q=30");
        }
        Log.i("loadImageUrl-", url);
        // Only a lone image needs its own size, so only that case uses a bind method; grid cells
        // are fixed squares and just take the URI.
        if (imageNum == 1) {
            if (isLoadImageFile) {
                bindUrlByLoadFile(imageView, url);
            } else {
                if (status == TYPE_OLD) {//old entity
                    bindUrlByOldNetImage(imageView, url);
                } else {
                    bindUrlByNewNetImage(imageView, url, imagesInfo);
                }
            }
        } else {
            imageView.setImageURI(Uri.parse(url));
        }
        // Each cell's listener holds its index, which becomes the position passed to the client.
        imageView.setOnClickListener(new ImageClickListener(this, position));
    }

    private void bindUrlByNewNetImage(SimpleDraweeView imageView, String url, ImagesSourceEntity imageInfo) {
        // The entity's stated size is used only when both dimensions are nonzero; otherwise the
        // 180dp default applies.
        if (imageInfo.getImageWidth() != 0 && imageInfo.getImageLength() != 0) {
            oneImageWidth = imageInfo.getImageWidth();
            oneImageHeight = imageInfo.getImageLength();
        } else {
            // default value
            oneImageWidth = dip2px(180);
            oneImageHeight = dip2px(180);
        }

        requestLayout();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.getController())
                .setUri(Uri.parse(url))
                .setAutoPlayAnimations(true)
                .build();
        // Recomputes the size by fitting the entity's dimensions into the 180dp box, replacing the
        // values set just above.
        setBitmapSize(imageInfo.getImageWidth(), imageInfo.getImageLength());
        imageView.setController(controller);
    }


    /**
     * The real size is unknown until Fresco decodes the image, so the cell shows a 180dp square
     * until onFinalImageSet calls setBitmapSize.
     */
    private void bindUrlByOldNetImage(final SimpleDraweeView imageView, String url) {
        oneImageWidth = oneImageHeight = dip2px(180);
        requestLayout();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        if (imageInfo == null) {
                            return;
                        }
                        setBitmapSize(imageInfo.getWidth(), imageInfo.getHeight());
                    }

                    // On failure the size stays at the 180dp default.
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                    }
                })
                .setUri(Uri.parse(url))
                .setAutoPlayAnimations(true)
                .build();
        imageView.setController(controller);
    }

    private void bindUrlByLoadFile(final SimpleDraweeView imageView, String url) {
        // decode from the plain path, without the "file://" scheme
        Bitmap bitmap = BitmapFactory.decodeFile(url.substring("file://".length()));
        // If decoding fails, the size falls back to 180dp and the method returns without binding a
        // controller.
        if (bitmap == null) {
            oneImageHeight = oneImageWidth = dip2px(180);
        } else {

            if (bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
                oneImageHeight = oneImageWidth = dip2px(180); // default size
            } else {
                oneImageHeight = bitmap.getHeight();
                oneImageWidth = bitmap.getWidth();
            }
            // The bitmap was decoded only to read its size, so it is recycled before Fresco loads
            // the same file.
            bitmap.recycle();
            requestLayout();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(imageView.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            if (imageInfo == null) {
                                return;
                            }
                            setBitmapSize(imageInfo.getWidth(), imageInfo.getHeight());
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            super.onFailure(id, throwable);
                        }
                    })
                    .setUri(Uri.parse(url))
                    .setAutoPlayAnimations(true)
                    .build();
            imageView.setController(controller);
        }
    }


    private int dip2px(float dpValue) {
        return ScreenUtils.dip2px(mContext, dpValue);
    }


    /**
     * Fits the image into a 180dp square, keeping its aspect ratio. At density 3 the box is 540px:
     * 1080x720 scales by 0.5 to 540x360, and 600x1200 scales by 0.45 to 270x540. An image that
     * fits inside the box on both sides leaves the full 540x540 square.
     */
    public void setBitmapSize(int width, int height) {
        oneImageWidth = dip2px(180);
        oneImageHeight = dip2px(180);
        float oImageWidth = oneImageWidth;
        float oImageHeight = oneImageHeight;
        float mImageWidth = width;
        float mImageHeight = height;
        // oneImageWidth and oneImageHeight are equal here, so this tests whether either side
        // exceeds the box.
        if (width > oneImageHeight || height > oneImageHeight) {
            if (width >= height) {
                if (width > oneImageWidth) {
                    float wRatio = oImageWidth / mImageWidth;
                    int finalHeight = (int) (mImageHeight * wRatio);
                    oneImageHeight = finalHeight;
                    oneImageWidth = (int) (mImageWidth * wRatio);
                } else {
                    oneImageWidth = width;
                    oneImageHeight = height;
                }
            } else if (height > width) {
                if (height > oneImageWidth) {
                    float hRatio = oImageHeight / mImageHeight;
                    int finalWidth = (int) (mImageWidth * hRatio);
                    oneImageHeight = (int) (mImageHeight * hRatio);
                    oneImageWidth = finalWidth;
                } else {
                    oneImageWidth = width;
                    oneImageHeight = height;
                }
            }

        }
        requestLayout();
    }


    public void setOnImageClickListener(OnImageClickListener imageClickListener) {
        mOnImageClickListener = imageClickListener;
    }

    /**
     * Read directly by ImageClickListener; when it is null, taps do nothing.
     */
    OnImageClickListener mOnImageClickListener;

    public interface OnImageClickListener {
        /**
         * Receives the URL list of the current source and the index of the tapped image.
         */
        void onClick(List<String> imageUrls, int position);
    }

}

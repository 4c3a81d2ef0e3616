/*
 * Draws a header shape made of a top rectangle with a quadratic Bézier arc below it. The shape is
 * filled with a vertical gradient, or, when image mode is on, covered by a bitmap clipped to the
 * shape. onSizeChanged sets the rectangle, arc end points, control point and gradient from the
 * current size. onDraw appends the curve and paints into an offscreen layer, where SRC_IN keeps
 * the image inside the shape. The image comes from attributes, a resource or a URL loaded through
 * Fresco, and a placeholder is shown until the download ends or when it fails.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ArcHeaderView extends View {
    /**
     * 上方矩形的高度，当高度为 wrap_content 的时候有效
     */
    private float mDefaultTopRectHeight = 100;

    /**
     * 弧形的宽度，当宽度为 wrap_content 的时候有效
     */
    private float mDefaultArcWidth = 100;

    /**
     * 弧形的高度，当高度为 wrap_content 的时候有效
     */
    private float mDefaultArcHeight = 50;

    /**
     * 默认的Path
     */
    private Path mPath = new Path();

    /**
     * 画笔
     */
    private Paint mPaint;

    /**
     * 画笔颜色，只有开始颜色和结束颜色
     */
    private LinearGradient mLinearGradient;

    /**
     * 开始颜色
     */
    @ColorInt
    private int mStartColor = Color.parseColor("#64B5FC");

    /**
     * 结束颜色
     */
    @ColorInt
    private int mEndColor = Color.parseColor("#2C96F2");

    /**
     * view的宽度
     */
    private int mWidth;

    /**
     * view的高度
     */
    private int mHeight;

    /**
     * 弧形所在的矩形
     */
    private RectF mAllArcRect;

    /**
     * Shifts the arc's control point sideways in px, so a positive value moves the deepest part of
     * the arc to the right.
     */
    private float mControlPointOffset = 0; // 控制点的偏移量

    /**
     * 贝塞尔曲线起始点坐标
     */
    private PointF mStartPoint;

    /**
     * 贝塞尔曲线结束点坐标
     */
    private PointF mEndPoint;

    /**
     * 控制点坐标
     */
    private PointF mControlPoint;

    private Bitmap mTopImg; // 显示的图片
    private Bitmap mPlaceHolderImg; // 占位图片
    private boolean mIsShowImage = false; // 是否显示图片


    public ArcHeaderView(Context context) {
        super(context);
        init();
    }

    /**
     * Attributes are read after init, so XML dimensions replace the dp defaults that init has
     * already turned into px.
     */
    public ArcHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        initAttrs(attrs);
    }

    public ArcHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initAttrs(attrs);
    }

    private void init() {
        // Converts the dp defaults to px once; dimensions read from attributes arrive in px
        // already. The arc width has no attribute.
        mDefaultTopRectHeight = dp2px(mDefaultTopRectHeight);
        mDefaultArcWidth = dp2px(mDefaultArcWidth);
        mDefaultArcHeight = dp2px(mDefaultArcHeight);
        mAllArcRect = new RectF(0, 0, 0, 0);
        mStartPoint = new PointF(0, 0);
        mEndPoint = new PointF(0, 0);
        mControlPoint = new PointF(0, 0);

        initPaint();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ArcHeaderView);
        mStartColor = ta.getColor(R.styleable.ArcHeaderView_ahv_start_color, mStartColor);
        mEndColor = ta.getColor(R.styleable.ArcHeaderView_ahv_end_color, mEndColor);
        mControlPointOffset = ta.getDimension(R.styleable.ArcHeaderView_ahv_control_point_offset, mControlPointOffset);
        mIsShowImage = ta.getBoolean(R.styleable.ArcHeaderView_ahv_show_img, mIsShowImage);
        mDefaultTopRectHeight = ta.getDimension(R.styleable.ArcHeaderView_ahv_top_rect_height, mDefaultTopRectHeight);
        mDefaultArcHeight = ta.getDimension(R.styleable.ArcHeaderView_ahv_arc_height, mDefaultArcHeight);

        // The placeholder also becomes the first image. A following ahv_top_img replaces it, while
        // setImageUri and a failed download fall back to it. Drawables that are not BitmapDrawable
        // are ignored.
        Drawable placeHolderDrawable = ta.getDrawable(R.styleable.ArcHeaderView_ahv_top_placeholder_img);
        if (placeHolderDrawable != null && placeHolderDrawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) placeHolderDrawable;
            mPlaceHolderImg = bitmapDrawable.getBitmap();
            mTopImg = mPlaceHolderImg;
        }

        Drawable imgDrawable = ta.getDrawable(R.styleable.ArcHeaderView_ahv_top_img);
        if (imgDrawable != null && imgDrawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) imgDrawable;
            mTopImg = bitmapDrawable.getBitmap();
        }

        ta.recycle();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true); // 抗锯齿
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置颜色，当 image 显示的时候无效
     *
     * @param startColor 开始颜色
     * @param endColor   结束颜色
     */
    public void setColor(@ColorInt int startColor, @ColorInt int endColor) {
        // Switches image mode off. The gradient is rebuilt from the last size, which is 0 before
        // the first layout; onSizeChanged rebuilds it later with these colors.
        mIsShowImage = false;
        mStartColor = startColor;
        mEndColor = endColor;

        mLinearGradient = new LinearGradient(mWidth / 2, 0, mWidth / 2, mHeight, mStartColor, mEndColor, Shader.TileMode.MIRROR);
        invalidate();
    }

    /**
     * 设置显示的图片，如果显示图片，则color无效
     *
     * @param imgResId 图片Id
     */
    public void setImage(@DrawableRes int imgResId) {
        mIsShowImage = true;
        mTopImg = BitmapFactory.decodeResource(getContext().getResources(), imgResId);
        invalidate();
    }

    /**
     * The placeholder shows at once, and the downloaded bitmap replaces it when it arrives.
     */
    public void setImageUri(String imageUri) {
        mIsShowImage = true;
        mTopImg = mPlaceHolderImg; // 设置显示的图片
        invalidate();
        downloadImg(imageUri);
    }

    public void setControlPointOffset(float controlPointOffset) {
        this.mControlPointOffset = controlPointOffset;
        // Rebuilds the path and the control point with the new offset at the current size.
        onSizeChanged(mWidth, mHeight, mWidth, mHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each axis is measured separately: exact sizes are kept, and wrap_content falls back to
        // the dp defaults.
        int measureWidth = measureWidth(widthMeasureSpec);
        int measureHeight = measureHeight(heightMeasureSpec);

        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        mHeight = h;

        // 重新设置区域
        mAllArcRect.right = mWidth;
        // The full view area, used as the bitmap's destination rectangle in onDraw.
        mAllArcRect.bottom = mHeight;

        // 绘制 path
        mPath.reset();
        // The path is reset to just the top rectangle here, and the arc is added in onDraw.
        mPath.moveTo(0, 0);
        mPath.addRect(0, 0, mWidth, mDefaultTopRectHeight, Path.Direction.CCW); // 添加一个矩形到 path
        // 设置贝塞尔曲线的开始点坐标
        mStartPoint.x = 0;
        mStartPoint.y = mDefaultTopRectHeight;
        // 设置贝塞尔曲线的结束点坐标
        mEndPoint.x = mWidth;
        mEndPoint.y = mDefaultTopRectHeight;
        // 设置贝塞尔曲线的控制点坐标
        mControlPoint.x = mWidth / 2;
        // A quadratic curve reaches halfway towards its control point, so a control point two arc
        // heights down puts the lowest point one arc height below the rectangle. Example:
        // rectangle 100 px and arc 50 px give a control y of 200 and a lowest point at 0.25·100 +
        // 0.5·200 + 0.25·100 = 150. The sideways offset does not change this depth.
        mControlPoint.y = mDefaultTopRectHeight + 2 * mDefaultArcHeight;
        mControlPoint.x += mControlPointOffset;

        // Runs from the top to the bottom of the whole view, along its vertical center line.
        mLinearGradient = new LinearGradient(mWidth / 2, 0, mWidth / 2, mHeight, mStartColor, mEndColor, Shader.TileMode.MIRROR);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setShader(mLinearGradient);

        // The open curve from the left edge to the right edge is closed when it is filled, so the
        // area between the arc and the rectangle's bottom edge is painted.
        mPath.moveTo(mStartPoint.x, mStartPoint.y);
        // 画贝塞尔曲线
        // 参数1：控制点的x坐标，参数2：控制点的y坐标，参数3：结束点的x坐标，参数4：结束点的y坐标
        mPath.quadTo(mControlPoint.x, mControlPoint.y, mEndPoint.x, mEndPoint.y);

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // The separate layer lets SRC_IN keep the bitmap only where this path was drawn, ignoring
        // whatever lies beneath the view.
        int saveCount = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);

        canvas.drawPath(mPath, mPaint);

        //设置 MODE 为 SRC_IN，图片只显示在 Path 的形状内
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Without image mode or a bitmap, only the gradient-filled shape shows.
        if (mIsShowImage && mTopImg != null) {
            canvas.drawBitmap(mTopImg, null, mAllArcRect, mPaint);
        }

        // Shader and transfer mode are cleared so the shared paint carries no SRC_IN into the next
        // frame, which sets the shader again.
        mPaint.setShader(null);
        mPaint.setXfermode(null);
        canvas.restoreToCount(saveCount);
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        float realSize = 0;
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // wrap_content height is the rectangle plus the arc plus vertical padding. At
                // density 2 the defaults give 200 + 100 = 300 px plus padding, capped by the
                // parent's limit under AT_MOST.
                realSize = mDefaultTopRectHeight + mDefaultArcHeight + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.EXACTLY:
                realSize = size;
                break;
        }

        if (mode == MeasureSpec.AT_MOST) {
            realSize = Math.min(realSize, size);
        }
        return (int) realSize;
    }

    /**
     * 测量宽度
     *
     * @param measureSpec ...
     * @return 根据结果返回宽度
     */
    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        float realSize = 0;
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // wrap_content width is mDefaultArcWidth, 100 dp, plus horizontal padding.
                realSize = mDefaultArcWidth + getPaddingLeft() + getPaddingRight();
                break;
            case MeasureSpec.EXACTLY:
                realSize = size;
                break;
        }
        if (mode == MeasureSpec.AT_MOST) {
            realSize = Math.min(realSize, size);
        }

        return (int) realSize;
    }

    private float dp2px(float dpVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

    private void downloadImg(String url) {
        // Progressive rendering is off, so only the final decode arrives, resized to the view's
        // current width and height.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(false)
                .setImageDecodeOptions(ImageDecodeOptions.defaults())
                .setResizeOptions(ResizeOptions.forDimensions(mWidth, mHeight))
                .build();

        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, getContext());

        // UiThreadImmediateExecutorService runs these callbacks on the UI thread, where onDraw
        // reads mTopImg. The pipeline may recycle the bitmap once onNewResultImpl returns, so a
        // copy is kept. A null bitmap or a failure falls back to the placeholder.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    mTopImg = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                } else {
                    mTopImg = mPlaceHolderImg;
                }
                postInvalidate();
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                mTopImg = mPlaceHolderImg;
                postInvalidate();
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}

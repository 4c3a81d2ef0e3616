package com.hx.hbb.phone.hbbcommonlibrary.window;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.R;
import com.hx.hbb.phone.hbbcommonlibrary.model.ExerciseEntity;

/**
 * Popup over the main screen that shows a promotion image. Tapping the image closes the popup
 * and hands the promotion, with the tab to switch to afterwards, to
 * {@link onClickExerciseListener}; the close button or the dimmed area only close it.
 */
public class ExercisePopWin {

    private final Activity mActivity;
    private final View mAnchor;
    private final int mGotoPager;
    private final PopupWindow mPopupWindow;
    private final View mBox;
    private final SimpleDraweeView mImageView;
    private ExerciseEntity mEntity;
    private onClickExerciseListener mListener;

    /**
     * @param anchor a view of the screen (the tab bar); a popup placed at the bottom sits above it
     * @param gotoPager the tab to switch to after the promotion opened, or -1 to stay
     */
    public ExercisePopWin(Activity activity, View anchor, int gotoPager) {
        mActivity = activity;
        mAnchor = anchor;
        mGotoPager = gotoPager;

        View contentView = LayoutInflater.from(activity).inflate(R.layout.hxbase_pop_exercise, null);
        mBox = contentView.findViewById(R.id.hxbase_exercise_box);
        mImageView = (SimpleDraweeView) contentView.findViewById(R.id.hxbase_exercise_img);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        };
        contentView.setOnClickListener(close);
        contentView.findViewById(R.id.hxbase_exercise_close).setOnClickListener(close);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (mListener != null && mEntity != null) {
                    mListener.onClickExercise(mEntity, mGotoPager);
                }
            }
        });
    }

    /** Shows the promotion; one without an image, or a closing screen, shows nothing. */
    public void showExercise(ExerciseEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.img) || mActivity.isFinishing()) {
            return;
        }
        mEntity = entity;
        mImageView.setController(Fresco.newDraweeControllerBuilder()
                .setUri(entity.img)
                .setAutoPlayAnimations(entity.img_type == 1)
                .build());

        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mBox.getLayoutParams();
        if (entity.position == 1) {
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            lp.bottomMargin = mAnchor.getHeight();
        } else {
            lp.gravity = Gravity.CENTER;
            lp.bottomMargin = 0;
        }
        mBox.setLayoutParams(lp);

        // The answer may come before the screen is attached; the popup needs the anchor's window.
        mAnchor.post(new Runnable() {
            @Override
            public void run() {
                if (!mActivity.isFinishing() && !mPopupWindow.isShowing()) {
                    if (mEntity != null && mEntity.position == 1) {
                        lp.bottomMargin = mAnchor.getHeight();
                        mBox.setLayoutParams(lp);
                    }
                    mPopupWindow.showAtLocation(mAnchor, Gravity.NO_GRAVITY, 0, 0);
                }
            }
        });
    }

    public void setClickExerciseListener(onClickExerciseListener listener) {
        mListener = listener;
    }

    public interface onClickExerciseListener {
        /**
         * @param gotoPager the tab to switch to after opening the promotion, or -1 to stay
         */
        void onClickExercise(ExerciseEntity entity, int gotoPager);
    }
}

/*
 * Builds a vertical list of rating rows from CardContent items, one row per item, and picks a star
 * bar, a counter or a text-choice widget by the item's comment type. addView inflates each row
 * through getViewByInfo, fills it from the item's score, applies the enable flag and wires the
 * widget's callbacks. Every widget callback forwards to the single onClickGradeObsertionListener
 * along with the CardContent the row was built from, so the host learns which item changed. The
 * listener field is read when a click happens, so it may be set before or after rows are added.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.AmountView;
import com.hx.hbb.phone.widget.RatingBarView;
import com.hx.hbb.phone.widget.TextGradeView;
import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;

import java.util.ArrayList;
import java.util.List;

public class ObsertionLayout extends LinearLayout {
    private Context mContext;
    /**
     * Values of the CardContent comment type that choose the row widget: 1 star bar, 2 counter, 3
     * text choices.
     */
    public final static int MODESTAT = 1;
    public final static int MODEAMOUNT = 2;
    public final static int MODETEXTGRADE = 3;

    public ObsertionLayout(Context context) {
        this(context, null);
    }

    public ObsertionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObsertionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(VERTICAL);
    }

    /**
     * @param isClearOld 是否每次调用都重新填充View
     */
    public void addView(List<CardContent> infos, boolean isEnable, boolean isClearOld) {
        // A null list changes nothing, not even clearing old rows; with isClearOld false new rows
        // go below the existing ones, so two calls with the same list show each item twice.
        if (null != infos) {
            if (isClearOld) {
                removeAllViews();
            }
            for (CardContent info : infos) {
                View view = getViewByInfo(info, isEnable);
                addView(view);
            }
        }
    }

    public void clear() {
        removeAllViews();
    }

    private View getViewByInfo(final CardContent info, boolean isEnable) {
        View view = null;
        switch (info.getComment_type()) {
            case MODESTAT: {
                //星标
                view = View.inflate(mContext, R.layout.homecontact_modestat, null);
                RatingBarView barView = (RatingBarView) view.findViewById(R.id.ratingBarView);
                //填充数据
                setDataByInfo(barView, info);
                barView.setEnable(isEnable);
                setListener(barView, info);
            }
            break;
            case MODEAMOUNT: {
                view = View.inflate(mContext, R.layout.homecontact_modeamount, null);
                AmountView amountView = (AmountView) view.findViewById(R.id.amountView);
                //填充数据
                setDataByInfo(amountView, info);
                amountView.setEnable(isEnable);
                setListener(amountView, info);
            }
            break;
            case MODETEXTGRADE: {
                //数据
                view = View.inflate(mContext, R.layout.homecontact_modetextgrade, null);
                TextGradeView textGradeView = (TextGradeView) view.findViewById(R.id.textGradeView);
                // Text choices get their mode and layout before setDataByInfo adds the items.
                textGradeView.setSelectMode(true);
                textGradeView.setFixedSpacing(14);
                textGradeView.setSigleTextNum(4);
                //填充数据
                setDataByInfo(textGradeView, info);
                textGradeView.setEnable(isEnable);
                setListener(textGradeView, info);
            }
            break;
        }
        // This lookup runs for all three row layouts, so each of them must contain a
        // tvObsertionDestory view to show the item name.
        TextView tvObsertionDestory = (TextView) view.findViewById(R.id.tvObsertionDestory);
        tvObsertionDestory.setText(info.getItem_name());
        return view;
    }

    /**
     * 设置点击监听器
     *
     * @param barView
     * @param info
     */
    private void setListener(RatingBarView barView, final CardContent info) {
        barView.setClickGradeListener(new RatingBarView.onClickGradeListener() {
            @Override
            public void onSelectGrade(View v, int grade) {
                // With no host listener set, a click only changes the widget itself.
                if (null != onClickGradeObsertionListener) {
                    onClickGradeObsertionListener.onClickStat(v, info, grade);
                }
            }
        });
    }

    private void setListener(AmountView amountView, final CardContent info) {
        // Increment and decrement both report the new value through the same onClickAmount
        // callback, so the call alone does not tell the host the direction.
        amountView.setClickAmountListener(new AmountView.onClickAmountListener() {
            @Override
            public void upValue(View v, int value) {
                if (null != onClickGradeObsertionListener) {
                    onClickGradeObsertionListener.onClickAmount(v, info, value);
                }
            }

            @Override
            public void downValue(View v, int value) {
                if (null != onClickGradeObsertionListener) {
                    onClickGradeObsertionListener.onClickAmount(v, info, value);
                }
            }
        });
    }

    private void setListener(TextGradeView textGradeView, final CardContent info) {
        textGradeView.setClickMultiTextGradeListener(new TextGradeView.onClickMultiTextGradeListener() {
            @Override
            public void checkMultiTextGrade(List<Integer> grades) {
                if (null != onClickGradeObsertionListener) {
                    List<String> gradeMsg = new ArrayList<String>();
                    // Grades are 1-based positions in comment_item: grades [1, 3] yield the texts
                    // at indexes 0 and 2, in the order the widget supplies them.
                    for (Integer integer : grades) {
                        gradeMsg.add(info.getComment_item().get(integer - 1));
                    }
                    onClickGradeObsertionListener.onClickMultiTextGrade(info, grades, gradeMsg);
                }
            }
        });
        textGradeView.setClickSigleTextGradeListener(new TextGradeView.onClickSigleTextGradeListener() {
            @Override
            public void clickSigleTextGrade(View v, int grade) {
                if (null != onClickGradeObsertionListener) {
                    onClickGradeObsertionListener.onClickSigleTextGrade(info, grade);
                }
            }
        });
    }

    private void setDataByInfo(RatingBarView barView, CardContent info) {
        try{
            // The score arrives as a string; a null or non-numeric score such as "4.5" falls back
            // to zero stars.
            barView.setGrade(Integer.parseInt(info.getScore()));
        }catch (Exception e) {
            barView.setGrade(0);
        }
    }

    private void setDataByInfo(AmountView amountView, CardContent info) {
        // No upper cap is set here, so the counter can grow up to the int maximum; an unparsable
        // score starts it at 0.
        amountView.setMaxValue(Integer.MAX_VALUE);
        try {
            amountView.setValue(Integer.parseInt(info.getScore()));
        }catch (Exception e){
            amountView.setValue(0);
        }

    }

    private void setDataByInfo(TextGradeView textGradeView, CardContent info) {
        // Items are loaded before selecting, so the parsed score picks from this item list; an
        // unparsable score leaves nothing selected.
        textGradeView.addInfos(info.getComment_item(), true);
        try {
            textGradeView.setSelect(Integer.parseInt(info.getScore()));
        }catch (Exception e) {
        }
    }

    /**
     * Single shared receiver for every row's callbacks; replacing it also redirects rows that are
     * already built.
     */
    private onClickGradeObsertionListener onClickGradeObsertionListener;

    public void setOnClickGradeObsertionListener(ObsertionLayout.onClickGradeObsertionListener onClickGradeObsertionListener) {
        this.onClickGradeObsertionListener = onClickGradeObsertionListener;
    }

    public interface onClickGradeObsertionListener {

        /**
         * 点击星标的返回
         *
         * @param v
         * @param info
         * @param grade
         */
        void onClickStat(View v, CardContent info, int grade);

        /**
         * 数量加减时的返回
         *
         * @param v
         * @param info
         * @param grade
         */
        void onClickAmount(View v, CardContent info, int grade);

        /**
         * 点击tab标签后的返回
         *
         * @param info
         * @param grades   返回的select值
         * @param gradeMsg 返回的多项评语
         */
        void onClickMultiTextGrade(CardContent info, List<Integer> grades, List<String> gradeMsg);

        /**
         * 点击多项评语时的返回
         *
         * @param info
         * @param grade 返回的select值
         */
        void onClickSigleTextGrade(CardContent info, int grade);
    }
}

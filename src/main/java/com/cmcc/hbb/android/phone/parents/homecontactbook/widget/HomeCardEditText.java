package com.cmcc.hbb.android.phone.parents.homecontactbook.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The parent's reply field of the contact card. It sits in a ScrollView: while its own text can
 * scroll, a drag inside it scrolls the text instead of the page.
 */
public class HomeCardEditText extends AppCompatEditText {

    public HomeCardEditText(Context context) {
        super(context);
    }

    public HomeCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
        if (getParent() != null) {
            int action = event.getActionMasked();
            boolean release = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
            getParent().requestDisallowInterceptTouchEvent(canScroll && !release);
        }
        return super.onTouchEvent(event);
    }
}

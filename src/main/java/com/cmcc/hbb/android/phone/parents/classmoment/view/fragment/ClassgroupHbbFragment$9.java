/*
 * Handles a click on one of the fragment's controls, after passing a fast-click guard whose state
 * is shared through the FastClickBlockAspect singleton. It asks the fragment's presenter to mark
 * notice-type messages as read, hides the fragment's alert text and checks item 1 of its popup
 * window. Any throwable from those three steps is caught and printed rather than propagated.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

class ClassgroupHbbFragment$9 implements View.OnClickListener {
    final ClassgroupHbbFragment fragment;

    ClassgroupHbbFragment$9(ClassgroupHbbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Repeated clicks on the same listener within one second are dropped
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The key compared with the aspect's last recorded hash is this listener's own hash code,
        // not the clicked view's.
        int thisObjHashCode = hashCode();
        // A click is dropped only when three things hold: fast clicks are not allowed, this is the
        // same listener as last time, and less than 1000 ms have passed. For example, a repeat
        // after 400 ms returns here, while one after 1200 ms proceeds.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // The click is recorded before the work runs, so the next click is measured from this
        // moment.
        FastClickBlockAspect.setAllowFastClick(aspect,
                false);
        FastClickBlockAspect.setLastViewHashCode(aspect,
                thisObjHashCode);
        FastClickBlockAspect.setLastClickTime(aspect,
                System.currentTimeMillis());
        try {
            fragment.mPresenter.setClassmomentMessageReaded("type_notice",
                    fragment.new OptGroupCallback(3, -1)
            );
            fragment.alertText.setVisibility(View.GONE);
            fragment.popWin.checkedItem(1);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}

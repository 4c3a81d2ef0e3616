/*
 * Forwards a tap on the back row to the adapter's OnClickBackListener. A repeat tap on the same
 * listener instance within one second is dropped, using the FastClickBlockAspect state that is
 * shared with the other listeners.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

class ClassBackClickListener implements View.OnClickListener
{
    final ClassBackAdapter adapter;

    ClassBackClickListener(ClassBackAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        // a second click on the same listener within one second is dropped unless fast clicks are allowed
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The listener instance's hash code identifies it, so a listener created by a later bind
        // is not treated as a repeat.
        int thisObjHashCode = hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect) == thisObjHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L)
        {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        }else
        {
            // Records this click in the shared state, which starts the one-second window for the
            // next tap.
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());
            try
            {
                // Throws if no back listener was set; the catch below prints the error instead of
                // crashing.
                adapter.mOnClickBackListener.onClickBack();
            } catch (Throwable throwable)
            {
                throwable.printStackTrace();
            }
        }
    }
}

/*
 * Handles a tap on one baby strip item. It drops a repeat tap on the same listener within one
 * second, using the shared FastClickBlockAspect state. Otherwise it moves the selection and
 * reports the click type to the adapter's item listener.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

class BabyTopBabyAdapterItemClickListener implements View.OnClickListener
{
    final BabyTopBabyAdapter adapter;
    final int position;
    /**
     * Position and entity are fixed when bindEvent creates the listener. The guard compares hash
     * codes of listener instances, so a listener made by a new bind counts as a different view.
     */
    final StudentEntity entity;

    BabyTopBabyAdapterItemClickListener(BabyTopBabyAdapter adapter, int position, StudentEntity entity)
    {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onClick(View v)
    {
        // a second click on the same listener within one second is dropped unless fast clicks are allowed
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        int thisObjHashCode = hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect) == thisObjHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L)
        {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        }else
        {
            // The aspect state is shared by every listener that uses it. Recording this click
            // resets allowFastClick, so a later tap on this same listener within one second is
            // dropped.
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());
            // Any throwable from the handler, including a missing item listener, is printed and
            // swallowed.
            try
            {
                handleClick(v);
            } catch (Throwable throwable)
            {
                throwable.printStackTrace();
            }
        }
    }

    private void handleClick(View v)
    {
        // Tapping the item that is already selected does nothing and notifies no one.
        if(adapter.mLastSelectedPosition != this.position)
        {

            adapter.mLastSelectedPosition = this.position;
            adapter.exchangeStatus(this.position);
            int optType = BabyTopBabyAdapter.OPT_TYPE_CLICK_BABY;
            // For example, with five entries, position 4 reports OPT_TYPE_CLICK_FAMILY_MEMBER and
            // positions 0 to 3 report OPT_TYPE_CLICK_BABY.
            if (this.position == adapter.getDataSize() - 1) {
                optType = BabyTopBabyAdapter.OPT_TYPE_CLICK_FAMILY_MEMBER;
            }

            adapter.mOnItemOptListener.onOpt(v, this.entity,optType, position);

        }
    }
}

/*
 * Positive-button listener for the tips dialog that LoginActivity.showTipsDialog builds for the
 * class-change and status-turn messages. A click dismisses that dialog unless the same listener
 * was clicked less than one second earlier, judged from the time and hash kept in the shared
 * FastClickBlockAspect.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

/**
*<p>Description : 提示框 的 监听器</p>
*/
class LoginActivity$4 implements View.OnClickListener {

    final MaterialDialog dialog;
    final LoginActivity  activity;

    LoginActivity$4(LoginActivity loginActivity, MaterialDialog materialDialog) {
        activity = loginActivity;
        dialog = materialDialog;
    }

    @Override
    public void onClick(View v) {
        // 1秒内对同一对象的重复点击将被过滤
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        int thisObjHashCode = hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect) == thisObjHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // Example: a click at 0 ms passes and stores its time; another at 600 ms is dropped with a
        // debug log; one at 1200 ms passes, since 1200 is not below 1000.
        FastClickBlockAspect.setAllowFastClick(aspect, false);
        FastClickBlockAspect.setLastViewHashCode(aspect, thisObjHashCode);
        FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());
        try {
            dialog.dismiss();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}

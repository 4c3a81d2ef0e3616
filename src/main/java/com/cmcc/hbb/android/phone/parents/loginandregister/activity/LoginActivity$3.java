/*
 * Click listener for the OK button of the login-conflict dialog that
 * LoginActivity.showLoginConflictDialog builds. It ignores a repeat click on itself within one
 * second, using the state kept in the shared FastClickBlockAspect. Otherwise it records the click
 * and dismisses the dialog, printing any error.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

class LoginActivity$3 implements View.OnClickListener {

    final MaterialDialog dialog;
    final LoginActivity  activity;

    LoginActivity$3(LoginActivity loginActivity, MaterialDialog materialDialog) {
        activity = loginActivity;
        dialog = materialDialog;
    }

    @Override
    public void onClick(View v) {
        // 1秒内对同一对象的重复点击将被过滤
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The filter key is this listener's own hash, not the view's, so a click on another
        // listener in between replaces the stored hash and lets this one through.
        int thisObjHashCode = hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect) == thisObjHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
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

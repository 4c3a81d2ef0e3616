/*
 * Listener for the OK button of the dialog that LoginActivity.showDynamicFailedDialog shows once
 * the dynamic-config failure count reaches three. It dismisses that dialog after the same
 * one-second repeat-click filter that the other LoginActivity listeners use.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

/**
*<p>Description : 动态配置获取失败达到 3次后弹出的dialog的事件监听</p>
*/
class LoginActivity$6 implements View.OnClickListener {

    final MaterialDialog dialog;
    final LoginActivity  activity;

    LoginActivity$6(LoginActivity loginActivity, MaterialDialog materialDialog) {
        activity = loginActivity;
        dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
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
        // Every accepted click clears the allow flag, so the filter's first condition holds for
        // the next click and only the hash and the 1000 ms window decide it.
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

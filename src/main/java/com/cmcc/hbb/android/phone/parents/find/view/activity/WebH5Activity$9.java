/*
 * Opens a share panel for the page shown in WebH5Activity, behind a one-second repeat-click
 * filter. onClick wraps the call in a join point built from the static part prepared by the class
 * initializer and hands it to onClickAdvice. The advice reads and writes the last-click hash and
 * time held in the FastClickBlockAspect from aspectOf(), then runs onClickBody. onClickBody reads
 * the activity's mShareTitle and collectionUrl at click time, so it uses whatever values they hold
 * when the click is accepted.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WebH5Activity$9 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    final WebH5Activity activity;

    WebH5Activity$9(final WebH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        /*** aop  ****/
        final JoinPoint makeJP = Factory.makeJP(WebH5Activity$9.onClickPart, this, this, v);
        // The aspect instance supplied here holds the shared allow flag, last hash and last time
        // that the advice reads and writes.
        onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        final Factory factory = new Factory("WebH5Activity.java", WebH5Activity$9.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity$9", "android.view.View", "v", "", "void"), 585);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClickAdvice(final WebH5Activity$9 listener, final View view, final JoinPoint thisJoinPoint,
            final FastClickBlockAspect aspect, final ProceedingJoinPoint joinPoint) {
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Example: a click at 10000 ms is accepted; a double tap at 10400 gives 400 < 1000 and is
        // dropped, so the panel opens once.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // All three fields are written before the share call, so a click that throws still
            // counts as accepted.
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                // Throwables from the share chain are printed and swallowed here, so a failed
                // share does not crash the click.
                listener.onClickBody(view, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private void onClickBody(final View view, final JoinPoint joinPoint) {
        // The builder takes the activity as origin, mShareTitle as title, a description formatting
        // GlobalConstants.school_name into format_share_classmoment_from, collectionUrl as link
        // and the launcher icon as image, then shows a panel limited to the two SHARE_MEDIA
        // targets named, passing the path string unchanged.
        ShareUtils.getInstance().setFromActivity(this.activity).setTitle(this.activity.mShareTitle).setDesc(this.activity.getString(R.string.format_share_classmoment_from, new Object[]{GlobalConstants.school_name})).setTargetUrl(this.activity.collectionUrl).setResImage(R.mipmap.ic_launcher).shareWithPanelAndImgRes("/sb/share/cms", SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    }
}

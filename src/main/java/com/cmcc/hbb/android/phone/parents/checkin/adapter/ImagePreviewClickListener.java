/*
 * Handles a click on a present-day row that has images by opening BigImagePreviewActivity at the
 * first image, titled with the day's date including the year. onClick builds an AspectJ join point
 * and hands it to onClickAdvice, which applies FastClickBlockAspect's repeat-click filter before
 * calling showPreview. The filter's state (last hash, last click time, allow flag) lives in the
 * shared aspect instance, not in this listener. The static join point is created once when the
 * class loads.
 */
package com.cmcc.hbb.android.phone.parents.checkin.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.hbbcommonlibrary.utils.DialogUtils;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.domain.attendance.models.AttendanceEntity;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ImagePreviewClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final CheckInAdapter adapter;
    /**
     * Supplied by the adapter only when the entity has at least one image, which showPreview
     * relies on when it reads element 0.
     */
    final ArrayList urls;
    final AttendanceEntity attendanceEntity;

    ImagePreviewClickListener(CheckInAdapter adapter, ArrayList urls, AttendanceEntity attendanceEntity) {
        this.adapter = adapter;
        this.urls = urls;
        this.attendanceEntity = attendanceEntity;
    }

    /**
     * Without a network it only shows the no-network dialog. Otherwise the "source" extra is 1
     * when the first URL is a file path and 2 otherwise, and the title is the day passed through
     * changeDate and formatted with the year.
     */
    private static final void showPreview(ImagePreviewClickListener listener, View view, JoinPoint joinPoint) {
        if (NetworkUtils.isNetworkAvailable(listener.adapter.context)) {
            ArrayList previewList = listener.urls;
            boolean isFilePath = StringUtils.isFilePath((String) listener.urls.get(0));
            Intent intent = new Intent(listener.adapter.context, BigImagePreviewActivity.class).putStringArrayListExtra("preview_list", previewList);
            Intent previewIntent = intent.putExtra("position", 0).putExtra("ifshowtitlebar", DateUtils.formatDatewithYear(listener.adapter.changeDate(listener.attendanceEntity.getAttendance_day()))).putExtra("source", isFilePath ? 1 : 2);
            listener.adapter.context.startActivity(previewIntent);
            ((Activity) listener.adapter.context).overridePendingTransition(R.anim.activity_scale_in, 0);
            return;
        }
        DialogUtils.showNoNetworkDialog(listener.adapter.context);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CheckInAdapter.java", ImagePreviewClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.checkin.adapter.CheckInAdapter$2", "android.view.View", "v", "", "void"), 145);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
        onClickAdvice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Ignores a repeated click on the same view within one second.
    private static final void onClickAdvice(ImagePreviewClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // getThis returns this listener, since onClick passes this as both this and target, so the
        // filter keys on the listener object rather than on the view.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only when all three hold, e.g. after a click at 5000 ms, one at 5600
        // is dropped (600 < 1000) and one at 6100 goes through. A dropped click does not refresh
        // the stored time.
        if (!FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect) && FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) < 1000) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
            return;
        }
        // Consumes any one-time allowance, so the next click is filtered again.
        FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
        FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, hashCode);
        FastClickBlockAspect.setLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        // Any failure while opening the preview is printed and swallowed, so the click handler
        // itself never throws.
        try {
            showPreview(listener, view, proceedingJoinPoint);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}

/*
 * Deletes one moment entity from a dialog click: it closes the dialog, then has the fragment's
 * presenter delete either the entity's incomplete local data or the class-group moment by its
 * moment id. The constructor captures the fragment, dialog, entity and list position the click
 * acts on. Before onClickBody runs, onClickWithFilter applies a one-second repeat filter kept on
 * the FastClickBlockAspect instance.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings("ALL")
class ClassgroupHbbFragment$14 implements View.OnClickListener {
    private static JoinPoint.StaticPart tjp;

    static {
        initJoinPoints();
    }

    final MaterialDialog dialog;
    final MomentEntity entity;
    final ClassgroupHbbFragment fragment;
    final int position;

    ClassgroupHbbFragment$14(ClassgroupHbbFragment classgroupHbbFragment, MaterialDialog materialDialog, MomentEntity momentEntity, int position) {
        this.fragment = classgroupHbbFragment;
        this.dialog = materialDialog;
        this.entity = momentEntity;
        this.position = position;
    }

    private static void initJoinPoints() {
        Factory jp = new Factory("ClassgroupHbbFragment.java", ClassgroupHbbFragment$14.class);
        tjp = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.ClassgroupHbbFragment$14", "android.view.View", "view", "", "void"), 484);
    }

    public void onClick(View view) {
        JoinPoint jp = Factory.makeJP(tjp, this, this, view);
        onClickWithFilter(this, view, jp, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) jp);
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickWithFilter(ClassgroupHbbFragment$14 listener, View view, final JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // getThis() is this listener, so a listener made for a new dialog normally hashes
        // differently and its first click is not treated as a repeat.
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // Example: same listener, flag off, 800 ms since the last click: all three tests fail and
        // the click is only logged.
        if (FastClickBlockAspect.isAllowFastClick(aspectOf)
                || FastClickBlockAspect.getLastViewHashCode(aspectOf) != viewHashCode
                || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf) >= 1000) {
            FastClickBlockAspect.setAllowFastClick(aspectOf, false);
            FastClickBlockAspect.setLastViewHashCode(aspectOf, viewHashCode);
            FastClickBlockAspect.setLastClickTime(aspectOf, System.currentTimeMillis());
            try {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                return;
            }
        }
        KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
    }

    private static final void onClickBody(ClassgroupHbbFragment$14 listener, View view, JoinPoint joinPoint) {
        // Dismissing first closes the dialog even if a delete call below throws, since the filter
        // catches and prints it.
        listener.dialog.dismiss();
        // TextUtils.isEmpty treats both null and "" as missing, so either sends the entity down
        // the local-data path keyed by its _id.
        if (TextUtils.isEmpty(listener.entity.getMoment_id())) {
            long id = listener.entity.get_id();
            listener.fragment.mPresenter.delUncompleteData(id, listener.fragment.new OptGroupCallback(1, listener.position));
            // The map is keyed by Long, so the id is boxed to match; removing it before
            // changeUploadTips lets the tips be recomputed without this entry.
            listener.fragment.mProgressDatas.remove(Long.valueOf(id));
            listener.fragment.changeUploadTips();
            return;
        }
        listener.fragment.mPresenter.deleteClassGroup(listener.entity.getMoment_id(), listener.fragment.new OptGroupCallback(1, listener.position));
    }
}

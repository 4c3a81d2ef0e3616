/*
 * Plays the class moment's video when the bound view is clicked, after dropping repeated clicks.
 * onClick builds an AspectJ join point from the static part prepared at class load and passes it,
 * with the FastClickBlockAspect instance, to onClickAdvice. onClickAdvice checks and updates the
 * aspect's allow flag, last listener hash and last click time, and only then calls onClickBody.
 * onClickBody reads the video entity from the enclosing activity and opens the player with a cover
 * URL and a video URL.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.io.File;

import mabeijianxi.camera.VideoPlayerActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassGroupDetailActivity$11 implements View.OnClickListener {

    /**
     * Describes the execution of onClick. The static block fills it once, so it is set before any
     * click reaches Factory.makeJP.
     */
    private static JoinPoint.StaticPart staticJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailActivity$11.class);
        staticJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents" +
                                ".main.activity.ClassGroupDetailActivity$11", "android.view.View",
                                "v", "", "void"), 383);
    }

    private static final  void onClickAdvice(ClassGroupDetailActivity$11 listener, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        int thisHashCode = joinPoint.getThis().hashCode();
        // The body runs when fast clicks are allowed, when the last recorded click came from
        // another listener, or when at least 1000 ms have passed. Example: this listener was last
        // clicked at 5000 ms and the flag is false. A click at 5600 gives 600 < 1000 and is only
        // logged, while a click at 6000 gives 1000 and runs.
        if(FastClickBlockAspect.isAllowFastClick(aspect) || FastClickBlockAspect.getLastViewHashCode(aspect) != thisHashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) >= 1000L) {
            // The flag is cleared and the hash and time are stored before the body runs, so the
            // next click is measured from this one.
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisHashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());

            try {
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        }

    }

    ClassGroupDetailActivity$11(ClassGroupDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // The listener is passed as both this and target. The advice hashes getThis(), so
        // throttling is keyed on this listener object, not on the clicked view.
        final JoinPoint point = Factory.makeJP(staticJoinPoint, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)point);
    }

    private final static   void onClickBody(ClassGroupDetailActivity$11 listener, View v, JoinPoint point) {
        //++ 播放视频
        VideoEntity videoEntity = listener.activity.mClassGroupEntity.getVideo();
        // The cover path gets its domain from FileUrlUtils. The video path is joined to the
        // endpoint constant with File.separator.
        String coverUrl = FileUrlUtils.getImageUrlWithDomain(videoEntity.getCover_url());
        String videoUrl = EnvUrlConstants.QINIU_FILEURL_ENDPOINT + File.separator +
                videoEntity.getVideo_url();

        VideoPlayerActivity.showActivity(listener.activity, false, coverUrl, videoUrl);
        //-- 播放视频
    }
    /**
     * Enclosing activity whose mClassGroupEntity supplies the video. It is assigned once, in the
     * constructor.
     */
    final  ClassGroupDetailActivity activity;

}

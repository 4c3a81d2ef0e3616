/*
 * Opens the video player for an upload row's local video when its video area is tapped, after
 * dropping repeat taps that fall within one second. The throttle state (allow flag, last hash
 * code, last click time) lives in the shared FastClickBlockAspect instance, so taps are compared
 * across everything that uses that aspect, not only within this listener.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import mabeijianxi.camera.VideoPlayerActivity;

class ItemClickListener implements View.OnClickListener {
    /**
     * The adapter supplies the row list and the context used to start the player; position is
     * fixed when the adapter's initEvent builds this listener during a bind.
     */
    final UploadListAdapter adapter;
    final int position;

    ItemClickListener(UploadListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // Taps are keyed by this listener object's hash, not the view's. Example: an accepted tap
        // at 0 ms, then the same listener at 600 ms is dropped, and at 1200 ms it passes.
        int thisObjHashCode = hashCode();

        //同一个View在1秒内的重复点击被过滤
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect) == thisObjHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
            return;
        }

        // State is recorded before the row lookup, so even a tap that fails to open the player
        // starts a new one-second window; a dropped tap never refreshes the time.
        FastClickBlockAspect.setAllowFastClick(aspect, false);
        FastClickBlockAspect.setLastViewHashCode(aspect, thisObjHashCode);
        FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());

        // A missing row or a null video throws inside this block and is logged, so no player
        // opens.
        try {
            ClassGroupEntity entity = adapter.mDatas.get(position).entity;

            VideoEntity videoEntity = entity.getVideo();
            String coverUrl = videoEntity.getLocalCoverUrl();
            String videoUrl = videoEntity.getLocalVideoUrl();

            VideoPlayerActivity.showActivity(adapter.mContext, true, coverUrl,videoUrl);
        } catch (Exception e) {
            KLog.d(FastClickBlockAspect.getTag(), "无法播放视频, position=" + position + ", " + e);
        }
    }
}

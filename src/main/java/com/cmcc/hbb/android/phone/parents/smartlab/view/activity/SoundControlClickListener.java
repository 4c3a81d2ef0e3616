/*
 * Toggles the video's sound between full volume and silence when the sound button in
 * VideoPlayerActivity is tapped, and swaps the button icon to match. The click first passes
 * through onClickAdvice, which uses the FastClickBlockAspect singleton to ignore repeat taps on
 * this listener within a second. Only then does onClickBody touch the player. Mute state is kept
 * in the activity's mIsMute field, which this listener alone flips.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SoundControlClickListener implements View.OnClickListener {
	final VideoPlayerActivity activity;

	SoundControlClickListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	private static JoinPoint.StaticPart clickJoinPoint = null;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("VideoPlayerActivity.java", SoundControlClickListener.class);
		// The signature names the parameter "v" to match this onClick, and is stored in the static
		// field for every later click.
		clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.smartlab.view.activity.VideoPlayerActivity$5", "android.view.View", "v", "", "void"), 195);
	}

	@Override
	public void onClick(View v) {
		JoinPoint thisJoinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
		onClickAdvice(this, v, thisJoinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
	}

	private static final void onClickAdvice(SoundControlClickListener listener, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
		// Identity of the listener, used to tell a repeat of this button from a click on another
		// throttled listener.
		final int thisObjHashCode = joinPoint.getThis().hashCode();
		// Filters a second tap only if it follows the last accepted one within 1000 ms, comes from
		// this listener, and fast clicks are disabled.
		if (!FastClickBlockAspect.isAllowFastClick(aspectInstance) && FastClickBlockAspect.getLastViewHashCode(aspectInstance) == thisObjHashCode && (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectInstance) < 1000L)) {
			KLog.d(com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.getTag(), "重复点击,已过滤");
		} else {
			FastClickBlockAspect.setAllowFastClick(aspectInstance, false);
			FastClickBlockAspect.setLastViewHashCode(aspectInstance, thisObjHashCode);
			FastClickBlockAspect.setLastClickTime(aspectInstance, System.currentTimeMillis());
			try {
				onClickBody(listener, v, joinPoint);
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
	}

	private static final void onClickBody(SoundControlClickListener listener, View v, JoinPoint thisJoinPoint) {
		// mMediaPlayer stays null until the player reports info, preparation or an error, so taps
		// before that change neither volume nor icon.
		if (listener.activity.mMediaPlayer != null) {
			// Example: starting unmuted, a tap sets both channels to 0, shows the mute icon and
			// leaves mIsMute true; the next accepted tap restores 1.0 and the voice icon.
			if (listener.activity.mIsMute) {
				listener.activity.mMediaPlayer.setVolume(1.0f, 1.0f);
				listener.activity.ivSoundControl.setImageResource(R.drawable.icon_video_monitor_voice);
			} else {
				listener.activity.mMediaPlayer.setVolume(0f, 0f);
				listener.activity.ivSoundControl.setImageResource(R.drawable.icon_video_monitor_mute);
			}
			// Flipped after the volume change so the flag always describes the sound now playing.
			listener.activity.mIsMute = !listener.activity.mIsMute;
		}
	}
}

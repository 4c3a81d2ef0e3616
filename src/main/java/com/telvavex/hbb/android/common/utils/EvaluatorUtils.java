/*
 * Interpolation helpers for animation values: a linear blend of floats, a per-channel blend of
 * ARGB colours, the inverse mapping from a value back to its fraction, and clamping.
 */
package com.telvavex.hbb.android.common.utils;

public class EvaluatorUtils {

	public static float floatEvaluator(float startValue, float endValue, float fraction) {
		// For example, fraction 0.25 between 10 and 20 gives 12.5. Fractions outside 0 to 1
		// extrapolate past the ends.
		return startValue + fraction * (endValue - startValue);
	}

	public static int argbEvaluator(int startValue, int endValue, float fraction) {
		int startA = (startValue >> 24) & 0xff;
		int startR = (startValue >> 16) & 0xff;
		int startG = (startValue >> 8) & 0xff;
		int startB = startValue & 0xff;
		int endA = (endValue >> 24) & 0xff;
		int endR = (endValue >> 16) & 0xff;
		int endG = (endValue >> 8) & 0xff;
		int endB = endValue & 0xff;
		// Each channel is interpolated on its own and truncated toward zero by the cast. Since +
		// binds tighter than << and | binds loosest, the channels are then shifted back into
		// place. For example, 0xFF000000 to 0xFF0000FF at 0.5 gives 0xFF00007F.
		return startA + ((int)(fraction * (endA - startA))) << 24 |
				startR + ((int)(fraction * (endR - startR))) << 16 |
				startG + ((int)(fraction * (endG - startG))) << 8 |
				startB + ((int)(fraction * (endB - startB)));
	}

	public static float fraction(float startValue, float endValue, float fraction) {
		// Inverse of floatEvaluator: 12.5 between 10 and 20 gives 0.25. Equal endpoints divide by
		// zero and give infinity or NaN, not an exception.
		return (fraction - startValue) / (endValue - startValue);
	}

	public static float clamp(float min, float orginal, float max) {
		// Bounds the value to the range min to max, so clamp(0, -2, 3) is 0. When min exceeds max,
		// the result is max.
		return Math.min(Math.max(min, orginal), max);
	}

	public static int clamp(int min, int orginal, int max) {
		return Math.min(Math.max(min, orginal), max);
	}
}

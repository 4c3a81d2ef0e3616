package com.cmcc.hbb.android.phone.parents.aop;

/**
 * The fast-click filter. Its advice is already woven into the listeners (their
 * onClickWithFastClickBlock methods); this class holds the filter's state, one key and one time
 * for the whole app, and the accessors the woven code reads and writes it through. A click on the
 * same listener within one second of the last accepted one is dropped.
 */
public class FastClickBlockAspect {

    private static final String TAG = "FastClickBlockAspect";
    private static final FastClickBlockAspect INSTANCE = new FastClickBlockAspect();

    /** When true, the next click passes whatever its timing. */
    private boolean isAllowFastClick;
    /** The hashCode of the listener that took the last accepted click. */
    private int mLastViewHashCode;
    /** When the last click was accepted (System.currentTimeMillis). */
    private long sLastClickTime;

    public static FastClickBlockAspect aspectOf() {
        return INSTANCE;
    }

    public static String ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG() {
        return TAG;
    }

    public static boolean ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(FastClickBlockAspect aspect) {
        return aspect.isAllowFastClick;
    }

    public static void ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(FastClickBlockAspect aspect, boolean value) {
        aspect.isAllowFastClick = value;
    }

    public static int ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(FastClickBlockAspect aspect) {
        return aspect.mLastViewHashCode;
    }

    public static void ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(FastClickBlockAspect aspect, int value) {
        aspect.mLastViewHashCode = value;
    }

    public static long ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(FastClickBlockAspect aspect) {
        return aspect.sLastClickTime;
    }

    public static void ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(FastClickBlockAspect aspect, long value) {
        aspect.sLastClickTime = value;
    }
}

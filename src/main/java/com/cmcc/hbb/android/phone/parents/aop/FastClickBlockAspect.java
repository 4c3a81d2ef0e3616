package com.cmcc.hbb.android.phone.parents.aop;

/**
 * The fast-click filter. Its advice is already woven into the listeners (their onClickAdvice
 * methods and the like); this class holds the filter's state, one key and one time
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

    public static String getTag() {
        return TAG;
    }

    public static boolean isAllowFastClick(FastClickBlockAspect aspect) {
        return aspect.isAllowFastClick;
    }

    public static void setAllowFastClick(FastClickBlockAspect aspect, boolean value) {
        aspect.isAllowFastClick = value;
    }

    public static int getLastViewHashCode(FastClickBlockAspect aspect) {
        return aspect.mLastViewHashCode;
    }

    public static void setLastViewHashCode(FastClickBlockAspect aspect, int value) {
        aspect.mLastViewHashCode = value;
    }

    public static long getLastClickTime(FastClickBlockAspect aspect) {
        return aspect.sLastClickTime;
    }

    public static void setLastClickTime(FastClickBlockAspect aspect, long value) {
        aspect.sLastClickTime = value;
    }
}

package in.srain.cube.ultra.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh frame of this library. All the pulling, the header movement and the
 * refreshing/complete states come from ultra-ptr's {@link in.srain.cube.views.ptr.PtrFrameLayout};
 * this type is what the handlers of this library receive in onRefreshBegin.
 */
public class PtrFrameLayout extends in.srain.cube.views.ptr.PtrFrameLayout {

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

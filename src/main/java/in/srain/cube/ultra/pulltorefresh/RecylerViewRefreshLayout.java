package in.srain.cube.ultra.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * Pull-to-refresh around one RecyclerView (its only child in the layout). It brings its own
 * header, ultra-ptr's classic one (arrow, "pull down"/"release" text, last update time), so a
 * layout only has to wrap the list. Set a
 * {@link in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler} to be told when to
 * load, and call {@link #refreshComplete()} when the load is over.
 */
public class RecylerViewRefreshLayout extends PtrFrameLayout {

    public RecylerViewRefreshLayout(Context context) {
        this(context, null);
    }

    public RecylerViewRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecylerViewRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Added before the children are inflated: onFinishInflate then takes this header and the
        // list as content.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        setHeaderView(header);
        addPtrUIHandler(header);
    }
}

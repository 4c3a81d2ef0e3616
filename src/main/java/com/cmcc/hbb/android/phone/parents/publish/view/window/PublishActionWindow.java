/*
 * Shows a full-screen, bottom-aligned popup that lists publish actions in a grid: take photo, pick
 * from album and take video. The constructor inflates the content and binds views, then initView
 * fills the adapter and sets up a staggered entry animation, and registerListener closes the popup
 * on taps outside the grid. Callers attach an item listener and open the popup with
 * showPopupWindow or createActionSheetWindow. createActionSheetWindow can drop the video entry
 * first.
 */
package com.cmcc.hbb.android.phone.parents.publish.view.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.publish.adapter.PublishActionAdapter;

public class PublishActionWindow extends PopupWindow {

    @BindView(R.id.action_layout)
    LinearLayout action_layout;

    private Context context;

    private View window;

    private PublishActionAdapter adapter;

    private GridView actionGrid;

    public PublishActionWindow(Context context) {
        super();
        this.context = context;
        // The inflated view is the popup content, the view ButterKnife binds and the view the
        // dismiss touch listener watches.
        window = LayoutInflater.from(context).inflate(R.layout.window_publish_action, null);
        this.setContentView(window);
        this.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.WindowFadeStyle);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();

        // Alpha 0 gives the popup a background that paints nothing, so only the inflated layout is
        // visible.
        ColorDrawable drawable = new ColorDrawable(Color.argb(0, 255, 255, 255));
        this.setBackgroundDrawable(drawable);


        // Binding, initView and registerListener must follow inflation in this order, because
        // registerListener and setOnItemClickListener read actionGrid, which initView assigns.
        ButterKnife.bind(this, window);
        initView();
        registerListener();
    }

    public void initView() {
        adapter = new PublishActionAdapter();
        actionGrid = (GridView) window.findViewById(R.id.action_grid);
        actionGrid.setAdapter(adapter);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bottomtoshow);
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        //顺序显示
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        //设置各选项动画之间的延迟
        lac.setDelay(0.5f);
        //把动画控制器添加到GridView,这样在加载界面时，就不会快速加载所有的选项。
        actionGrid.setLayoutAnimation(lac);
        // Order matters: createActionSheetWindow removes position 2, so the video action must stay
        // third.
        adapter.add(new PublishActionAdapter.PublishAction(R.drawable.icon_take_photo, R.string.take_photo));
        adapter.add(new PublishActionAdapter.PublishAction(R.drawable.icon_select_photo, R.string.album));
        adapter.add(new PublishActionAdapter.PublishAction(R.drawable.icon_popwin_publish_small_video, R.string.take_video));
    }

    public void registerListener() {
        window.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = actionGrid.getTop();
                int bottom = actionGrid.getBottom();
                // Only the vertical position is tested, so a tap above or below the grid closes
                // the popup and a tap beside it does not. Returning false leaves the event
                // unconsumed.
                if (event.getY() < top || event.getY() > bottom) {
                    dismiss();
                }
                return false;
            }
        });
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        actionGrid.setOnItemClickListener(listener);
    }

    public void showPopupWindow(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void createActionSheetWindow(View anchor, int width, boolean showVideo) {
        // Index 2 is the video entry. The count check keeps repeated calls from removing the album
        // entry. Once removed, the entry stays gone for this instance even if showVideo is true
        // later.
        if (!showVideo && adapter.getCount() > 2) {
            adapter.remove(2);
        }
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}

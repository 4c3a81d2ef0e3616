/*
 * Shows a single main-tab fragment under its own title bar. initParams reads the tab index and a
 * publish-popup flag from string extras. initViews chooses the fragment and its title from the
 * index and adds the fragment to flContainer. onScrolled fades the title bar in as the content
 * scrolls and shows the title only once the bar is opaque, and the title bar's left item closes
 * the activity.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.main.RefreshStickyNavLayout;
import com.cmcc.hbb.android.phone.parents.main.fragment.BabyContainerFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.CMSFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.MineFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;

@Route(path = "/integral_task_parent/main")
public class MainForIntegralActivity extends BaseParentsActivity implements RefreshStickyNavLayout.OnScrollListener{
    /**
     * Stays 0, which selects the home fragment, when the extra is missing or empty.
     */
    public int mSelectTabIndex = 0;
    private boolean mIsOpenPublishPopwin;
    private String mTitle;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.vLine)
    View vLine;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_main_for_integral;
    }

    @Override
    protected void initParams() {
        super.initParams();
        String strSelectTabIndex = getIntent().getStringExtra("select_tab_index");
        if(!TextUtils.isEmpty(strSelectTabIndex)) {
            // A non-numeric value makes parseInt throw NumberFormatException.
            mSelectTabIndex = Integer.parseInt(strSelectTabIndex);
        }
        // Only the exact string "1" turns the flag on; null or any other value leaves it false.
        mIsOpenPublishPopwin = "1".equals(getIntent().getStringExtra("is_open_publish_popwin"));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The bar starts transparent until onScrolled repaints it.
        titleBar.setBackgroundBg(R.drawable.shape_transparent);
        Fragment currentFragment;
        // 1 selects baby, 2 CMS and 4 mine; every other value, including 0 and 3, falls through to
        // home.
        if(mSelectTabIndex == 1) {
            currentFragment = BabyContainerFragment.createFragment(mIsOpenPublishPopwin);
            mTitle = getString(R.string.tab_baby);
        } else if(mSelectTabIndex == 2) {
            currentFragment = new CMSFragment();
            mTitle = getString(R.string.tab_cms);
        } else if(mSelectTabIndex == 4) {
            currentFragment = new MineFragment();
            mTitle = getString(R.string.tab_mine);
        } else {
            currentFragment = new HomeFragment();
            mTitle = getString(R.string.tab_home);
        }
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContainer, currentFragment).commit();
        }
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar colorTitleBar, int id) {
                if(id == R.id.left_layout) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onScrolled(RefreshStickyNavLayout refreshStickyNavLayout, int scrollY) {
        Drawable titleBarDrawable = ContextCompat.getDrawable(this, R.drawable.img_titlebar_bg);
        // Example with a 90 px bar: a scrollY of 30 or less hides the background and the line and
        // clears the title.
        if(scrollY <= 0 || scrollY <= titleBar.getHeight() / 3) {
            titleBarDrawable.setAlpha(0);
            vLine.setAlpha(0.0f);
            titleBar.setTitle("");
            vLine.setVisibility(View.GONE);
        } else if(scrollY <= titleBar.getHeight() / 2){
            // At scrollY 40 the alpha is 40/90 ≈ 0.44, so the drawable alpha is (int)(255 × 0.44)
            // = 113. This middle band leaves the title unchanged, and above 45 the bar jumps to
            // fully opaque.
            float alpha = 1.0f * scrollY / titleBar.getHeight();
            titleBarDrawable.setAlpha((int)(255 * alpha));
            vLine.setAlpha(alpha);
            vLine.setVisibility(View.VISIBLE);
        } else {
            titleBarDrawable.setAlpha(255);
            vLine.setAlpha(1.0f);
            vLine.setVisibility(View.VISIBLE);
            titleBar.setTitle(mTitle);
        }
        titleBar.setBackgroundBg(titleBarDrawable);
    }
}

/*
 * Shows the pictures passed in under "preview_list" in a pager with a "n of total" index, lets the
 * user delete the shown one when allowed, and hands the remaining list back as the result on
 * leaving. The list read in initParams is the same object the pager adapter shows and goBack
 * returns, so a removal in deleteShown reaches both. initViews needs mImages from initParams, and
 * registerListener needs the pager that initViews sets.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.commonalbum.imagepreview.ImagePagerAdapter;
import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;

import java.util.ArrayList;

/**
 * Pages through the pictures a screen is about to publish ("preview_list", from "position").
 * With "is_delete" the shown picture can be taken out. Leaving returns RESULT_OK with the
 * pictures left, under "preview_list".
 */
public class ImagePreviewActivity extends BaseHbbActivity {

    static final String EXTRA_PREVIEW_LIST = "preview_list";

    private ViewPager mPager;
    private TextView mIndex;
    private ArrayList<String> mImages;
    private ImagePagerAdapter mAdapter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.libs_album_activity_image_preview;
    }

    @Override
    protected void initParams() {
        mImages = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_LIST);
        // A missing extra becomes an empty list, so the size checks below work on an empty list
        // instead of null.
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mPager = (ViewPager) findViewById(R.id.libs_preview_pager);
        mIndex = (TextView) findViewById(R.id.libs_preview_index);
        findViewById(R.id.libs_preview_delete).setVisibility(
                getIntent().getBooleanExtra("is_delete", false) ? View.VISIBLE : View.GONE);
        // The adapter holds this very list, so a removal needs only notifyDataSetChanged; with no
        // click listener, a tap on a picture is not handled.
        mAdapter = new ImagePagerAdapter(mImages, null);
        mPager.setAdapter(mAdapter);
        int position = getIntent().getIntExtra("position", 0);
        // Clamps the start page: position 5 with 3 pictures gives 2; with no pictures, min gives
        // -1 and max brings it back to 0.
        mPager.setCurrentItem(Math.max(0, Math.min(position, mImages.size() - 1)), false);
        showIndex();
    }

    @Override
    protected void registerListener() {
        findViewById(R.id.libs_preview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        findViewById(R.id.libs_preview_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteShown();
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
    }

    private void showIndex() {
        // getCurrentItem is 0-based, so the first of 3 pictures reads as 1 of 3.
        mIndex.setText(mImages.isEmpty() ? ""
                : getString(R.string.libs_preview_index, mPager.getCurrentItem() + 1, mImages.size()));
    }

    private void deleteShown() {
        if (mImages.isEmpty()) {
            return;
        }
        // The pager then rebuilds every page, because the adapter answers POSITION_NONE for each
        // one.
        mImages.remove(mPager.getCurrentItem());
        if (mImages.isEmpty()) {
            // Deleting the last picture leaves at once and returns an empty list.
            goBack();
            return;
        }
        mAdapter.notifyDataSetChanged();
        showIndex();
    }

    @Override
    protected void goBack() {
        // The result is RESULT_OK whether or not anything was deleted.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PREVIEW_LIST, mImages));
        finish();
    }
}

package com.cmcc.hbb.android.phone.commonalbum.album;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages through picked pictures ("preview_list", local paths) from "position". With "is_delete"
 * the shown picture can be removed; leaving returns RESULT_OK with what is left as "preview_list".
 */
public class ImagePreviewActivity extends BaseHbbActivity {
    public static final String EXTRA_PREVIEW_LIST = "preview_list";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_IS_DELETE = "is_delete";

    private ColorTitleBar titleBar;
    private ViewPager viewPager;
    private final ArrayList<String> mImages = new ArrayList<>();
    private boolean mCanDelete;

    @Override
    protected int onLayoutInflater() {
        return R.layout.misc_activity_image_preview;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initParams() {
        Object list = getIntent().getSerializableExtra(EXTRA_PREVIEW_LIST);
        if (list instanceof ArrayList) {
            mImages.addAll((ArrayList<String>) list);
        }
        mCanDelete = getIntent().getBooleanExtra(EXTRA_IS_DELETE, false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        if (mCanDelete) {
            titleBar.addRightItem(R.string.delete, R.color.sel_titlebar_right_text_color);
        }
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        updateTitle();
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                } else if (id == R.id.right_text) {
                    deleteCurrent();
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
    }

    private void updateTitle() {
        titleBar.setTitle(mImages.isEmpty() ? "" : (viewPager.getCurrentItem() + 1) + "/" + mImages.size());
    }

    private void deleteCurrent() {
        if (mImages.isEmpty()) {
            return;
        }
        int current = viewPager.getCurrentItem();
        mImages.remove(current);
        viewPager.getAdapter().notifyDataSetChanged();
        if (mImages.isEmpty()) {
            finish();
            return;
        }
        viewPager.setCurrentItem(Math.min(current, mImages.size() - 1));
        updateTitle();
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_PREVIEW_LIST, mImages);
        setResult(RESULT_OK, data);
        super.finish();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView image = new SimpleDraweeView(ImagePreviewActivity.this);
            String path = mImages.get(position);
            image.setImageURI(path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path)));
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

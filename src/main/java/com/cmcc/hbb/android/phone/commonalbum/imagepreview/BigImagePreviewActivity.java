package com.cmcc.hbb.android.phone.commonalbum.imagepreview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Pictures full screen, one page each, from "position": "preview_list" holds addresses or local
 * paths ("source" 1 local, 2 addresses), "local_list" the local copies where there are any,
 * "ifshowtitlebar" an optional title. The save button copies the shown picture to the phone's
 * pictures and hands the copy to onSaveImage.
 */
public class BigImagePreviewActivity extends RxAppCompatActivity {
    public static final String EXTRA_PREVIEW_LIST = "preview_list";
    public static final String EXTRA_LOCAL_LIST = "local_list";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_TITLE = "ifshowtitlebar";

    protected View save;
    protected ViewPager viewPager;
    private TextView tvTitle;
    private final ArrayList<String> mImages = new ArrayList<>();
    private final ArrayList<String> mLocalImages = new ArrayList<>();

    public static void start(Context context, ArrayList<String> images, ArrayList<String> localImages, int position) {
        Intent intent = new Intent(context, BigImagePreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_PREVIEW_LIST, images);
        intent.putStringArrayListExtra(EXTRA_LOCAL_LIST, localImages);
        intent.putExtra(EXTRA_POSITION, position);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.misc_activity_big_image_preview);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tvTitle = (TextView) findViewById(R.id.tvPreviewTitle);
        save = findViewById(R.id.tvPreviewSave);
        Intent intent = getIntent();
        ArrayList<String> images = intent.getStringArrayListExtra(EXTRA_PREVIEW_LIST);
        if (images != null) {
            mImages.addAll(images);
        }
        ArrayList<String> localImages = intent.getStringArrayListExtra(EXTRA_LOCAL_LIST);
        if (localImages != null) {
            mLocalImages.addAll(localImages);
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        viewPager.setAdapter(new PreviewAdapter());
        viewPager.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, 0));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle(null);
            }
        });
        updateTitle(title);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageToLocal();
            }
        });
    }

    private void updateTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else if (!mImages.isEmpty()) {
            tvTitle.setText((viewPager.getCurrentItem() + 1) + "/" + mImages.size());
        }
    }

    /** Copies the shown picture (its local copy when there is one) into the phone's pictures. */
    public void saveImageToLocal() {
        if (mImages.isEmpty()) {
            return;
        }
        final int position = viewPager.getCurrentItem();
        final String local = position < mLocalImages.size() ? mLocalImages.get(position) : null;
        final String source = !TextUtils.isEmpty(local) && new File(local).exists() ? local : mImages.get(position);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String saved = copyToPictures(source);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (saved == null) {
                            SingletonToastUtils.showToast(R.string.misc_toast_save_image_failed);
                        } else {
                            SingletonToastUtils.showToast(R.string.misc_toast_save_image_done);
                            onSaveImage(saved);
                        }
                    }
                });
            }
        }).start();
    }

    /** Called with the path of a picture just saved. */
    public void onSaveImage(String nativePath) {
    }

    private String copyToPictures(String source) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir(), "pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = source.startsWith("http") ? new URL(source).openStream() : new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView image = new SimpleDraweeView(BigImagePreviewActivity.this);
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

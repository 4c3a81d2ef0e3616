/*
 * Shows pictures full-screen in a pager and saves the shown one on request. onCreate reads the
 * extras and sets up the pager, the page index and the save button. saveImageToLocal picks what to
 * save for the current page, and onSaveImage checks the storage permission, then runs
 * copyToPictures on an io thread and reports by toast on the main thread. When the permission has
 * to be asked first, onRequestPermissionsResult starts the save again from saveImageToLocal once
 * it is granted.
 */
package com.cmcc.hbb.android.phone.commonalbum.imagepreview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.parents.R;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Full-screen pictures, one per page, black behind. Extras: "preview_list" the pictures shown
 * (paths or addresses, mixed), "local_list" the originals of the same pictures (what is saved;
 * the shown one where an original is missing), "position" the first page, "ifshowtitlebar" a
 * title (the bar shows only with it). A tap on a picture closes; the save button keeps the
 * original of the shown picture in the phone's Pictures folder.
 */
public class BigImagePreviewActivity extends RxAppCompatActivity {

    /**
     * Tags the storage permission request so that onRequestPermissionsResult can tell its answer
     * apart.
     */
    private static final int REQUEST_STORAGE = 33;

    protected View save;
    private ViewPager mPager;
    private TextView mIndex;
    private ArrayList<String> mImages;
    /**
     * May be null or shorter than mImages; saveImageToLocal checks it position by position.
     */
    private ArrayList<String> mOriginals;

    /**
     * The position is passed as given; onCreate clamps it to the list.
     */
    public static void start(Context context, ArrayList<String> previewList, ArrayList<String> localList, int position) {
        Intent intent = new Intent(context, BigImagePreviewActivity.class)
                .putStringArrayListExtra("preview_list", previewList)
                .putStringArrayListExtra("local_list", localList)
                .putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.libs_album_activity_big_preview);
        mImages = getIntent().getStringArrayListExtra("preview_list");
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        // Unlike mImages, this is left null when the extra is missing.
        mOriginals = getIntent().getStringArrayListExtra("local_list");
        save = findViewById(R.id.libs_preview_save);
        mIndex = (TextView) findViewById(R.id.libs_preview_index);
        mPager = (ViewPager) findViewById(R.id.libs_preview_pager);

        String title = getIntent().getStringExtra("ifshowtitlebar");
        View titleBar = findViewById(R.id.libs_preview_titlebar);
        // A title that is null or empty hides the whole bar.
        titleBar.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.libs_preview_title)).setText(title);
        findViewById(R.id.libs_preview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter shows mImages itself, and the same listener closes the screen on a tap on
        // any page.
        mPager.setAdapter(new ImagePagerAdapter(mImages, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // Clamps the start page: 4 with 2 pictures gives 1, and an empty list gives 0 because min
        // yields -1 first.
        mPager.setCurrentItem(Math.max(0, Math.min(position, mImages.size() - 1)), false);
        showIndex();

        // With nothing shown there is nothing to save, so the button is hidden.
        save.setVisibility(mImages.isEmpty() ? View.GONE : View.VISIBLE);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageToLocal();
            }
        });
    }

    private void showIndex() {
        // The index shows only with two or more pictures: page 0 of 3 reads 1 of 3, and a single
        // picture leaves it blank.
        mIndex.setText(mImages.size() > 1
                ? getString(R.string.libs_preview_index, mPager.getCurrentItem() + 1, mImages.size()) : "");
    }

    /** Saves the shown picture: its original where the caller gave one that can be read. */
    protected void saveImageToLocal() {
        int position = mPager.getCurrentItem();
        // Guards an empty list, where getCurrentItem is still 0.
        if (position >= mImages.size()) {
            return;
        }
        String image = mImages.get(position);
        // An original that is only the server's name of the picture (no address, no file) is not
        // readable here: the shown picture is saved instead.
        if (mOriginals != null && position < mOriginals.size() && !TextUtils.isEmpty(mOriginals.get(position))
                && (mOriginals.get(position).contains("://") || new File(mOriginals.get(position)).exists())) {
            // The original replaces the shown picture only if it is non-empty and either holds
            // "://" or names an existing file; "abc.jpg" with no such file keeps the shown
            // picture.
            image = mOriginals.get(position);
        }
        onSaveImage(image);
    }

    /** Copies or downloads the picture into Pictures and adds it to the media store. */
    public void onSaveImage(final String nativePath) {
        // Without the permission, this only asks for it and returns; a grant re-runs
        // saveImageToLocal for the page shown then, not for the nativePath passed here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_STORAGE);
            return;
        }
        // The copy runs on an io thread and the toasts on the main thread; bindUntilEvent drops
        // the subscription on DESTROY, so no toast follows a closed screen.
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws IOException {
                return copyToPictures(nativePath);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String saved) {
                        // Scanning adds the new file to the media store, so albums list it.
                        MediaScannerConnection.scanFile(BigImagePreviewActivity.this, new String[] { saved }, null, null);
                        Toast.makeText(BigImagePreviewActivity.this, R.string.libs_preview_saved, Toast.LENGTH_SHORT).show();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure ends here, whether a folder, download or file error, with
                        // one toast.
                        Toast.makeText(BigImagePreviewActivity.this, R.string.libs_preview_save_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is asked, so only the first result is read.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImageToLocal();
        }
    }

    private static String copyToPictures(String image) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Stops before any stream is opened when the public Pictures folder neither exists nor can
        // be made.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Named by the current time in milliseconds, always with a .jpg ending, whatever the
        // source format.
        File out = new File(dir, "hbb_" + System.currentTimeMillis() + ".jpg");
        InputStream in;
        Response response = null;
        // Only http and https are downloaded; any other string goes through toUri and its path is
        // opened as a file, so a plain path turns into a file Uri and back.
        if (image.startsWith("http://") || image.startsWith("https://")) {
            response = new OkHttpClient().newCall(new Request.Builder().url(image).build()).execute();
            // A failed response is closed before throwing, since the finally below is not reached
            // yet; its status code goes into the message.
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                throw new IOException("download failed: " + response.code());
            }
            in = response.body().byteStream();
        } else {
            in = new FileInputStream(ImagePagerAdapter.toUri(image).getPath());
        }
        // The output is closed first, then the input and the response, on success and on failure
        // alike.
        try {
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            } finally {
                os.close();
            }
        } finally {
            in.close();
            if (response != null) {
                response.close();
            }
        }
        // The subscriber gets this path to scan it into the media store.
        return out.getAbsolutePath();
    }
}

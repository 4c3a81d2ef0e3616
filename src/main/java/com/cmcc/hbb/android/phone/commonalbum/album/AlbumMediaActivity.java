package com.cmcc.hbb.android.phone.commonalbum.album;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Picks photos from the device's media store, newest first, in a grid.
 * <p>
 * Extras: "mode" 1 = one photo (a tap returns it), 2 = several (checked in the grid, returned
 * by the done button); "crop" (with mode 1) returns a square cut from the photo's centre instead;
 * "max_count" caps the number checked (default 9, none with "activity" = true, the family activity
 * screens, which keep the first 50 themselves); "selected_list" are paths checked already (the
 * caller's current pictures); "show_camera" puts a camera cell first.
 * <p>
 * Result (RESULT_OK): "output_list", the paths newly chosen; with "selected_list" also
 * "request_output_removed", those of its paths that were unchecked.
 */
public class AlbumMediaActivity extends BaseCameraActivity {

    static final String EXTRA_MODE = "mode";
    static final String EXTRA_CROP = "crop";
    static final String EXTRA_ACTIVITY = "activity";
    static final String EXTRA_MAX_COUNT = "max_count";
    static final String EXTRA_SELECTED_LIST = "selected_list";
    static final String EXTRA_SHOW_CAMERA = "show_camera";
    static final String EXTRA_OUTPUT_LIST = "output_list";
    static final String EXTRA_OUTPUT_REMOVED = "request_output_removed";
    static final int MODE_SINGLE = 1;
    static final int MODE_MULTIPLE = 2;

    private static final int REQUEST_STORAGE = 32;
    private static final int DEFAULT_MAX_COUNT = 9;
    private static final int CROP_SIZE = 640;

    private GridView mGrid;
    private TextView mDone;
    private TextView mEmpty;

    private int mMode;
    private boolean mCrop;
    private boolean mShowCamera;
    private int mMaxCount;
    private final ArrayList<String> mInitial = new ArrayList<>();
    private final Set<String> mChecked = new LinkedHashSet<>();
    private final List<String> mPaths = new ArrayList<>();
    private MediaAdapter mAdapter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.libs_album_activity_media;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        mMode = intent.getIntExtra(EXTRA_MODE, MODE_MULTIPLE);
        mCrop = intent.getBooleanExtra(EXTRA_CROP, false);
        mShowCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        int max = intent.getIntExtra(EXTRA_MAX_COUNT, 0);
        if (mMode == MODE_SINGLE) {
            mMaxCount = 1;
        } else if (max > 0) {
            mMaxCount = max;
        } else {
            mMaxCount = intent.getBooleanExtra(EXTRA_ACTIVITY, false) ? Integer.MAX_VALUE : DEFAULT_MAX_COUNT;
        }
        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_SELECTED_LIST);
        if (selected != null) {
            mInitial.addAll(selected);
            mChecked.addAll(selected);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mGrid = (GridView) findViewById(R.id.libs_album_grid);
        mDone = (TextView) findViewById(R.id.libs_album_done);
        mEmpty = (TextView) findViewById(R.id.libs_album_empty);
        mDone.setVisibility(mMode == MODE_SINGLE ? View.GONE : View.VISIBLE);
        mAdapter = new MediaAdapter();
        mGrid.setAdapter(mAdapter);
        updateDone();
    }

    @Override
    protected void registerListener() {
        findViewById(R.id.libs_album_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnChecked();
            }
        });
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mShowCamera && position == 0) {
                    startCamera();
                } else {
                    onPhotoClick((String) mAdapter.getItem(position));
                }
            }
        });
    }

    @Override
    protected void bindData() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        } else {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        } else {
            Toast.makeText(this, R.string.libs_album_storage_denied, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void loadPhotos() {
        Observable.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                return queryPhotos();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> paths) {
                        mPaths.clear();
                        mPaths.addAll(paths);
                        mAdapter.notifyDataSetChanged();
                        mEmpty.setVisibility(paths.isEmpty() && !mShowCamera ? View.VISIBLE : View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }

    /** The file paths of the media store's photos, newest first. */
    private List<String> queryPhotos() {
        List<String> paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media.DATA },
                MediaStore.Images.Media.SIZE + ">0", null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return paths;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    paths.add(path);
                }
            }
        } finally {
            cursor.close();
        }
        return paths;
    }

    private void onPhotoClick(String path) {
        if (mMode == MODE_SINGLE) {
            returnSingle(path);
            return;
        }
        if (mChecked.contains(path)) {
            mChecked.remove(path);
        } else if (mChecked.size() >= mMaxCount) {
            Toast.makeText(this, getString(R.string.libs_album_max_tip, mMaxCount), Toast.LENGTH_SHORT).show();
        } else {
            mChecked.add(path);
        }
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    @Override
    public void onCameraSuccess(String cameraPath) {
        if (mMode == MODE_SINGLE) {
            returnSingle(cameraPath);
            return;
        }
        if (!mPaths.contains(cameraPath)) {
            mPaths.add(0, cameraPath);
        }
        if (mChecked.size() < mMaxCount) {
            mChecked.add(cameraPath);
        }
        mEmpty.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        int count = mChecked.size();
        mDone.setText(mMaxCount == Integer.MAX_VALUE
                ? getString(R.string.libs_album_done_count_unlimited, count)
                : getString(R.string.libs_album_done_count, count, mMaxCount));
        mDone.setEnabled(count > 0 || !mInitial.isEmpty());
    }

    private void returnChecked() {
        ArrayList<String> added = new ArrayList<>();
        for (String path : mChecked) {
            if (!mInitial.contains(path)) {
                added.add(path);
            }
        }
        Intent data = new Intent().putStringArrayListExtra(EXTRA_OUTPUT_LIST, added);
        if (getIntent().hasExtra(EXTRA_SELECTED_LIST)) {
            ArrayList<String> removed = new ArrayList<>();
            for (String path : mInitial) {
                if (!mChecked.contains(path)) {
                    removed.add(path);
                }
            }
            data.putStringArrayListExtra(EXTRA_OUTPUT_REMOVED, removed);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    private void returnSingle(final String path) {
        if (!mCrop) {
            finishWith(path);
            return;
        }
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws IOException {
                return cropSquare(path);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String cropped) {
                        finishWith(cropped);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(AlbumMediaActivity.this, R.string.libs_album_crop_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void finishWith(String path) {
        ArrayList<String> output = new ArrayList<>();
        output.add(path);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_OUTPUT_LIST, output));
        finish();
    }

    /** The largest centred square of the photo, upright, at most CROP_SIZE wide, as a JPEG in the cache. */
    private String cropSquare(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int side = Math.min(bounds.outWidth, bounds.outHeight);
        if (side <= 0) {
            throw new IOException("not an image: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= CROP_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        float scale = Math.min(1f, (float) CROP_SIZE / size);
        matrix.postScale(scale, scale);
        matrix.postRotate(exifRotation(path));
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                (bitmap.getHeight() - size) / 2, size, size, matrix, true);
        File out = new File(getCacheDir(), "album_crop_" + System.currentTimeMillis() + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } finally {
            stream.close();
        }
        return out.getAbsolutePath();
    }

    private static int exifRotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** The grid: the camera cell first when asked for, then the photos with their check boxes. */
    private class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPaths.size() + (mShowCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return mPaths.get(mShowCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return mShowCamera && position == 0 ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            View view = convertView;
            if (view == null) {
                view = getLayoutInflater().inflate(type == 1 ? R.layout.libs_album_item_camera
                        : R.layout.libs_album_item_media, parent, false);
            }
            // Square cells: as high as the grid's columns are wide.
            int side = mGrid.getColumnWidth();
            if (side > 0) {
                view.getLayoutParams().height = side;
            }
            if (type == 1) {
                return view;
            }
            String path = (String) getItem(position);
            SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.libs_album_item_image);
            int thumb = side > 0 ? side : 200;
            image.setController(Fresco.newDraweeControllerBuilder()
                    .setOldController(image.getController())
                    .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(path)))
                            .setResizeOptions(new ResizeOptions(thumb, thumb)).build())
                    .build());
            CheckBox check = (CheckBox) view.findViewById(R.id.libs_album_item_check);
            check.setVisibility(mMode == MODE_SINGLE ? View.GONE : View.VISIBLE);
            check.setChecked(mChecked.contains(path));
            return view;
        }
    }
}

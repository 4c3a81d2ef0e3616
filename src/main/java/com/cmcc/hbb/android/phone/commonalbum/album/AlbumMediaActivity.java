package com.cmcc.hbb.android.phone.commonalbum.album;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's pictures, newest first, to pick from: one (mode 1, a tap returns it) or several
 * (mode 2, ticked up to a limit, returned with Done). The result (RESULT_OK) carries the picked
 * paths as "output_list" and, for pictures that came in ticked ("selected_list") and were unticked,
 * "request_output_removed". "crop" is accepted; the picture is returned as it is.
 */
public class AlbumMediaActivity extends BaseHbbActivity {
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_CROP = "crop";
    public static final String EXTRA_ACTIVITY = "activity";
    public static final String EXTRA_MAX_COUNT = "max_count";
    public static final String EXTRA_SELECTED_LIST = "selected_list";
    public static final String RESULT_OUTPUT_LIST = "output_list";
    public static final String RESULT_OUTPUT_REMOVED = "request_output_removed";
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTIPLE = 2;
    private static final int DEFAULT_MAX_COUNT = 9;

    private ColorTitleBar titleBar;
    private RecyclerView recyclerView;
    private TextView tvEmpty;
    private int mMode;
    private int mMaxCount;
    private final List<String> mImages = new ArrayList<>();
    private final ArrayList<String> mPreSelected = new ArrayList<>();
    private final ArrayList<String> mChecked = new ArrayList<>();

    @Override
    protected int onLayoutInflater() {
        return R.layout.misc_activity_album_media;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        mMode = intent.getIntExtra(EXTRA_MODE, MODE_SINGLE);
        mMaxCount = intent.getIntExtra(EXTRA_MAX_COUNT, DEFAULT_MAX_COUNT);
        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_SELECTED_LIST);
        if (selected != null) {
            mPreSelected.addAll(selected);
            mChecked.addAll(selected);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        if (mMode == MODE_MULTIPLE) {
            titleBar.addRightItem(R.string.misc_action_done, R.color.sel_titlebar_right_text_color);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new ImageAdapter());
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else if (id == R.id.right_text) {
                    deliver(mChecked);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        mImages.clear();
        mImages.addAll(queryImages());
        recyclerView.getAdapter().notifyDataSetChanged();
        tvEmpty.setVisibility(mImages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The paths of the phone's pictures that exist, newest first. */
    private List<String> queryImages() {
        List<String> images = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
        } catch (RuntimeException e) {
            // No readable media store (no permission): nothing to show.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return images;
    }

    private void deliver(List<String> picked) {
        ArrayList<String> output = new ArrayList<>();
        for (String path : picked) {
            if (!mPreSelected.contains(path)) {
                output.add(path);
            }
        }
        ArrayList<String> removed = new ArrayList<>();
        for (String path : mPreSelected) {
            if (!picked.contains(path)) {
                removed.add(path);
            }
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(RESULT_OUTPUT_LIST, output);
        data.putStringArrayListExtra(RESULT_OUTPUT_REMOVED, removed);
        setResult(RESULT_OK, data);
        finish();
    }

    private void onImageTapped(String path, int position) {
        if (mMode == MODE_SINGLE) {
            ArrayList<String> single = new ArrayList<>();
            single.add(path);
            deliver(single);
            return;
        }
        if (mChecked.contains(path)) {
            mChecked.remove(path);
        } else if (mChecked.size() >= mMaxCount) {
            SingletonToastUtils.showToast(getString(R.string.misc_format_album_max, mMaxCount));
            return;
        } else {
            mChecked.add(path);
        }
        recyclerView.getAdapter().notifyItemChanged(position);
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(AlbumMediaActivity.this).inflate(R.layout.misc_item_album_media, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            final String path = mImages.get(position);
            holder.image.setImageURI(Uri.fromFile(new File(path)));
            holder.check.setVisibility(mMode == MODE_MULTIPLE ? View.VISIBLE : View.GONE);
            holder.check.setSelected(mChecked.contains(path));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageTapped(path, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            SimpleDraweeView image;
            ImageView check;

            Holder(View itemView) {
                super(itemView);
                image = (SimpleDraweeView) itemView.findViewById(R.id.sdvAlbumImage);
                check = (ImageView) itemView.findViewById(R.id.ivAlbumCheck);
            }
        }
    }
}

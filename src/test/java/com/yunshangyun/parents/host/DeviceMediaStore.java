package com.yunshangyun.parents.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The device's media store (authority "media"), which this host has none of: the pictures are the
 * files in the device's Pictures folder, newest first, as a phone's media scanner lists them.
 * Only reading is offered, with the columns _data, _size and date_modified.
 */
public class DeviceMediaStore extends ContentProvider {

    /** The folder the device's pictures are kept in. */
    public static File folder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[] { MediaStore.Images.Media.DATA };
        MatrixCursor cursor = new MatrixCursor(columns);
        File[] files = folder().listFiles();
        List<File> pictures = new ArrayList<>(files == null ? Collections.<File>emptyList() : Arrays.asList(files));
        Collections.sort(pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File picture : pictures) {
            if (picture.length() == 0) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = MediaStore.Images.Media.DATA.equals(columns[i]) ? picture.getAbsolutePath()
                        : MediaStore.Images.Media.SIZE.equals(columns[i]) ? picture.length()
                        : MediaStore.Images.Media.DATE_MODIFIED.equals(columns[i]) ? picture.lastModified() / 1000 : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the media store is read here only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

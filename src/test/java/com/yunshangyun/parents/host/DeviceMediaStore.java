/*
 * Scans the public DCIM and Pictures folders recursively on every query. It keeps non-empty files
 * whose lowercase names end in .jpg, .jpeg or .png, sorts them newest modified first and returns
 * them as rows of a MatrixCursor. Selection, arguments and sort order passed to query are ignored.
 * Writes change nothing: insert throws, and delete and update report 0 rows.
 */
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
import java.util.Collections;
import java.util.List;

/**
 * The device's media store (authority "media"; the host's part, a phone has one): lists the
 * pictures that are on the device, in DCIM and Pictures, newest first, with the columns _data,
 * _size and date_modified. Only reading is offered.
 */
public class DeviceMediaStore extends ContentProvider {

    /** The folder the device's pictures are kept in. */
    public static File folder() {
        // The public Pictures directory, which query scans after DCIM.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    @Override
    public boolean onCreate() {
        // Nothing to prepare, since every query reads the folders afresh.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        List<File> pictures = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), pictures);
        collect(folder(), pictures);
        // Sorts by lastModified, descending. Collections.sort is stable, so files with equal times
        // keep scan order, with DCIM ahead of Pictures.
        Collections.sort(pictures, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // A null projection yields the single _data column.
        String[] columns = projection != null ? projection : new String[] { MediaStore.Images.Media.DATA };
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File picture : pictures) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Fills each requested column: _data is the absolute path, _size is the length in
                // bytes, and date_modified is in seconds (lastModified 1500 ms gives 1). Any other
                // column is null.
                row[i] = MediaStore.Images.Media.DATA.equals(columns[i]) ? picture.getAbsolutePath()
                        : MediaStore.Images.Media.SIZE.equals(columns[i]) ? picture.length()
                        : MediaStore.Images.Media.DATE_MODIFIED.equals(columns[i]) ? picture.lastModified() / 1000 : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static void collect(File dir, List<File> out) {
        // listFiles returns null for a missing or unreadable folder, which is then treated as
        // empty.
        File[] files = dir.listFiles();
        for (File file : files != null ? files : new File[0]) {
            if (file.isDirectory()) {
                collect(file, out);
            } else if (file.length() > 0 && file.getName().toLowerCase().matches(".*\\.(jpe?g|png)")) {
                out.add(file);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        // The same type is returned for every uri.
        return "image/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the media store is read here only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

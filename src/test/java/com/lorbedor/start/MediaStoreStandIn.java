/*
 * Answers media-store queries with rows made from the files of a folder on this machine, named by
 * the lorbedor.pictures system property or else the LORBEDOR_PICTURES environment variable. A
 * query whose path holds "/video/" lists videos and any other lists pictures, newest first,
 * optionally narrowed by the first selection argument. Each row fills only the columns asked for.
 * Insert, update and delete change nothing.
 */
package com.lorbedor.start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/**
 * Stands in for the system's media store (MediaStore images and videos, authority "media"), which
 * Robolectric lacks: it lists the pictures and videos in the folder of this machine that the
 * system property lorbedor.pictures or the environment variable LORBEDOR_PICTURES names (none:
 * an empty album). Registered by StartApp.
 */
public class MediaStoreStandIn extends ContentProvider {
    /**
     * Start reads the same key to find the album's files for a start step's pictures extra.
     */
    static final String PICTURES = "lorbedor.pictures";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        boolean video = uri.getPath() != null && uri.getPath().contains("/video/");
        String[] columns = {"_data", "_display_name", "date_added", "date_modified", "_size", "_id", "duration", "mime_type"};
        // With no projection, all eight columns listed above are returned.
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : columns);
        String dir = System.getProperty(PICTURES, System.getenv("LORBEDOR_PICTURES"));
        // listFiles gives null when the folder is missing or is not a directory, so the cursor
        // comes back empty.
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) {
            return cursor;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // The first selection argument, its % wildcards dropped, must appear in the file's
        // absolute path: "%Camera%" keeps only paths holding "Camera".
        String like = args != null && args.length > 0 ? args[0].replace("%", "") : null;
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            boolean isVideo = name.matches(".*\\.(mp4|3gp|mkv|webm)$");
            // Skipped are folders, files of the other kind than the query asks for, and pictures
            // without a known image extension.
            if (!file.isFile() || isVideo != video || !isVideo && !name.matches(".*\\.(png|jpe?g|gif|webp|bmp)$")
                    || like != null && !file.getAbsolutePath().contains(like)) {
                continue;
            }
            Object[] row = new Object[cursor.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                switch (cursor.getColumnName(i)) {
                    case "_data": row[i] = file.getAbsolutePath(); break;
                    case "_display_name": row[i] = file.getName(); break;
                    case "date_added":
                    // Both dates are the file's modification time in seconds.
                    case "date_modified": row[i] = file.lastModified() / 1000; break;
                    case "_size": row[i] = file.length(); break;
                    case "_id": row[i] = Math.abs(file.getAbsolutePath().hashCode()); break;
                    case "duration": row[i] = 0; break;
                    // Every video is typed video/mp4; a picture takes its lowercased extension, so
                    // photo.JPG gives image/jpg.
                    case "mime_type": row[i] = isVideo ? "video/mp4" : "image/" + name.substring(name.lastIndexOf('.') + 1); break;
                    // A projected column not known here is null.
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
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

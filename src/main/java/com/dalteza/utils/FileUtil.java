/*
 * Path and file helpers for names, extensions, media kinds, sizes, video metadata and writing
 * images. The type checks go through getFileExtension, which builds on getFileExt and getFileName,
 * so a path's kind is decided by the lower-case text after the last dot of its final segment. The
 * extension sets are shared by isPicture, isVideo and getFileTypeImgRes. The storage helpers
 * create missing folders, and either fall back or throw when they cannot.
 */
package com.dalteza.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.TextUtils;

import com.lorbedor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class FileUtil {
    /**
     * Lower-case extensions without dots, compared with getFileExtension's output; the audio and
     * archive sets are only used to choose icons.
     */
    private static final Set<String> PICTURE_EXTS = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp"));
    private static final Set<String> VIDEO_EXTS = new HashSet<>(Arrays.asList(
            "mp4", "3gp", "mov", "avi", "mkv", "wmv", "flv", "rmvb", "rm", "m4v", "mpg", "mpeg"));
    private static final Set<String> AUDIO_EXTS = new HashSet<>(Arrays.asList(
            "mp3", "amr", "wav", "aac", "m4a", "ogg", "wma", "flac"));
    private static final Set<String> ARCHIVE_EXTS = new HashSet<>(Arrays.asList(
            "zip", "rar", "7z", "tar", "gz"));

    private FileUtil() {
    }

    /**
     * The name after the last path separator, query removed: "/a/b/c.pdf" gives "c.pdf".
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0 && name.contains("://")) {
            name = name.substring(0, query);
        }
        // Both slash kinds count as separators; with neither, the whole string is the name.
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return slash >= 0 ? name.substring(slash + 1) : name;
    }

    /**
     * The file name without its last extension: "/a/b/c.pdf" gives "c".
     */
    public static String getFileNameWithoutExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name whose only dot is its first character, so ".nomedia" stays
        // ".nomedia".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The extension without the dot, as written: "c.PDF" gives "PDF", no extension gives "".
     */
    public static String getFileExt(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // A trailing dot gives no extension, so "a." gives ""; a leading dot does not stop it, so
        // ".nomedia" gives "nomedia".
        return dot >= 0 && dot < name.length() - 1 ? name.substring(dot + 1) : "";
    }

    /**
     * The extension without the dot, in lower case.
     */
    public static String getFileExtension(String path) {
        // Locale.US keeps the lowering independent of the device language, so the set lookups
        // match in every locale.
        return getFileExt(path).toLowerCase(Locale.US);
    }

    public static boolean isPicture(String path) {
        return PICTURE_EXTS.contains(getFileExtension(path));
    }

    public static boolean isVideo(String path) {
        return VIDEO_EXTS.contains(getFileExtension(path));
    }

    /**
     * A link saved in the knowledge centre is stored as "title.url".
     */
    public static boolean isLinkFile(String path) {
        return "url".equals(getFileExtension(path));
    }

    public static boolean isNetFile(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.US);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Size in bytes, 0 when the file is missing.
     */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0L;
        }
        File file = new File(path);
        // Directories and missing paths both give 0, since isFile is false for them.
        return file.isFile() ? file.length() : 0L;
    }

    /**
     * Bytes as B, KB, MB, GB or TB with up to two decimals: 6815744 gives "6.5MB".
     */
    public static String getFormatSize(double size) {
        if (size < 0) {
            size = 0;
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB: 1023 gives "1023B",
        // 1536 gives "1.5KB", and sizes past 1024TB stay in TB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // "#.##" rounds to two decimals and drops trailing zeros, using the default locale's
        // decimal separator.
        return new DecimalFormat("#.##").format(size) + units[unit];
    }

    /**
     * The icon for a file's type, chosen by its extension.
     */
    public static int getFileTypeImgRes(String name) {
        // A name with no dot is taken as the extension itself, so "PDF" and "a.pdf" both give
        // "pdf"; for "a.tar.gz" only "gz" counts, which the archive set matches.
        String ext = name == null ? "" : (name.indexOf('.') >= 0 ? getFileExtension(name) : name.toLowerCase(Locale.US));
        if (PICTURE_EXTS.contains(ext)) {
            return R.drawable.ic_file_type_picture;
        }
        if (VIDEO_EXTS.contains(ext)) {
            return R.drawable.ic_file_type_video;
        }
        if (AUDIO_EXTS.contains(ext)) {
            return R.drawable.ic_file_type_audio;
        }
        if (ARCHIVE_EXTS.contains(ext)) {
            return R.drawable.ic_file_type_zip;
        }
        // ext is never null here, because a null name became "" and falls to the unknown icon.
        switch (ext) {
            case "pdf":
                return R.drawable.ic_file_type_pdf;
            case "doc":
            case "docx":
            case "wps":
                return R.drawable.ic_file_type_word;
            case "xls":
            case "xlsx":
            case "csv":
                return R.drawable.ic_file_type_excel;
            case "ppt":
            case "pptx":
                return R.drawable.ic_file_type_ppt;
            case "txt":
            case "log":
            case "md":
                return R.drawable.ic_file_type_txt;
            case "url":
            case "html":
            case "htm":
                return R.drawable.ic_file_type_link;
            default:
                return R.drawable.ic_file_type_unknown;
        }
    }

    /**
     * Duration of a local video in milliseconds, 0 when it cannot be read.
     */
    public static long getVideoDuration(Context context, File file) {
        // A missing or non-numeric value gives 0 instead of throwing.
        String value = readVideoMeta(file, MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            return value == null ? 0L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static int getVideoWidth(Context context, File file) {
        // Width and height likewise come back as 0 when they cannot be read.
        return parseInt(readVideoMeta(file, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
    }

    public static int getVideoHeight(Context context, File file) {
        return parseInt(readVideoMeta(file, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String readVideoMeta(File file, int key) {
        // A missing file returns null before any retriever is created.
        if (file == null || !file.exists()) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            return retriever.extractMetadata(key);
        } catch (RuntimeException e) {
            return null;
        } finally {
            // release runs on every path, and its own failure is ignored so it cannot replace the
            // value or null being returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A new, not yet existing jpg file for the camera to write a photo to.
     */
    public static File createCameraFile(Context context) {
        // App-specific external pictures folder; when external storage is unavailable this is null
        // and a folder of the same name under internal files is used.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The stamp has one-second resolution, so photos taken in the same second get a suffix:
        // IMG_<time>.jpg, then IMG_<time>_1.jpg, _2 and so on.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(dir, "IMG_" + time + ".jpg");
        int i = 1;
        while (file.exists()) {
            file = new File(dir, "IMG_" + time + "_" + i++ + ".jpg");
        }
        return file;
    }

    /**
     * Writes the bitmap as a jpg; false when the bitmap is null or writing fails.
     */
    public static boolean writeFile(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        // Missing parent folders are created first so the output stream can be opened.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 90; the compress result is returned after flushing, and an
            // IOException from opening the stream, such as a folder that could not be made, gives
            // false.
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            return false;
        } finally {
            // The stream is closed on every path, and a failure to close is ignored.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The folder that knowledge-centre downloads are saved in, created when missing; throws when
     * it cannot be created.
     */
    public static String getDownloadDir() throws IOException {
        // Builds on getSystemDownload, whose IOException passes straight through to the caller.
        File dir = new File(getSystemDownload(), "lorbedor");
        // mkdirs runs, and its result is checked, only when the folder is missing.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir.getAbsolutePath());
        }
        return dir.getAbsolutePath();
    }

    /**
     * The device's public download folder, created when missing; throws when it cannot be created.
     */
    public static String getSystemDownload() throws IOException {
        // The shared public Downloads folder, not an app-specific one.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir.getAbsolutePath());
        }
        return dir.getAbsolutePath();
    }
}

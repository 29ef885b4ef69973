/*
 * Carries commands to DownloadUploadService through Intent extras. Builder collects optional lists
 * of upload and download infos and four flags, writing only the values that were set. Parser reads
 * the extras back, and into copies each present value onto the service's fields. Because the
 * Builder flags are nullable Boolean wrappers, an unset flag produces no extra, and the service
 * field keeps its current value. Senders use build()...start(context); the service uses
 * parse(intent).into(this).
 */
package com.lorbedor.presentation.ui.knowledge.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;

import java.util.ArrayList;

/**
 * Builds and reads the start Intent extras of DownloadUploadService, and saves and restores its
 * state fields.
 */
public class DownloadUploadServiceBundler {
    public static final String TAG = "DownloadUploadServiceBundler";

    /**
     * Extra names shared by Builder and Parser; changing one string changes the key on both sides
     * at once, while values already in a Bundle keep the old key.
     */
    public interface Keys {
        String TO_UPLOAD_INFOS = "to_upload_infos";
        String TO_DOWNLOAD_INFOS = "to_download_infos";
        String TO_REMOVED_UPLOAD_INFOS = "to_removed_upload_infos";
        String TO_REMOVE_DOWNLOAD_INFOS = "to_remove_download_infos";
        String TO_PAUSE_UPLOAD_INFOS = "to_pause_upload_infos";
        String TO_PAUSE_DOWNLOAD_INFOS = "to_pause_download_infos";
        String TO_RE_DOWNLOAD_INFO = "to_re_download_info";
        String START_ALL = "start_all";
        String PAUSE_ALL = "pause_all";
        String IS_EMPTY_START = "is_empty_start";
        String SHOW_DIALOG = "show_dialog";
    }

    /**
     * Returns the given Bundle, or a new empty one for null, and adds no entries from target.
     */
    public static Bundle saveState(DownloadUploadService target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Returns at once for null and reads nothing otherwise, so target is left unchanged.
     */
    public static void restoreState(DownloadUploadService target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one without extras, gives a Parser over a null Bundle: every has-check is
     * false, list getters return null and flag getters return their default.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * The lists are kept by reference until bundle() runs, so changes made to them before that
         * point are included.
         */
        private ArrayList<UploadInfo> toUploadInfos;
        private ArrayList<DownloadInfo> toDownloadInfos;
        private ArrayList<UploadInfo> toRemovedUploadInfos;
        private ArrayList<DownloadInfo> toRemoveDownloadInfos;
        private ArrayList<UploadInfo> toPauseUploadInfos;
        private ArrayList<DownloadInfo> toPauseDownloadInfos;
        private DownloadInfo toReDownloadInfo;
        /**
         * The Boolean wrappers stay null until their setter runs, which lets bundle() tell "not
         * set" apart from false.
         */
        private Boolean startAll;
        private Boolean pauseAll;
        private Boolean isEmptyStart;
        private Boolean showDialog;

        /**
         * Private, so instances come only from build().
         */
        private Builder() {
        }

        /**
         * Each setter returns this for chaining; passing null clears the field, and its key is
         * then omitted.
         */
        public Builder toUploadInfos(ArrayList<UploadInfo> toUploadInfos) {
            this.toUploadInfos = toUploadInfos;
            return this;
        }

        public Builder toDownloadInfos(ArrayList<DownloadInfo> toDownloadInfos) {
            this.toDownloadInfos = toDownloadInfos;
            return this;
        }

        public Builder toRemovedUploadInfos(ArrayList<UploadInfo> toRemovedUploadInfos) {
            this.toRemovedUploadInfos = toRemovedUploadInfos;
            return this;
        }

        public Builder toRemoveDownloadInfos(ArrayList<DownloadInfo> toRemoveDownloadInfos) {
            this.toRemoveDownloadInfos = toRemoveDownloadInfos;
            return this;
        }

        public Builder toPauseUploadInfos(ArrayList<UploadInfo> toPauseUploadInfos) {
            this.toPauseUploadInfos = toPauseUploadInfos;
            return this;
        }

        public Builder toPauseDownloadInfos(ArrayList<DownloadInfo> toPauseDownloadInfos) {
            this.toPauseDownloadInfos = toPauseDownloadInfos;
            return this;
        }

        public Builder toReDownloadInfo(DownloadInfo toReDownloadInfo) {
            this.toReDownloadInfo = toReDownloadInfo;
            return this;
        }

        /**
         * The primitive argument is boxed, so once this setter is called the flag is always
         * written, even when it is false.
         */
        public Builder startAll(boolean startAll) {
            this.startAll = startAll;
            return this;
        }

        public Builder pauseAll(boolean pauseAll) {
            this.pauseAll = pauseAll;
            return this;
        }

        public Builder isEmptyStart(boolean isEmptyStart) {
            this.isEmptyStart = isEmptyStart;
            return this;
        }

        public Builder showDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return this;
        }

        /**
         * Writes a key only for non-null fields. For example, build().startAll(false).bundle()
         * holds only START_ALL=false, and Parser.hasStartAll reports true for it.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (toUploadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_UPLOAD_INFOS, toUploadInfos);
            }
            if (toDownloadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_DOWNLOAD_INFOS, toDownloadInfos);
            }
            if (toRemovedUploadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_REMOVED_UPLOAD_INFOS, toRemovedUploadInfos);
            }
            if (toRemoveDownloadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_REMOVE_DOWNLOAD_INFOS, toRemoveDownloadInfos);
            }
            if (toPauseUploadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_PAUSE_UPLOAD_INFOS, toPauseUploadInfos);
            }
            if (toPauseDownloadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_PAUSE_DOWNLOAD_INFOS, toPauseDownloadInfos);
            }
            if (toReDownloadInfo != null) {
                bundle.putParcelable(Keys.TO_RE_DOWNLOAD_INFO, toReDownloadInfo);
            }
            if (startAll != null) {
                bundle.putBoolean(Keys.START_ALL, startAll);
            }
            if (pauseAll != null) {
                bundle.putBoolean(Keys.PAUSE_ALL, pauseAll);
            }
            if (isEmptyStart != null) {
                bundle.putBoolean(Keys.IS_EMPTY_START, isEmptyStart);
            }
            if (showDialog != null) {
                bundle.putBoolean(Keys.SHOW_DIALOG, showDialog);
            }
            return bundle;
        }

        /**
         * Explicit intent aimed at DownloadUploadService, with every set value copied into its
         * extras.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, DownloadUploadService.class);
            intent.putExtras(bundle());
            return intent;
        }

        /**
         * Each call builds a fresh intent and hands it to startService.
         */
        public void start(Context context) {
            context.startService(intent(context));
        }
    }

    public static class Parser {
        /**
         * May be null; every accessor guards on isNull before touching it.
         */
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasToUploadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_UPLOAD_INFOS);
        }

        /**
         * Returns null both for a null Bundle and for a missing key; use hasToUploadInfos to tell
         * these apart.
         */
        public ArrayList<UploadInfo> toUploadInfos() {
            return isNull() ? null : bundle.<UploadInfo>getParcelableArrayList(Keys.TO_UPLOAD_INFOS);
        }

        public boolean hasToDownloadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_DOWNLOAD_INFOS);
        }

        public ArrayList<DownloadInfo> toDownloadInfos() {
            return isNull() ? null : bundle.<DownloadInfo>getParcelableArrayList(Keys.TO_DOWNLOAD_INFOS);
        }

        public boolean hasToRemovedUploadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_REMOVED_UPLOAD_INFOS);
        }

        public ArrayList<UploadInfo> toRemovedUploadInfos() {
            return isNull() ? null : bundle.<UploadInfo>getParcelableArrayList(Keys.TO_REMOVED_UPLOAD_INFOS);
        }

        public boolean hasToRemoveDownloadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_REMOVE_DOWNLOAD_INFOS);
        }

        public ArrayList<DownloadInfo> toRemoveDownloadInfos() {
            return isNull() ? null : bundle.<DownloadInfo>getParcelableArrayList(Keys.TO_REMOVE_DOWNLOAD_INFOS);
        }

        public boolean hasToPauseUploadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_PAUSE_UPLOAD_INFOS);
        }

        public ArrayList<UploadInfo> toPauseUploadInfos() {
            return isNull() ? null : bundle.<UploadInfo>getParcelableArrayList(Keys.TO_PAUSE_UPLOAD_INFOS);
        }

        public boolean hasToPauseDownloadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_PAUSE_DOWNLOAD_INFOS);
        }

        public ArrayList<DownloadInfo> toPauseDownloadInfos() {
            return isNull() ? null : bundle.<DownloadInfo>getParcelableArrayList(Keys.TO_PAUSE_DOWNLOAD_INFOS);
        }

        public boolean hasToReDownloadInfo() {
            return !isNull() && bundle.containsKey(Keys.TO_RE_DOWNLOAD_INFO);
        }

        public DownloadInfo toReDownloadInfo() {
            // getParcelable returns an untyped Parcelable, so the cast relies on the Builder
            // having stored a DownloadInfo under this key.
            return isNull() ? null : (DownloadInfo) bundle.getParcelable(Keys.TO_RE_DOWNLOAD_INFO);
        }

        public boolean hasStartAll() {
            return !isNull() && bundle.containsKey(Keys.START_ALL);
        }

        public boolean startAll(boolean defaultValue) {
            // defaultValue is returned when the Bundle is null or the key is missing.
            return isNull() ? defaultValue : bundle.getBoolean(Keys.START_ALL, defaultValue);
        }

        public boolean hasPauseAll() {
            return !isNull() && bundle.containsKey(Keys.PAUSE_ALL);
        }

        public boolean pauseAll(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.PAUSE_ALL, defaultValue);
        }

        public boolean hasIsEmptyStart() {
            return !isNull() && bundle.containsKey(Keys.IS_EMPTY_START);
        }

        public boolean isEmptyStart(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_EMPTY_START, defaultValue);
        }

        public boolean hasShowDialog() {
            return !isNull() && bundle.containsKey(Keys.SHOW_DIALOG);
        }

        public boolean showDialog(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.SHOW_DIALOG, defaultValue);
        }

        /**
         * Copies only keys that are present, so fields for absent keys keep whatever values the
         * service already holds.
         */
        public void into(DownloadUploadService target) {
            if (hasToUploadInfos()) {
                target.toUploadInfos = toUploadInfos();
            }
            if (hasToDownloadInfos()) {
                target.toDownloadInfos = toDownloadInfos();
            }
            if (hasToRemovedUploadInfos()) {
                target.toRemovedUploadInfos = toRemovedUploadInfos();
            }
            if (hasToRemoveDownloadInfos()) {
                target.toRemoveDownloadInfos = toRemoveDownloadInfos();
            }
            if (hasToPauseUploadInfos()) {
                target.toPauseUploadInfos = toPauseUploadInfos();
            }
            if (hasToPauseDownloadInfos()) {
                target.toPauseDownloadInfos = toPauseDownloadInfos();
            }
            if (hasToReDownloadInfo()) {
                target.toReDownloadInfo = toReDownloadInfo();
            }
            if (hasStartAll()) {
                // The current field is passed as the default, so a value stored under START_ALL
                // that is not a boolean leaves the field as it was, since Bundle.getBoolean falls
                // back to the default on a type mismatch.
                target.startAll = startAll(target.startAll);
            }
            if (hasPauseAll()) {
                target.pauseAll = pauseAll(target.pauseAll);
            }
            if (hasIsEmptyStart()) {
                target.isEmptyStart = isEmptyStart(target.isEmptyStart);
            }
            if (hasShowDialog()) {
                target.showDialog = showDialog(target.showDialog);
            }
        }
    }
}

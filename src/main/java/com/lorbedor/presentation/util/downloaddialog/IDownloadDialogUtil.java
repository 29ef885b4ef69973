package com.lorbedor.presentation.util.downloaddialog;

import android.app.Activity;

/**
 * Downloads the new app version while showing its progress in a dialog.
 */
public interface IDownloadDialogUtil {

    /**
     * Starts downloading the file (unless it is already on its way) and shows its progress.
     */
    void showDownloadDialog(Activity activity, String url, String fileName, long fileSize);

    /**
     * Shows the progress of the running download again; the callback is told when the dialog is
     * closed.
     */
    void showDialog(Activity activity, IDownloadDialogUtilDialogClickCallBack callBack);

    /**
     * Told when the progress dialog is closed.
     */
    interface IDownloadDialogUtilDialogClickCallBack {
        void dialogClick();
    }
}

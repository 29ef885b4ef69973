/*
 * A singleton that holds at most one app-update download and a MaterialDialog showing its
 * percentage. showDownloadDialog starts a new download only when there is none, the last one
 * failed, or the URL differs; otherwise it just shows the dialog again over the existing task. The
 * subscription updates the dialog on each report, opens the file once it is finished, and marks
 * the model failed on error. The optional callback is fired once, when its dialog closes or when
 * no dialog can be shown.
 */
package com.lorbedor.presentation.util.downloaddialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps one download of the new app version and a progress dialog over it; the finished file is
 * opened for installation.
 */
@Singleton
public class DownloadDialogUtilImpl implements IDownloadDialogUtil {

    private final IDownloadInteractor mDownloadInteractor;
    private final IResUtil mResUtil;

    private DownloadTaskModel mTaskModel;
    private MaterialDialog mDialog;
    private IDownloadDialogUtilDialogClickCallBack mCallBack;

    @Inject
    public DownloadDialogUtilImpl(IDownloadInteractor downloadInteractor, IResUtil resUtil) {
        mDownloadInteractor = downloadInteractor;
        mResUtil = resUtil;
    }

    @Override
    public void showDownloadDialog(final Activity activity, String url, String fileName, long fileSize) {
        // The existing task is reused while it is running or already finished for the same URL, so
        // asking again does not start a second download.
        if (mTaskModel == null || mTaskModel.getTaskStatus().status == DownloadTaskModel.TaskStatus.FAILED
                || !url.equals(mTaskModel.getUrl())) {
            // Uses the app-specific external downloads directory, and falls back to internal files
            // when getExternalFilesDir returns null because external storage is unavailable.
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = activity.getFilesDir();
            }
            final String filePath = new File(dir, fileName).getAbsolutePath();
            mTaskModel = new DownloadTaskModel.Builder()
                    .url(url)
                    .filePath(filePath)
                    .fileSize(fileSize)
                    .overwriteFile(true)
                    .build();
            mDownloadInteractor.download(mTaskModel)
                    .compose(RxUtil.<DownloadTaskModel>applyAsySchedulers())
                    .subscribe(new SimpleSubscriber<DownloadTaskModel>() {
                        @Override
                        public void onNext(DownloadTaskModel model) {
                            updateDialog();
                            if (model.getTaskStatus().status == DownloadTaskModel.TaskStatus.FINISHED) {
                                // progress reports still queued carry the same finished model: open it once
                                unsubscribe();
                                dismissDialog();
                                AppOpenUtil.openFile(activity.getApplicationContext(), model.getFilePath());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Marking the task failed lets the next showDownloadDialog start a new
                            // download, even for the same URL.
                            mTaskModel.getTaskStatus().status = DownloadTaskModel.TaskStatus.FAILED;
                            dismissDialog();
                        }
                    });
        }
        // The dialog is shown in every case, with no callback, for both a new and an existing
        // task.
        showDialog(activity, null);
    }

    @Override
    public void showDialog(Activity activity, IDownloadDialogUtilDialogClickCallBack callBack) {
        mCallBack = callBack;
        // The old dialog's dismiss listener is removed first, so closing it does not fire the
        // callback that was just set for the new one.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        // With no task or a finishing activity, no dialog is shown, but the callback still fires
        // so the caller is not left waiting.
        if (mTaskModel == null || activity.isFinishing()) {
            onDialogClosed();
            return;
        }
        mDialog = new MaterialDialog.Builder(activity)
                .title(mResUtil.getString(R.string.downloading_new_version))
                .progress(false, 100, true)
                .negativeText(mResUtil.getString(R.string.download_in_background))
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onDialogClosed();
                    }
                })
                .show();
        // Sets the current progress at once, so a reopened dialog does not start from zero.
        updateDialog();
    }

    private void updateDialog() {
        if (mDialog != null && mDialog.isShowing() && mTaskModel != null) {
            DownloadTaskModel.TaskStatus status = mTaskModel.getTaskStatus();
            // Falls back to the requested fileSize while the status has no length yet. For
            // example, 2,500,000 of 10,000,000 bytes gives 25; multiplying before dividing keeps
            // the precision, and with no known length the bar shows 0.
            long length = status.length > 0 ? status.length : mTaskModel.getFileSize();
            mDialog.setProgress(length > 0 ? (int) (status.progress * 100 / length) : 0);
        }
    }

    /**
     * The dismiss listener stays attached here, so closing through this path still fires the
     * callback.
     */
    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so updateDialog no longer touches it.
        mDialog = null;
    }

    private void onDialogClosed() {
        if (mCallBack != null) {
            // The field is cleared before the call, so the callback runs at most once, even if it
            // triggers another close.
            IDownloadDialogUtilDialogClickCallBack callBack = mCallBack;
            mCallBack = null;
            callBack.dialogClick();
        }
    }
}

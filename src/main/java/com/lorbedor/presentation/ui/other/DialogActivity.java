/*
 * Shows a single dialog chosen by the mShowType argument, in an activity with no toolbar, no
 * presenter and a transparent status bar. The activity closes itself once the dialog is answered
 * or dismissed. Type 1 shows the app download dialog from downloadDialogUtil. Type 2 shows an
 * upload or download reminder built from the counts in mEvent, with a button that opens the
 * transmission center. Arguments are injected in initInjector and read in initData.
 */
package com.lorbedor.presentation.ui.other;

import android.content.DialogInterface;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RequireBundler
public class DialogActivity extends BaseActivityV2 {

    @IntDef({DialogActivity.Type.SHOW_DOWNLOAD_APK, Type.SHOW_UPLOAD_TO_KC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int SHOW_DOWNLOAD_APK = 1;
        int SHOW_UPLOAD_TO_KC = 2;
    }

    @Arg
    int mShowType;
    /**
     * The Bundler may leave this unset, but showUploadDialog reads its counts, so callers using
     * type 2 must supply it.
     */
    @Arg
    @Required(false)
    ShowDownDialogEvent mEvent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        // Any other value shows no dialog, and the activity stays open.
        switch (mShowType) {
            case DialogActivity.Type.SHOW_DOWNLOAD_APK:
                util().downloadDialogUtil().showDialog(this, new IDownloadDialogUtil.IDownloadDialogUtilDialogClickCallBack() {
                    @Override
                    public void dialogClick() {
                        // Finishing on the dialog's click callback keeps this empty activity from
                        // staying behind.
                        finishView();
                    }
                });
                break;
            case DialogActivity.Type.SHOW_UPLOAD_TO_KC:
                showUploadDialog();
                break;
        }
    }

    private void showUploadDialog() {
        MaterialDialog.Builder builder = new DialogBuilder(this);
        String content;
        // Pending uploads take priority. With 2 uploading and 5 downloading, the upload tip shows
        // 2. With 0 uploading, the download tip shows 5.
        if (mEvent.mUploadingNum > 0) {
            content = res().getString(R.string.uploda_download_tips, mEvent.mUploadingNum);
        } else {
            content = res().getString(R.string.download_failed_tips, mEvent.mDownloadingNum);
        }
        builder
                .content(content)
                .positiveText(res().getString(R.string.go_to_upload_down_list))
                .negativeText(res().getString(R.string.i_know))
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finishView();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The transmission center starts before this activity finishes, so it is
                        // what remains on screen.
                        Bundler.transmissionCenterActivity().start(DialogActivity.this);
                        finishView();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishView();
                    }
                });
        MaterialDialog materialDialog = builder.build();
        materialDialog.show();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }
}

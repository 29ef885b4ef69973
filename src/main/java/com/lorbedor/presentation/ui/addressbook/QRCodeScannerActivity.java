/*
 * Asks for camera permission and, once it is granted, places a zxing CaptureFragment in the layout
 * whose analyze callback feeds each decoded string into onQRCodeRead. A URL with
 * action=configAttendance and type wifi or address opens the matching settings screen. Text that
 * does not parse as a URL is shown in a dialog with a copy button. Everything else goes to the
 * injected presenter, which answers through handleScanResult. That method opens a contact or group
 * detail from the invitation entity, or falls back to a web view, and finishes the activity on
 * every branch.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.Manifest;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IQRScannerView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.tbruyelle.rxpermissions.Permission;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

/**
 * 扫码界面
 */
@RequireBundler
public class QRCodeScannerActivity extends BaseActivityV2 implements IQRScannerView {

    @Inject
    IQRScannerPresenter mPresenter;

    private CaptureFragment captureFragment;
    /**
     * Set to true once a scan has been sent to the presenter; the whole body of onQRCodeRead is
     * skipped after that, so repeated decode callbacks cannot start a second request.
     */
    private boolean mIsScanResult = false;

    /**
     * Progress dialog built on the first showLoading call and reused on later calls; hideLoading
     * only dismisses it when it is showing.
     */
    private MaterialDialog mCreatingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_scanner;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter here, and bindPresenter returns that field, so it is non-null
        // only after this runs.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.scan);
    }

    @Override
    protected void initData() {
        // The scanner is created only when the permission result reports granted; on denial a
        // message is shown and no capture view is added.
        requestPermission(Manifest.permission.CAMERA)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            showQrScanner();
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    private void showQrScanner() {
        // Posting on the root view runs the transaction later on the main thread;
        // commitAllowingStateLoss avoids an exception if the activity's state was already saved by
        // the time it runs.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                captureFragment = new CaptureFragment();
                // The custom camera layout is passed through the fragment's arguments, so it must
                // be set before the fragment is attached.
                CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
                captureFragment.setAnalyzeCallback(analyzeCallback);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, captureFragment).commitAllowingStateLoss();
            }
        });
    }

    /**
     * Bridges the zxing fragment to the view interface: a decoded string goes to onQRCodeRead, and
     * a frame without a code goes to onQRCodeNotFoundOnCamImage, which does nothing.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            onQRCodeRead(result);
        }

        @Override
        public void onAnalyzeFailed() {
            onQRCodeNotFoundOnCamImage();
        }
    };

    @Override
    public void onQRCodeRead(final String text) {
        if (!mIsScanResult) {
            if(text != null) {
                try {
                    // new URL throws MalformedURLException for text without a known protocol, such
                    // as a plain word, which sends it to the copy dialog in the catch block
                    // instead of the presenter.
                    URL url = new URL(text);
                    String action = "";
                    String type = "";
                    String uniqueId = "";
                    String query = url.getQuery();
                    // A URL with no query leaves all three values empty and falls through to the
                    // presenter call below.
                    if(query == null || query.equals("")) {
                    }else {
                        String[] querys = query.split("&");
                        if(querys != null && querys.length > 0) {
                            for(int i = 0; i < querys.length; i++) {
                                if(querys[i].startsWith("action")) {
                                    // Each value is the text after the first '=', so uniqueId=42
                                    // gives 42; a pair without '=' gives indexOf -1, so the whole
                                    // pair is kept as the value.
                                    action = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length());
                                }else if(querys[i].startsWith("type")) {
                                    type = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length());
                                }else if(querys[i].startsWith("uniqueId")) {
                                    uniqueId = querys[i].substring(querys[i].indexOf("=") + 1, querys[i].length());
                                }
                            }

                            // Only configAttendance with type wifi or address is handled here; any
                            // other action or type drops out of this block and reaches the
                            // presenter.
                            if(action.equals("configAttendance")) {
                                if(type.equals("wifi")) {
                                    Bundler.sendWifiActivity(uniqueId).start(this);
                                    finish();
                                    return;
                                }else if(type.equals("address")) {
                                    Bundler.sendAddressActivity(uniqueId, 1).start(this);
                                    finish();
                                    return;
                                }
                            }
                        }
                    }
                } catch (MalformedURLException e) {
                    // Both dialog buttons finish the activity; returning here skips the presenter
                    // and leaves mIsScanResult false.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.title(getResources().getString(R.string.scan_result));
                    builder.content(text);
                    builder.positiveText(getResources().getString(R.string.copy));
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction which) {
                            AppUtil.copy(text);
                            showMsg(R.string.copy_success);
                            finish();
                        }
                    });
                    builder.negativeText(getResources().getString(R.string.complete));
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction which) {
                            finish();
                        }
                    });
                    builder.show();
                    return;
                }
            }
            // Reached for every URL not handled above, and also for null text, because the null
            // check wraps only the parsing.
            mPresenter.getQrCodeEntity(text);
            mIsScanResult = true;
        }
    }

    @Override
    public void onQRCodeNotFoundOnCamImage() {
    }

    @Override
    public void onCameraNotFound() {

    }

    private void openBrowser(String url) {
        Bundler.webViewActivity(url, getClass(), null).start(this);
    }

    @Override
    public void handleScanResult(String url, InvitationQrcodeEntity invitationEntity) {
        hideLoading();
        // fromType 0 opens a contact detail only when sourceId is non-empty and createAccount is
        // present, and otherwise just finishes; fromType 1 opens the group detail by sourceId; any
        // other value, or a null entity, opens url in the in-app web view.
        if (invitationEntity != null) {
            switch (invitationEntity.fromType) {
                case 0:
                    if (!TextUtils.isEmpty(invitationEntity.sourceId) && invitationEntity.createAccount != null) {
                        Bundler.contactDetailActivity(invitationEntity.createAccount.contactId).start(this);
                    }
                    finish();
                    return;
                case 1:
                    Bundler.groupDetailActivity(invitationEntity.sourceId).start(this);
                    finish();
                    return;
                default:
                    break;
            }
        }
        openBrowser(url);
        finish();
    }

    @Override
    public void showLoading() {
        if (mCreatingDialog == null) {
            mCreatingDialog = new MaterialDialog.Builder(this).content(R.string.processing)
                    .contentGravity(GravityEnum.CENTER).progress(true, 0).autoDismiss(false).build();
            mCreatingDialog.setCanceledOnTouchOutside(false);
            mCreatingDialog.show();
        } else {
            mCreatingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mCreatingDialog != null && mCreatingDialog.isShowing()) {
            mCreatingDialog.dismiss();
        }
    }
}

/*
 * Checks a remote repository for a newer build, then either offers it in a dialog or downloads it
 * silently and posts an install notification. The "app_is_dev" preference picks the track. The dev
 * check sends channel "dev" and the release check sends the app's channel, both with the current
 * version code and app key. Each maps the reply into a VersionInfo whose isDev flag records the
 * track. upgradeSilent stores the download path in mFilePath, and its notification step reads that
 * path back.
 */
package com.lorbedor.presentation.util.upgrade;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ChannelUtil;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.upgrade.UpgradeInfo;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UpgradeManagerImpl implements IUpgradeManager {

    /**
     * These three constants make up the APK file name that apkFileName builds.
     */
    private static final String FILE_NAME_RELEASE_PREFIX = "bimfish_release_";
    private static final String FILE_NAME_DEV_PREFIX = "bimfish_dev_";
    private static final String FILE_NAME_SUFFIX = ".apk";
    /**
     * The notification id is fixed, so a later ready notification replaces an earlier one instead
     * of adding a second.
     */
    private static final int ID_NOTIFICATION_NEW_VERSION = 101;

    private final Context mContext;
    private final IResUtil mResUtil;
    private final IPreferenceManager mPreferenceManager;
    private final IDownloadDialogUtil mDownloadDialogUtil;
    private final IDownloadInteractor mDownloadInteractor;
    private final IUpgradeRepository mUpgradeRepository;
    private final IAppParam mAppParam;

    /**
     * Set inside upgradeSilent's flatMap and read in its onNext, so the install intent points at
     * the downloaded file.
     */
    private String mFilePath;

    public UpgradeManagerImpl(Context mContext,
                              IResUtil mResUtil,
                              IPreferenceManager mPreferenceManager,
                              IDownloadDialogUtil mDownloadDialogUtil,
                              IDownloadInteractor mDownloadInteractor,
                              IUpgradeRepository mUpgradeRepository,
                              IAppParam appParam) {
        this.mContext = mContext;
        this.mResUtil = mResUtil;
        this.mPreferenceManager = mPreferenceManager;
        this.mDownloadDialogUtil = mDownloadDialogUtil;
        this.mDownloadInteractor = mDownloadInteractor;
        this.mUpgradeRepository = mUpgradeRepository;
        mAppParam = appParam;
    }

    @Override
    public Observable<VersionInfo> checkUpgrade() {
        // Falls back to the release track when the preference was never written.
        boolean isDev = mPreferenceManager.get("app_is_dev", false);
        return isDev ?
                checkUpgrade4Dev() : checkUpgrade4Release();
    }

    @Override
    public void upgradeSilent() {
        // Silent downloads run only on an active Wi-Fi connection. Otherwise the method returns
        // without checking for updates.
        if (!NetworkUtil.isActiveWifiConnected(mContext)) return;

        // Read once and captured as final, so the flatMap names the file after the same track that
        // was checked.
        final boolean isDev = mPreferenceManager.get("app_is_dev", false);
        (isDev ? checkUpgrade4Dev() : checkUpgrade4Release())
                .flatMap(new Func1<VersionInfo, Observable<DownloadTaskModel>>() {
                    @Override
                    public Observable<DownloadTaskModel> call(VersionInfo versionInfo) {
                        // When there is no new version, this empty observable completes without
                        // emitting, so no download or notification happens.
                        Observable<DownloadTaskModel> observable = Observable.empty();
                        if (versionInfo.hasNewVersion) {
                            try {
                                mFilePath = FileUtil.getSystemDownload() + File.separator
                                        + apkFileName(isDev, versionInfo);
                                Log.d("fileName", mFilePath);

                                DownloadTaskModel taskModel = new DownloadTaskModel.Builder().filePath(mFilePath).url(versionInfo.fileUrl).fileSize(versionInfo.fileSize).build();
                                // The download runs on the io scheduler and emits a series of task
                                // models as it progresses.
                                observable = mDownloadInteractor.download(taskModel)
                                        .subscribeOn(Schedulers.io());
                            } catch (IOException e) {
                                // Wrapping the IOException lets it leave the Func1. RxJava then
                                // sends it to the subscriber's onError instead of onNext.
                                throw new RuntimeException(e);
                            }
                        }
                        return observable;
                    }
                })
                .filter(new Func1<DownloadTaskModel, Boolean>() {
                    // Progress updates are dropped here. Together with take(1) below, only the
                    // first finished report reaches onNext, so one notification is posted per
                    // download.
                    @Override
                    public Boolean call(DownloadTaskModel downloadTaskModel) {
                        // status 0: download finished
                        return downloadTaskModel.getTaskStatus().status == 0;
                    }
                })
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<DownloadTaskModel>() {
                    @Override
                    public void onNext(DownloadTaskModel model) {
                        // Intent for the Bundler-built executor service that carries mFilePath,
                        // wrapped in a service PendingIntent. FLAG_UPDATE_CURRENT refreshes the
                        // extras of a matching existing PendingIntent, so the newest path is used.
                        final Intent intent = Bundler.executorIntentService(8)
                                .mApkFilePath(mFilePath)
                                .intent(mContext);
                        final PendingIntent pendingIntent = PendingIntent.getService(mContext, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        final Notification notification = NotificationUtil.generateNotifyBuilder(mContext,
                                mResUtil.getString(R.string.new_version_ready),
                                mResUtil.getString(R.string.click_to_install),
                                pendingIntent,
                                false, false, true)
                                .build();
                        // This assignment replaces any flags the builder set and leaves only
                        // auto-cancel, so tapping the notification dismisses it.
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        final NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        nm.notify(ID_NOTIFICATION_NEW_VERSION, notification);
                    }
                });
    }

    @Override
    public void showUpgradeDialog(final Activity activity, final VersionInfo versionInfo) {
        // The title depends on versionInfo.isDev, and the content is the change log from the
        // server.
        new MaterialDialog.Builder(activity)
                .title(versionInfo.isDev ? R.string.find_new_version_dev : R.string.find_new_version).titleGravity(GravityEnum.CENTER)
                .content(versionInfo.changeLog)
                .positiveText(R.string.immediately_update)
                .positiveColor(mResUtil.getColor(R.color.blue_lorbedor_sky))
                .negativeText(R.string.withhold_update)
                .negativeColor(mResUtil.getColor(R.color.text_gray_3))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Accepting passes the URL, the same file-name scheme that silent
                        // downloads use, and the file size to the download dialog.
                        mDownloadDialogUtil.showDownloadDialog(activity,
                                versionInfo.fileUrl, apkFileName(versionInfo.isDev, versionInfo), versionInfo.fileSize);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Declining stores this versionCode under "update_version_code" through a
                        // new PreferenceManagerImpl. A toast then points the user to the settings
                        // screen.
                        PreferenceManagerImpl preferenceManager = new PreferenceManagerImpl(activity, new GlobalEntity());
                        preferenceManager.uPut("update_version_code", versionInfo.versionCode);
                        Toastor.showToast(activity, R.string.you_can_check_update_in_settings);
                    }
                })
                .show();
    }

    /**
     * Builds prefix + versionName + "_build_" + versionCode + ".apk". For example, release with
     * versionName 2.3.0 and code 45 gives the release prefix followed by 2.3.0_build_45.apk.
     * File.getName keeps only the text after the last separator, so a versionName like a/b gives a
     * name that starts with b_build_.
     */
    private static String apkFileName(boolean isDev, VersionInfo versionInfo) {
        String name = (isDev ? FILE_NAME_DEV_PREFIX : FILE_NAME_RELEASE_PREFIX)
                + versionInfo.versionName + "_build_" + versionInfo.versionCode + FILE_NAME_SUFFIX;
        return new File(name).getName();
    }

    /**
     * Dev-track check that sends channel "dev", the current version code and the app key. A reply
     * with update set becomes a VersionInfo with hasNewVersion and isDev both true, and any other
     * reply becomes VersionInfo.noUpdate().
     */
    private Observable<VersionInfo> checkUpgrade4Dev() {
        return mUpgradeRepository.checkUpgrade("dev", AppUtil.getVersionCode(mContext), mAppParam.getAppKey())
                .flatMap(new Func1<UpgradeInfo, Observable<VersionInfo>>() {
                    @Override
                    public Observable<VersionInfo> call(UpgradeInfo upgradeInfo) {
                        Observable<VersionInfo> observable;
                        if (upgradeInfo.update) {
                            VersionInfo versionInfo = new VersionInfo(
                                    true,
                                    true,
                                    upgradeInfo.versionName,
                                    upgradeInfo.log,
                                    upgradeInfo.fileUrl,
                                    upgradeInfo.fileSize,
                                    upgradeInfo.versionCode);
                            observable = Observable.just(versionInfo);
                        } else {
                            observable = Observable.just(VersionInfo.noUpdate());
                        }
                        return observable;
                    }
                })
                .compose(RxUtil.<VersionInfo>applyAsySchedulers());
    }

    /**
     * Same as checkUpgrade4Dev, except the channel comes from ChannelUtil and isDev is false, so
     * dialogs and file names use the release variant.
     */
    private Observable<VersionInfo> checkUpgrade4Release() {
        return mUpgradeRepository.checkUpgrade(ChannelUtil.getChannel(mContext), AppUtil.getVersionCode(mContext), mAppParam.getAppKey())
                .flatMap(new Func1<UpgradeInfo, Observable<VersionInfo>>() {
                    @Override
                    public Observable<VersionInfo> call(UpgradeInfo upgradeInfo) {
                        Observable<VersionInfo> observable;

                        if (upgradeInfo.update) {
                            VersionInfo versionInfo = new VersionInfo(
                                    true,
                                    false,
                                    upgradeInfo.versionName,
                                    upgradeInfo.log,
                                    upgradeInfo.fileUrl,
                                    upgradeInfo.fileSize,
                                    upgradeInfo.versionCode);
                            observable = Observable.just(versionInfo);
                        } else {
                            observable = Observable.just(VersionInfo.noUpdate());
                        }

                        return observable;
                    }
                })
                .compose(RxUtil.<VersionInfo>applyAsySchedulers());
    }
}

/*
 * Backs the system settings screen. It switches the app language, measures and clears caches,
 * checks for upgrades, runs a full address-book update and shows push debug info. Cache size and
 * cache clearing run in Observable.create blocks, composed with the async schedulers and bound to
 * the destroy event. The size adds the same places clearCache empties, plus the Glide disk-cache
 * directory. Other actions forward the results of their data sources to view callbacks.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import android.content.Context;

import com.lorbedor.R;
import com.lorbedor.app.utils.DataCleanUtil;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ISystemSettingView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.upgrade.VersionInfo;
import com.dalteza.utils.FileUtil;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

public class SystemSettingPresenter<T extends ISystemSettingView> extends BasePresenter<T> implements ISystemSettingPresenter {

    private final ContactPatch mContactPatch;
    private final ChatViewData mChatViewData;

    public SystemSettingPresenter(ContactPatch contactPatch, ChatViewData chatViewData) {
        this.mContactPatch = contactPatch;
        this.mChatViewData = chatViewData;
    }

    @Override
    public void loadSetting() {
        // Passes null, so the view fills in the settings itself.
        mView.refreshSetting(null);
    }

    @Override
    public void changeLanguage(int lang) {
        // Choosing the language already set does nothing and causes no restart; otherwise the
        // choice is stored under "key_language", applied through the view's context and the app
        // restarts.
        if (LanguageUtil.getSetLanguageType() != lang) {
            util().preferenceManager().put("key_language", lang);
            LanguageUtil.setApplicationLanguage(mView.context());
            mView.restartApp();
        }
    }

    /**
     * The size is the sum of external cache, internal cache, files directory and Glide disk-cache
     * directory, converted to a display string by FileUtil.getFormatSize.
     */
    @Override
    public void calcCacheSize() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String cacheSize;
                long cacheSizeLong = 0;
                try {
                    Context appContext = getAppComponent().context();
                    cacheSizeLong += DataCleanUtil.getExternalCacheSize(appContext);
                    cacheSizeLong += DataCleanUtil.getInternalCacheSize(appContext);
                    cacheSizeLong += DataCleanUtil.getFilesSize(appContext);

                    // The Glide directory is measured by walking it with getGlideCacheSize, which
                    // adds the length of every file under it.
                    final File glideDir = new File(appContext.getCacheDir(), "image_manager_disk_cache");
                    cacheSizeLong += getGlideCacheSize(glideDir);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                cacheSize = FileUtil.getFormatSize(cacheSizeLong);
                subscriber.onNext(cacheSize);
                subscriber.onCompleted();
            }
        }).compose(this.<String>bindToDestroyEvent())
                .compose(RxUtil.<String>applyAsySchedulers())
                .compose(RxUtil.<String>error(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String cacheSize) {
                        mView.renderCacheSize(cacheSize);
                    }
                });
    }

    @Override
    public void clearCache() {
        // The disk caches are cleared inside the created Observable; the memory cache is cleared
        // in onNext, after the disk work has emitted.
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                Context context = null;
                try {
                    context = getAppComponent().context();
                    ImageLoader.glideClearDiskCache(context);
                    DataCleanUtil.cleanExternalCache(context);
                    DataCleanUtil.cleanInternalCache(context);
                    DataCleanUtil.cleanFiles(context);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }).compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The Glide memory cache is cleared on the subscriber side, and only then
                        // is the view told the clearing has finished.
                        ImageLoader.glideClearMemoryCache(getAppComponent().context());
                        mView.finishClearCache();
                    }
                });
    }

    @Override
    public void checkUpdate() {
        util().upgradeManager().checkUpgrade()
                .compose(this.<VersionInfo>bindToDestroyEvent())
                .compose(RxUtil.<VersionInfo>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<VersionInfo>() {
                    @Override
                    public void onNext(VersionInfo versionInfo) {
                        // hasNewVersion chooses between the upgrade dialog carrying the version
                        // info and a short no-update message.
                        if (versionInfo.hasNewVersion) {
                            mView.showUpgradeDialog(versionInfo);
                        } else {
                            mView.showMsg(R.string.no_update);
                        }
                    }
                });
    }

    @Override
    public void resetAddressBook() {
        // The full update emits a Boolean that picks the reset success or failure message; a
        // loading dialog covers the request.
        mContactPatch.executeFullUpdate()
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showMsg(aBoolean ? R.string.reset_success : R.string.reset_fail);
                    }
                });
    }

    @Override
    public void getDevicePushInfo() {
        // The debug data is passed to the view as it arrives, with no local state touched.
        mChatViewData.getDebuginfo()
                .compose(RxUtil.<DebugInfoData>commonWithDialog(mView))
                .compose(this.<DebugInfoData>bindToDestroyEvent())
                .subscribe(new Subscriber<DebugInfoData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DebugInfoData data) {
                        mView.rendetPushInfo(data);
                    }
                });
    }


    /**
     * Measures a file tree recursively. A null file counts 0, a plain file its length, and a
     * directory the sum of its children; listFiles returning null makes that directory count 0.
     * Example: a directory holding files of 100 and 250 bytes and a subdirectory with one 50-byte
     * file gives 400.
     */
    private long getGlideCacheSize(File file) {
        if (file == null)
            return 0;

        if (!file.isDirectory())
            return file.length();

        long size = 0;
        File[] fileList = file.listFiles();
        if (fileList != null) {
            for (File childFile : fileList) {
                size += getGlideCacheSize(childFile);
            }
        }
        return size;
    }
}

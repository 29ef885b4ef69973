/*
 * Runs an Android service that keeps the queues of file uploads and downloads, starts transfers
 * and persists their state. onCreate injects the presenter, restores the four lists from the
 * database and wires a throttled save pipeline onto a single-thread executor. Each start intent
 * carries one command in the Bundler fields; onStartCommand clears them, injects them and
 * dispatches to the add, pause, remove, start-all or pause-all methods. Those methods change item
 * statuses, then call continueUploadingTask or continueDownloadingTask to start READY items up to
 * three per direction. All four lists are guarded by the DownloadUploadService.class lock, and
 * notifyUI posts the live lists on the event bus and stops the service when both active lists are
 * empty.
 */
package com.lorbedor.presentation.ui.knowledge.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.common.BaseService;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.FinishDownloadEvent;
import com.lorbedor.presentation.ui.knowledge.event.FinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.event.NotifyBadgeEvent;
import com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishDownloadEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateTransmissionEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.lorbedor.presentation.util.audio.Compressor;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.SystemUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

@RequireBundler
public class DownloadUploadService extends BaseService {

    /**
     * Per-item states: READY waits for a slot, LOADING is transferring, DONE finished, FAIL
     * errored, PAUSE waits for an explicit start. WIFI_PAUSE is turned into PAUSE when an item is
     * re-added, and COMPRESS marks a video upload whose compression has not yet reported a result.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadStatus {
        int FAIL = 0;
        int READY = 1;
        int DONE = 2;
        int LOADING = 3;
        int PAUSE = 4;
        int WIFI_PAUSE = 5;
        int COMPRESS = 6;
    }

    /**
     * Recomputed by every notifyUI call as the number of READY or LOADING items across both active
     * lists, and posted as the badge count.
     */
    public static int sOnProgressCount = 0;

    /**
     * Caps on the number of LOADING items; the continue methods stop scanning once the count
     * reaches the cap, so a fourth READY item waits until a running one leaves LOADING.
     */
    public final int MAX_UPLOADING_COUNT = 3;
    public final int MAX_DOWNLOADING_COUNT = 3;
    /**
     * The two active lists hold queued, running, paused and failed items; the two "already" lists
     * hold finished items with the newest at index 0. They are mutated under the class lock and
     * handed as-is to events and to mPresenter.save.
     */
    public ArrayList<DownloadInfo> mDownloadingList = new ArrayList<>();
    public ArrayList<UploadInfo> mAlreadyUploadList = new ArrayList<>();
    public ArrayList<UploadInfo> mUploadingList = new ArrayList<>();
    public ArrayList<DownloadInfo> mAlreadyDownloadList = new ArrayList<>();
    /**
     * Each onNext is a save request. throttleLast(500 ms) in onCreate collapses a burst into one
     * save per window, so callers may request a save after every change without flooding the
     * database.
     */
    private PublishSubject<Void> mSaveDBSubject = PublishSubject.create();
    /**
     * Matches the given class name against every service the ActivityManager reports as running
     * and returns true on the first match, false if none matches.
     */
    public static boolean isServiceRunning(Context context, Class<?> cls) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> info = am.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : info) {
            if (cls.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Command arguments for one start intent; clear() resets them before each injection, so a list
     * from an earlier intent is never processed twice.
     */
    @Arg
    @Required(false)
    ArrayList<UploadInfo> toUploadInfos;
    @Arg
    @Required(false)
    ArrayList<DownloadInfo> toDownloadInfos;
    @Arg
    @Required(false)
    ArrayList<UploadInfo> toRemovedUploadInfos;
    @Arg
    @Required(false)
    ArrayList<DownloadInfo> toRemoveDownloadInfos;

    @Arg
    @Required(false)
    ArrayList<UploadInfo> toPauseUploadInfos;
    @Arg
    @Required(false)
    ArrayList<DownloadInfo> toPauseDownloadInfos;
    /**
     * A finished download to fetch again; onStartCommand resets its progress fields and queues it
     * after all list commands.
     */
    @Arg
    @Required(false)
    DownloadInfo toReDownloadInfo;
    /**
     * startAll, pauseAll and isEmptyStart are checked in that order by onStartCommand; the first
     * one that is true handles the whole intent and the list arguments are ignored.
     */
    @Arg
    @Required(false)
    boolean startAll;
    @Arg
    @Required(false)
    boolean pauseAll;
    @Arg
    @Required(false)
    boolean isEmptyStart;
    /**
     * Not reset by clear(), so a value injected by one start stays for later ones. loadDataFromDb
     * reads it to decide whether to post ShowDownDialogEvent.
     */
    @Arg
    @Required(false)
    boolean showDialog = false;
    /**
     * Provides the database reads and writes for all four lists; it must be injected before
     * loadDataFromDb runs, which is why onCreate injects first.
     */
    @Inject
    IKnowledgeSettingPresenter mPresenter;
    /**
     * Single thread so that saves run one at a time and never overlap.
     */
    private ExecutorService mExecutor;
    /**
     * Counts of items restored from the database that were READY or LOADING and were turned into
     * PAUSE; both feed the restore dialog.
     */
    private int mDownloadingNum;
    private int mUploadingNum;
    /**
     * The order matters: Dagger injection must precede loadDataFromDb, and the save subscription
     * is made here so that later save requests have a subscriber; a PublishSubject drops items
     * emitted before anyone subscribes.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        loadDataFromDb();

        // 线程池，同步执行，主要存放数据库的存储，获取等
        mExecutor = Executors.newSingleThreadExecutor();
        // Example: save requests at 0 ms, 100 ms and 300 ms fall in one 500 ms window, so
        // saveDataToDb runs once, on the executor thread, at the end of that window.
        mSaveDBSubject.throttleLast(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(mExecutor))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        saveDataToDb();
                    }
                });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A null intent makes the service stop itself. Otherwise the list commands run in a fixed
     * order: upload add, pause, remove, then download add, pause, remove, then a re-download. So
     * an item present in both the add and the pause list of one intent ends in PAUSE.
     */
    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {

        if (intent == null) {
            stopSelf();
            return super.onStartCommand(null, flags, startId);
        } else {
            // Resetting first means a field this intent does not set cannot keep the previous
            // command's value.
            clear();
            Bundler.inject(this, intent);
            // Only refreshes counts and events; notifyUI also stops the service when both active
            // lists are empty.
            if (isEmptyStart) {
                notifyUI();
                return super.onStartCommand(intent, flags, startId);
            }

            if (startAll) {
                startAllTask();
                return super.onStartCommand(intent, flags, startId);
            }

            if (pauseAll) {
                pauseAllTask();
                return super.onStartCommand(intent, flags, startId);
            }

            addUpLoadTask(toUploadInfos);

            pauseUpLoadTask(toPauseUploadInfos);

            removeUploadTask(toRemovedUploadInfos);

            addDownLoadTask(toDownloadInfos);

            pauseDownloadTask(toPauseDownloadInfos);

            removeDownloadTask(toRemoveDownloadInfos);

            // A re-download drops the item from the finished list and zeroes finished, progress
            // and fileLength before queueing it again. Its loadStatus is set to READY, so
            // addDownLoadTask queues it.
            if (toReDownloadInfo != null) {
                // Matching uses DownloadInfo.equals, so the finished entry is removed even if
                // toReDownloadInfo is a different instance.
                if (mAlreadyDownloadList != null)
                    mAlreadyDownloadList.remove(toReDownloadInfo);
                toReDownloadInfo.finished = false;
                toReDownloadInfo.progress = 0;
                toReDownloadInfo.fileLength = 0;
                toReDownloadInfo.loadStatus = LoadStatus.READY;
                ArrayList<DownloadInfo> temp = new ArrayList<>();
                temp.add(toReDownloadInfo);
                addDownLoadTask(temp);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Leaves showDialog untouched, unlike every other command argument.
     */
    private void clear() {
        toUploadInfos = null;
        toPauseDownloadInfos = null;
        toDownloadInfos = null;
        toPauseUploadInfos = null;
        toRemovedUploadInfos = null;
        toRemoveDownloadInfos = null;
        toReDownloadInfo = null;
        startAll = false;
        pauseAll = false;
        isEmptyStart = false;
    }

    /**
     * Each item is merged into mUploadingList under the class lock, one save is requested for the
     * whole batch, and scheduling runs afterwards to start the new READY items.
     */
    private void addUpLoadTask(List<UploadInfo> uploadInfoList) {
        if (uploadInfoList == null || uploadInfoList.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (final UploadInfo toUpload : uploadInfoList) {
                // indexOf relies on UploadInfo.equals, so the incoming object can be a copy; in
                // the non-video branches the queued instance is the one updated.
                int index = mUploadingList.indexOf(toUpload);
                addToUpload(toUpload, index);
            }
            mSaveDBSubject.onNext(null);
        }
        continueUploadingTask();
    }

    /**
     * Four cases: a queued video is either resumed or compressed again; a queued file becomes
     * READY; a new video is added as COMPRESS and becomes READY when compression reports; a new
     * file is added according to its status.
     */
    private void addToUpload(final UploadInfo toUpload, int index) {
        L.d(toUpload.toString());
        L.d("index: " + index);
        //已经为待上传状态
        if (index != -1) {
            if (FileUtil.isVideo(toUpload.filePath)) {
                // A paused queued video has already been compressed, so it is resumed as READY
                // without compressing again.
                if (toUpload.loadStatus == LoadStatus.PAUSE) {
                    UploadInfo uploadInfo = mUploadingList.get(index);
                    uploadInfo.loadStatus = LoadStatus.READY;
                } else {
                    //视频需要压缩
                    toUpload.loadStatus = LoadStatus.COMPRESS;
                    // The callback finds the list entry by filePath rather than by instance, so
                    // the queued entry gets the compressed path even when toUpload is a copy.
                    CompressUtils.compressPostVideo(
                            DownloadUploadService.this,
                            toUpload.filePath,
                            new Compressor(DownloadUploadService.this),
                            new CompressUtils.CompressVideoListener() {
                                @Override
                                public void result(String inPath, String outPath) {
                                    // Stops at the first entry whose path equals the input path;
                                    // if the item was removed meanwhile, no entry matches and
                                    // nothing is started.
                                    for (UploadInfo uploadInfo : mUploadingList) {
                                        if (uploadInfo.filePath.equals(inPath)) {
                                            File video = new File(outPath);
                                            uploadInfo.filePath = outPath;
                                            uploadInfo.fileLength = video.length();
                                            uploadInfo.loadStatus = LoadStatus.READY;
                                            continueUploadingTask();
                                            break;
                                        }
                                    }
                                }
                            });
                }

            } else {
                UploadInfo uploadInfo = mUploadingList.get(index);
                uploadInfo.loadStatus = LoadStatus.READY;
            }

        } else {
            //不在上传列表，压缩视频，添加到列表
            if (FileUtil.isVideo(toUpload.filePath)) {
                // Adding it as COMPRESS before compression keeps continueUploadingTask from
                // starting it, since only READY items start, and startAllTask leaves COMPRESS
                // items alone.
                toUpload.loadStatus = LoadStatus.COMPRESS;
                mUploadingList.add(toUpload);
                CompressUtils.compressPostVideo(
                        DownloadUploadService.this,
                        toUpload.filePath,
                        new Compressor(DownloadUploadService.this),
                        new CompressUtils.CompressVideoListener() {
                            @Override
                            public void result(String inPath, String outPath) {
                                // fileLength is taken from the compressed output, so the size
                                // reported is that of the file actually uploaded. If the item was
                                // removed during compression, the object is updated but is not in
                                // the list, so it is never started.
                                File video = new File(outPath);
                                toUpload.filePath = outPath;
                                toUpload.fileLength = video.length();
                                toUpload.loadStatus = LoadStatus.READY;
                                continueUploadingTask();
                            }
                        });
            } else {
                //不在上传列表，不需要压缩
                if (toUpload.loadStatus == LoadStatus.FAIL) {
                    mUploadingList.remove(toUpload);
                    toUpload.loadStatus = LoadStatus.READY;
                    mUploadingList.add(toUpload);
                } else if (toUpload.loadStatus == LoadStatus.PAUSE) {
                    toUpload.loadStatus = LoadStatus.READY;
                    mUploadingList.add(toUpload);
                } else if (toUpload.loadStatus == LoadStatus.READY) {
                    mUploadingList.add(toUpload);
                } else if (toUpload.loadStatus == LoadStatus.WIFI_PAUSE) {
                    toUpload.loadStatus = LoadStatus.PAUSE;
                    mUploadingList.add(toUpload);
                }
            }
        }
    }

    /**
     * Works like addUpLoadTask but without compression: merges under the lock, requests one save,
     * then schedules.
     */
    private void addDownLoadTask(List<DownloadInfo> downloadInfoList) {
        if (downloadInfoList == null || downloadInfoList.size() == 0) {
            return;
        }

        synchronized (DownloadUploadService.class) {
            for (DownloadInfo toDownload : downloadInfoList) {
                int index = mDownloadingList.indexOf(toDownload);
                if (index != -1) {
                    DownloadInfo downloadInfo = mDownloadingList.get(index);
                    // The queued entry is set READY whatever its current status.
                    downloadInfo.loadStatus = LoadStatus.READY;
                } else {
                    // The checks are separate ifs, but each one moves the status to one tested
                    // earlier (FAIL to READY, PAUSE to READY, WIFI_PAUSE to PAUSE), so each item
                    // is added at most once.
                    if (toDownload.loadStatus == LoadStatus.READY) {
                        mDownloadingList.add(toDownload);
                    }
                    if (toDownload.loadStatus == LoadStatus.FAIL) {
                        mDownloadingList.remove(toDownload);
                        toDownload.loadStatus = LoadStatus.READY;
                        mDownloadingList.add(toDownload);
                    }
                    if (toDownload.loadStatus == LoadStatus.PAUSE) {
                        toDownload.loadStatus = LoadStatus.READY;
                        mDownloadingList.add(toDownload);
                    }
                    if (toDownload.loadStatus == LoadStatus.WIFI_PAUSE) {
                        toDownload.loadStatus = LoadStatus.PAUSE;
                        mDownloadingList.add(toDownload);
                    }
                }
            }
            mSaveDBSubject.onNext(null);
        }
        continueDownloadingTask();

    }

    /**
     * With both lists empty it returns before notifyUI, so no events are posted and the service is
     * not stopped there.
     */
    private void startAllTask() {
        if (mUploadingList.size() == 0 && mDownloadingList.size() == 0) {
            return;
        }

        synchronized (DownloadUploadService.class) {
            for (UploadInfo uploading : mUploadingList) {
                // COMPRESS uploads stay as they are because their compression callback sets them
                // READY itself.
                if (uploading.loadStatus != LoadStatus.COMPRESS) {
                    uploading.loadStatus = LoadStatus.READY;
                }
            }

            for (DownloadInfo downloading : mDownloadingList) {
                downloading.loadStatus = LoadStatus.READY;
            }
            mSaveDBSubject.onNext(null);
        }
        // Example: five paused uploads all become READY; continueUploadingTask starts the first
        // three, and the other two start as earlier ones complete and call continueUploadingTask
        // again.
        notifyUI();

        continueUploadingTask();
        continueDownloadingTask();
    }

    // 暂停所有任务
    private void pauseAllTask() {
        if (mUploadingList.size() == 0 && mDownloadingList.size() == 0) {
            return;
        }

        synchronized (DownloadUploadService.class) {
            for (UploadInfo uploading : mUploadingList) {
                uploading.loadStatus = LoadStatus.PAUSE;
            }
            for (DownloadInfo downloading : mDownloadingList) {
                downloading.loadStatus = LoadStatus.PAUSE;
                //移除下载
                util().downloadInteractor().cancelDownload(downloading.mDownloadTaskModel).subscribe();
            }
            mSaveDBSubject.onNext(null);
        }
        notifyUI();

        continueUploadingTask();
        continueDownloadingTask();
    }

    /**
     * 继续上传任务，检测正在上传的数量是否超标，获取等待任务，执行任务
     */
    private void continueUploadingTask() {
        synchronized (DownloadUploadService.class) {
            for (UploadInfo uploadInfo : mUploadingList) {
                if (getUploadingTaskCount() >= MAX_UPLOADING_COUNT) {
                    break;
                }
                if (uploadInfo.loadStatus == LoadStatus.READY) {
                    // Without an allowed network the item is paused and scanning stops, so each
                    // call shows at most one toast and pauses at most one item.
                    if (checkNetWork()) {
                        doUpload(uploadInfo);
                    } else {
                        util().toastor().showToast(R.string.no_wifi);
                        uploadInfo.loadStatus = LoadStatus.PAUSE;
                        notifyUI();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Counts only LOADING; READY, COMPRESS, PAUSE and FAIL items do not use a slot.
     */
    private int getUploadingTaskCount() {
        synchronized (DownloadUploadService.class) {
            int count = 0;
            for (UploadInfo uploadInfo : mUploadingList) {
                if (uploadInfo.loadStatus == LoadStatus.LOADING) {
                    count++;
                }
            }
            return count;
        }
    }

    /**
     * Same rule as getUploadingTaskCount, applied to downloads.
     */
    private int getDownloadingTaskCount() {
        synchronized (DownloadUploadService.class) {
            int count = 0;
            for (DownloadInfo downloadInfo : mDownloadingList) {
                if (downloadInfo.loadStatus == LoadStatus.LOADING) {
                    count++;
                }
            }
            return count;
        }
    }

    /**
     * Items not in the list are ignored. Scheduling runs afterwards so a READY item can take the
     * slot freed by a paused LOADING one.
     */
    private void pauseUpLoadTask(List<UploadInfo> uploadInfoList) {
        if (uploadInfoList == null || uploadInfoList.size() == 0) {
            return;
        }

        synchronized (DownloadUploadService.class) {
            for (UploadInfo toPause : uploadInfoList) {
                int index = mUploadingList.indexOf(toPause);
                if (index != -1) {
                    UploadInfo uploadInfo = mUploadingList.get(index);
                    uploadInfo.loadStatus = LoadStatus.PAUSE;
                }
            }
        }
        notifyUI();
        continueUploadingTask();
    }

    /**
     * Besides setting PAUSE, each matched download's task is cancelled through the interactor, and
     * scheduling then refills the freed slot.
     */
    private void pauseDownloadTask(List<DownloadInfo> downloadInfoList) {
        if (downloadInfoList == null || downloadInfoList.size() == 0) {
            return;
        }

        synchronized (DownloadUploadService.class) {
            for (DownloadInfo toPause : downloadInfoList) {
                int index = mDownloadingList.indexOf(toPause);
                if (index != -1) {
                    DownloadInfo downloadInfo = mDownloadingList.get(index);
                    downloadInfo.loadStatus = LoadStatus.PAUSE;
                    //移除下载
                    util().downloadInteractor().cancelDownload(downloadInfo.mDownloadTaskModel).subscribe();
                }
            }
        }
        notifyUI();
        continueDownloadingTask();
    }

    /**
     * Setting PAUSE before removal means a later error from a running upload of this item is
     * ignored by failUploadTask. notifyUI stops the service if the lists are now empty.
     */
    private void removeUploadTask(List<UploadInfo> uploadInfoList) {
        if (uploadInfoList == null || uploadInfoList.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (UploadInfo toRemoved : uploadInfoList) {
                int index = mUploadingList.indexOf(toRemoved);
                if (index != -1) {
                    UploadInfo uploadInfo = mUploadingList.get(index);
                    uploadInfo.loadStatus = LoadStatus.PAUSE;
                    mUploadingList.remove(uploadInfo);
                }

            }
        }
        notifyUI();
    }

    /**
     * Removed downloads are set PAUSE and cancelled, so their later onError leaves the status
     * alone instead of turning it into FAIL.
     */
    private void removeDownloadTask(List<DownloadInfo> downloadInfoList) {
        if (toRemoveDownloadInfos == null || toRemoveDownloadInfos.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (DownloadInfo toRemoved : downloadInfoList) {
                int index = mDownloadingList.indexOf(toRemoved);
                if (index != -1) {
                    DownloadInfo downloadInfo = mDownloadingList.get(index);
                    downloadInfo.loadStatus = LoadStatus.PAUSE;
                    // A queued item that never started has no task model to cancel.
                    if (downloadInfo.mDownloadTaskModel != null) {
                        util().downloadInteractor().cancelDownload(downloadInfo.mDownloadTaskModel).subscribe();
                    }
                    mDownloadingList.remove(downloadInfo);
                }
            }
        }
        notifyUI();
    }

    // 监听方法执行---列表移除操作
    private void onSingleUploadTaskFinished(UploadInfo uploadInfo) {
        synchronized (DownloadUploadService.class) {
            int indexing = mUploadingList.indexOf(uploadInfo);
            if (indexing != -1) {
                UploadInfo uploadInfo1 = mUploadingList.get(indexing);
                mUploadingList.remove(uploadInfo1);
            }

            int indexed = mAlreadyUploadList.indexOf(uploadInfo);
            if (indexed == -1) {
                Date curDate = new Date(System.currentTimeMillis());
                uploadInfo.finishTime = DateUtil.getStr(curDate);
                uploadInfo.finished = true;
                uploadInfo.checked = false;
                mAlreadyUploadList.add(0, uploadInfo);
            }
            L.d("xxx count: " + mUploadingList.size());

            FinishUploadEvent event = new FinishUploadEvent();
            event.mUploadInfo = uploadInfo;
            MDEventBus.getBus().post(event);
            UpdateFinishUploadEvent event1 = new UpdateFinishUploadEvent();
            event1.mUploadInfos = mAlreadyUploadList;
            MDEventBus.getBus().post(event1);
            notifyUI();
            mSaveDBSubject.onNext(null);
        }
    }

    /**
     * Same as the upload version, except that DONE is set here, and only when the item is newly
     * added to the finished list.
     */
    private void onSingleDownloadTaskFinished(DownloadInfo downloadInfo) {
        synchronized (DownloadUploadService.class) {
            int indexing = mDownloadingList.indexOf(downloadInfo);
            if (indexing != -1) {
                DownloadInfo downloadInfo1 = mDownloadingList.get(indexing);
                mDownloadingList.remove(downloadInfo1);
            }

            int indexed = mAlreadyDownloadList.indexOf(downloadInfo);
            if (indexed == -1) {
                Date curDate = new Date(System.currentTimeMillis());
                downloadInfo.finishTime = DateUtil.getStr(curDate);
                downloadInfo.finished = true;
                downloadInfo.checked = false;
                downloadInfo.loadStatus = LoadStatus.DONE;
                mAlreadyDownloadList.add(0, downloadInfo);
            }
            FinishDownloadEvent event = new FinishDownloadEvent();
            event.mDownloadInfo = downloadInfo;
            MDEventBus.getBus().post(event);
            UpdateFinishDownloadEvent event1 = new UpdateFinishDownloadEvent();
            event1.mDownloadInfos = mAlreadyDownloadList;
            MDEventBus.getBus().post(event1);
            notifyUI();
            mSaveDBSubject.onNext(null);
        }
    }

    /**
     * Does not start another upload; a FAIL item is no longer LOADING, so it simply stops counting
     * toward the cap.
     */
    private void failUploadTask(UploadInfo uploadInfo, @Nullable String msg) {
        synchronized (DownloadUploadService.class) {
            if (uploadInfo != null) {
                // 暂停的任务不需要继续处理
                boolean validStatus = uploadInfo.loadStatus != LoadStatus.PAUSE;
                if (validStatus) {
                    uploadInfo.loadStatus = LoadStatus.FAIL;
                    uploadInfo.checked = false;
                    if (!TextUtils.isEmpty(msg)) {
                        util().toastor().showToast(msg);
                    }
                    notifyUI();
                }
            }
        }
    }

    /**
     * LOADING is set under the lock before subscribing, so the next cap check in
     * continueUploadingTask already counts this item. onNext only refreshes the UI, and
     * onCompleted marks DONE, files the item and starts the next one.
     */
    private void doUpload(final UploadInfo uploadInfo) {
        synchronized (DownloadUploadService.class) {
            uploadInfo.loadStatus = LoadStatus.LOADING;
            L.d("uploadFilePath: " + uploadInfo.filePath);
            notifyUI();
            Observable.create(new UploadOnSubscribe(uploadInfo, util(), mPresenter))
                    .compose(RxUtil.applyAsySchedulers())
                    .subscribe(new Subscriber<UploadInfo>() {
                        @Override
                        public void onCompleted() {
                            uploadInfo.loadStatus = LoadStatus.DONE;
                            onSingleUploadTaskFinished(uploadInfo);
                            continueUploadingTask();
                        }

                        @Override
                        public void onError(Throwable e) {
                            L.d("onError-in doUpload");
                            failUploadTask(uploadInfo, e.getMessage());
                        }

                        @Override
                        public void onNext(UploadInfo uploadInfo) {
                            notifyUI();
                        }
                    });
        }
    }

    /**
     * Unlike uploads, a network or storage refusal leaves the item READY and the scan goes on, so
     * each READY item can raise its own toast. Such items are retried on the next call.
     */
    private void continueDownloadingTask() {
        synchronized (DownloadUploadService.class) {
            for (DownloadInfo downloadInfo : mDownloadingList) {
                if (getDownloadingTaskCount() >= MAX_DOWNLOADING_COUNT) {
                    break;
                }
                if (downloadInfo.loadStatus == LoadStatus.READY) {
                    if (checkNetWork()) {
                        // A fileLength of 0, as set by a re-download, passes whenever any space is
                        // reported.
                        if (downloadInfo.fileLength < SystemUtil.getAvailableExternalStorageSize(0)) {
                            doDownload(downloadInfo);
                        } else {
                            util().toastor().showToast(R.string.phone_ram_not_enough);
                        }
                    } else {
                        util().toastor().showToast(R.string.no_wifi);
                    }
                }
            }
        }
    }

    /**
     * The target is the download directory plus "/" plus the item name, and overwriteFile is
     * false. LOADING is set first so that the cap check counts this item even while the task is
     * being built.
     */
    private void doDownload(final DownloadInfo downloadInfo) {
        synchronized (DownloadUploadService.class) {
            downloadInfo.loadStatus = LoadStatus.LOADING;
            notifyUI();

            // An existing task model is reused, so resuming a paused download continues the same
            // task. If the download directory cannot be resolved, the item is marked FAIL
            // instead.
            if (downloadInfo.mDownloadTaskModel == null) {
                DownloadTaskModel.Builder builder = new DownloadTaskModel.Builder();
                try {
                    builder = new DownloadTaskModel.Builder()
                            .url(downloadInfo.url)
                            .fileSize(downloadInfo.fileLength)
                            .filePath(FileUtil.getDownloadDir() + "/" + downloadInfo.name)
                            .overwriteFile(false);
                } catch (IOException e) {
                    e.printStackTrace();
                    downloadInfo.loadStatus = LoadStatus.FAIL;
                    notifyUI();
                    return;
                }
                downloadInfo.mDownloadTaskModel = builder.build();
            }
            // throttleWithTimeout acts as a debounce: a progress update is passed on only after
            // 100 ms with no newer one. This limits UI refreshes during fast progress.
            util().downloadInteractor().download(downloadInfo.mDownloadTaskModel)
                    .throttleWithTimeout(100, TimeUnit.MILLISECONDS)
                    .compose(RxUtil.applyAsySchedulers())
                    .subscribe(new Subscriber<DownloadTaskModel>() {
                        @Override
                        public void onCompleted() {
                            // Completion counts as success only when the task status field equals
                            // 0; for any other value nothing here changes the item.
                            if (downloadInfo.mDownloadTaskModel.getTaskStatus().status == 0) {
                                try {
                                    // If the directory lookup throws here, filePath keeps its old
                                    // value but the item is still filed as finished.
                                    downloadInfo.filePath = FileUtil.getDownloadDir() + "/" + downloadInfo.name;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                onSingleDownloadTaskFinished(downloadInfo);
                                continueDownloadingTask();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only a LOADING item becomes FAIL; paused or removed items were set
                            // PAUSE before their cancel, so a cancel does not show as a failure.
                            // Scheduling then fills the freed slot.
                            synchronized (DownloadUploadService.class) {
                                if (downloadInfo.loadStatus == LoadStatus.LOADING) {
                                    downloadInfo.loadStatus = LoadStatus.FAIL;
                                }
                            }
                            notifyUI();
                            continueDownloadingTask();
                        }

                        @Override
                        public void onNext(DownloadTaskModel downloadTaskModel) {
                            // progress/length as a float fraction: 2,500,000 of 10,000,000 bytes
                            // gives 0.25. A zero-progress update is skipped. The latest task model
                            // is kept, so a resume reuses its state.
                            if (downloadTaskModel.getTaskStatus().progress != 0) {
                                L.d("file length progress: " + downloadTaskModel.getTaskStatus().progress);
                                downloadInfo.progress = (downloadTaskModel.getTaskStatus().progress * 1f) / (downloadTaskModel.getTaskStatus().length * 1f);
                                downloadInfo.mDownloadTaskModel = downloadTaskModel;
                                L.d("percent progress: " + downloadInfo.progress);
                                notifyUI();
                            }
                        }
                    });
        }
    }

    /**
     * Example: two LOADING uploads, one paused upload and one READY download give a badge count of
     * 3 and a total of 4. A total of 0 stops the foreground state and the service, but both events
     * are still posted, so the UI sees the empty lists.
     */
    private void notifyUI() {
        synchronized (DownloadUploadService.class) {
            int count = 0;
            if (mUploadingList != null) {
                for (UploadInfo uploadInfo : mUploadingList) {
                    if (uploadInfo.loadStatus == LoadStatus.LOADING || uploadInfo.loadStatus == LoadStatus.READY) {
                        count++;
                    }
                }
            }

            if (mDownloadingList != null) {
                for (DownloadInfo downloadInfo : mDownloadingList) {
                    if (downloadInfo.loadStatus == LoadStatus.LOADING || downloadInfo.loadStatus == LoadStatus.READY) {
                        count++;
                    }
                }
            }
            sOnProgressCount = count;

            int total = 0;
            if (mDownloadingList != null) {
                total += mDownloadingList.size();
            }

            if (mUploadingList != null) {
                total += mUploadingList.size();
            }

            if (total == 0) {
                L.d("xxxx: ", "stopForeGround()");
                stopForeground(true);
                stopSelf();
            }

            NotifyBadgeEvent event = new NotifyBadgeEvent();
            event.count = sOnProgressCount;
            MDEventBus.getBus().post(event);

            UpdateTransmissionEvent transmissionEvent = new UpdateTransmissionEvent();
            transmissionEvent.mDownloadInfos = mDownloadingList;
            transmissionEvent.mUploadInfos = mUploadingList;
            MDEventBus.getBus().post(transmissionEvent);
        }
    }

    /**
     * True on an active Wi-Fi connection, or when the "knowledge_center_only_wifi" preference is
     * false, which is also its default. So other networks are used unless the user enabled that
     * preference.
     */
    private boolean checkNetWork() {
        return NetworkUtil.isActiveWifiConnected(LorbedorApp.getContext())
                || !util().preferenceManager().get("knowledge_center_only_wifi", false);
    }

    /**
     * Runs on the executor thread; holding the class lock keeps list changes made under that lock
     * from interleaving with the save.
     */
    public void saveDataToDb() {
        synchronized (DownloadUploadService.class) {
            mPresenter.save(mDownloadingList, mUploadingList, mAlreadyUploadList, mAlreadyDownloadList);
        }
    }

    /**
     * Downloading items are read first and uploading items inside that callback, so both
     * interrupted counts are final when the dialog decision is made. The finished lists are read
     * in separate subscriptions that are not ordered against this chain.
     */
    public void loadDataFromDb() {
        mPresenter.getDownloadingInfoList().
                compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<DownloadInfo>>() {
                    @Override
                    public void onNext(List<DownloadInfo> files) {
                        mDownloadingNum = 0;
                        if (files != null && files.size() > 0) {
                            for (DownloadInfo downloadInfo : files) {
                                boolean contain = mDownloadingList.contains(downloadInfo);
                                if (!contain) {
                                    // No transfer survives a restart, so restored READY or LOADING
                                    // items become PAUSE and are counted for the dialog; items
                                    // already in memory are skipped.
                                    if (downloadInfo.loadStatus == LoadStatus.LOADING || downloadInfo.loadStatus == LoadStatus.READY) {
                                        downloadInfo.loadStatus = LoadStatus.PAUSE;
                                        mDownloadingNum++;
                                    }
                                    mDownloadingList.add(downloadInfo);
                                    // The whole list is written back after each restored item, so
                                    // the stored statuses match the PAUSE values.
                                    mPresenter.updateDownloadingInfoList(mDownloadingList);
                                }
                            }
                        }
                        mPresenter.getUploadingInfoList()
                                .compose(RxUtil.applyAsySchedulers())
                                .subscribe(new SimpleSubscriber<List<UploadInfo>>() {
                                    @Override
                                    public void onNext(List<UploadInfo> files) {
                                        mUploadingNum = 0;
                                        if (files != null && files.size() > 0) {
                                            for (UploadInfo uploadInfo : files) {
                                                // Items already in the finished list or already
                                                // queued are not added to mUploadingList.
                                                boolean contain = mAlreadyUploadList.contains(uploadInfo);
                                                if (!contain) {
                                                    if (uploadInfo.loadStatus == LoadStatus.LOADING || uploadInfo.loadStatus == LoadStatus.READY) {
                                                        uploadInfo.loadStatus = LoadStatus.PAUSE;
                                                        mUploadingNum++;
                                                    }
                                                    if (!mUploadingList.contains(uploadInfo)) {
                                                        mUploadingList.add(uploadInfo);
                                                        mPresenter.updateUploadingInfoList(mUploadingList);
                                                    }
                                                }
                                            }
                                        }
                                        // Example: one interrupted upload and two interrupted
                                        // downloads post ShowDownDialogEvent(1, 2), but only when
                                        // showDialog is true.
                                        if (showDialog && mUploadingNum + mDownloadingNum > 0) {
                                            MDEventBus.getBus().post(new ShowDownDialogEvent(mUploadingNum, mDownloadingNum));
                                        }
                                    }
                                });
                    }
                });

        mPresenter.getDownloadedInfoList().compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<DownloadInfo>>() {
                    @Override
                    public void onNext(List<DownloadInfo> files) {
                        if (files != null && files.size() != 0) {
                            for (DownloadInfo downloadInfo : files) {
                                boolean contain = mAlreadyDownloadList.contains(downloadInfo);
                                if (!contain) {
                                    mAlreadyDownloadList.add(downloadInfo);
                                }
                            }
                        }
                    }
                });

        mPresenter.getUploadedInfoList().compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<UploadInfo>>() {
                    @Override
                    public void onNext(List<UploadInfo> files) {
                        if (files != null && files.size() != 0) {
                            for (UploadInfo uploadInfo : files) {
                                boolean contain = mAlreadyUploadList.contains(uploadInfo);
                                if (!contain) {
                                    mAlreadyUploadList.add(uploadInfo);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After an empty start no save is requested, since that command changes no item.
        if (!isEmptyStart) {
            mSaveDBSubject.onNext(null);
        }
        mSaveDBSubject.onCompleted();
        notifyUI();
        L.d("xxxx: ", "onDestroy()");
        // shutdown lets saves already queued run but accepts no new work, so it comes after the
        // last save request.
        mExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        L.d("onError-in onTaskRemoved");
        if (!isEmptyStart) {
            mSaveDBSubject.onNext(null);
        }

        super.onTaskRemoved(rootIntent);
    }
}

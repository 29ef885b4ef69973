/*
 * Uploads a chat message's file through the Qiniu upload manager as a job-queue job and then
 * queues a SendMessageJob to send the message itself. Progress from each upload emission is
 * written into the shared SessionMsgEntity and saved, and the first successful result ends the
 * upload. Network or Qiniu errors cancel the jobs tagged with the message's autoId and add a new
 * job whose delay grows with entity.retryCount. Other errors mark a message that is still sending
 * as failed. Each job carries the tags TAG and entity.autoId, and the cancel call depends on them.
 */
package com.lorbedor.presentation.util.socket;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.CancelResult;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.TagConstraint;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuException;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.dalteza.utils.FileUtil;

import java.net.UnknownHostException;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class FileUploadJob extends Job {

    /**
     * This value serves both as the retry limit and as the limit passed to
     * createExponentialBackoff.
     */
    private final int limitCount = 10000;
    /**
     * The base delay in ms: it is the fixed delay before a re-run after a thrown error, and the
     * step per retry for jobs added again after a network error.
     */
    private final long DEFAULT_RETRY_TIME = 1000;

    public static final int PRIORITY = 1;
    public static final String TAG = "uploadFile";
    private SessionMsgEntity entity;
    private SocketManagerImpl mSocketManager;
    private boolean hasRefer;
    private String msgid;

    public FileUploadJob(SessionMsgEntity entity, SocketManagerImpl socketManager, boolean hasRefer, String msgid) {
        super(new Params(PRIORITY)
                .requireNetwork()
                .addTags(TAG, entity.autoId));
        this.entity = entity;
        mSocketManager = socketManager;
        this.hasRefer = hasRefer;
        this.msgid = msgid;
    }

    /**
     * Same as the first constructor but with an initial delay. onRun's error path uses it when it
     * adds the job again.
     */
    public FileUploadJob(SessionMsgEntity entity, SocketManagerImpl socketManager, boolean hasRefer, String msgid, long delayInMs) {
        super(new Params(PRIORITY)
                .requireNetwork()
                .delayInMs(delayInMs)
                .addTags(TAG, entity.autoId));
        this.entity = entity;
        mSocketManager = socketManager;
        this.hasRefer = hasRefer;
        this.msgid = msgid;
    }

    /**
     * A type 7 message with zero video width is compressed first. The listener sets the width to 1
     * and swaps in the output path, so once it has run, a new job for the same entity skips this
     * branch.
     */
    @Override
    public void onAdded() {
        //当视频宽高等于0时候
        if (entity.type == 7 && entity.msg.fileEntity.videoWidth == 0) {
            CompressUtils.compressPostVideo(entity.msg.fileEntity.url, mSocketManager.getContext(), new CompressUtils.CompressVideoListener() {
                @Override
                public void result(String inPath, String outPath) {
                    entity.msg.fileEntity.videoWidth = 1;
                    entity.msg.fileEntity.url = outPath;
                }
            });
        }
    }

    @Override
    public void onRun() throws Throwable {
        // Upload errors arrive in this subscriber's onError instead of being thrown from onRun.
        uploadFile().subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
            @Override
            public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                // Sending is a separate job on the send-message manager. It is queued at most
                // once, because uploadFile passes on only one successful result.
                LorbedorApp.getInstance().getSendMessageManager().addJobInBackground(new SendMessageJob(entity, hasRefer, msgid, mSocketManager));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                if (e instanceof UnknownHostException || e instanceof QiNiuException) {
                    // Progress is reset to 0 and announced before this message's jobs are
                    // replaced.
                    entity.msg.fileEntity.percent = 0;
                    MDEventBus.getBus().post(new EventChatMessageUploadProgressUpdated(entity));
                    entity.retryCount++;
                    // 如果没有网络则停止job
                    LorbedorApp.getInstance().getUploadFileManager().cancelJobsInBackground(new CancelResult.AsyncCancelCallback() {
                        @Override
                        public void onCancelled(CancelResult cancelResult) {
                            MDEventBus.getBus().post(new EventMessageStatusChanged(entity));
                            LorbedorApp.getInstance().getUploadFileManager().addJobInBackground(new FileUploadJob(entity, mSocketManager, hasRefer, msgid, DEFAULT_RETRY_TIME * entity.retryCount));
                        }
                    }, TagConstraint.ANY, entity.autoId);
                } else {
                    // Any other error is final: only a message still at status -1 moves to -2, and
                    // it is then saved and announced.
                    if (entity.sendStatus == -1) {
                        entity.sendStatus = -2;
                        mSocketManager.saveAndNotify(entity, SocketManagerImpl.NotifyType.STATUS_CHANGED, false, false);
                    }
                }
            }
        });
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        makeMessageToFailStatus();
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        entity.retryCount++;
        RetryConstraint retryConstraint = RetryConstraint.createExponentialBackoff(limitCount, DEFAULT_RETRY_TIME);
        retryConstraint.setNewDelayInMs(DEFAULT_RETRY_TIME);
        return retryConstraint;
    }

    @Override
    protected int getRetryLimit() {
        return limitCount;
    }

    /**
     * Maps the message type to an upload type: 3 becomes 6, 2 becomes 4, and every other type,
     * including 7, becomes 5.
     */
    private Observable uploadFile() {
        int uploadType;
        if (entity.type == 3) {
            uploadType = 6;
        } else if (entity.type == 2) {
            uploadType = 4;
        } else {
            uploadType = 5;
        }
        return mSocketManager.mQiNiuUploadManager.upload(new QiNiuUploadInfo(entity.msg.fileEntity.url, uploadType, entity.msg.fileEntity.isOriginFile), null)
                .doOnNext(new Action1<QiNiuUploadResult>() {
                    @Override
                    public void call(QiNiuUploadResult result) {
                        entity.msg.fileEntity.percent = result.percent;
                        entity.msg.fileEntity.key = result.key;
                        entity.msg.fileEntity.size = result.size;
                        entity.msg.fileEntity.ft = result.ft;
                        entity.msg.fileEntity.hash = result.hash;
                        // The display name keeps its base name and takes the extension of the
                        // returned key.
                        entity.msg.fileEntity.name = FileUtil.getFileNameWithoutExtension(entity.msg.fileEntity.name) + "." + FileUtil.getFileExt(result.key);
                        mSocketManager.saveUploadProgress(entity);
                    }
                }).filter(new Func1<QiNiuUploadResult, Boolean>() {
                    @Override
                    public Boolean call(QiNiuUploadResult qiNiuUploadResult) {
                        return qiNiuUploadResult.success;
                    }
                }).take(1);
    }

    /**
     * setting message fail
     */
    private void makeMessageToFailStatus() {
        // The app-level isInitiativeCancelJobManager flag must be set, so cancelling a job does
        // not on its own turn the message into a failure.
        if (entity.sendStatus == -1 && LorbedorApp.getInstance().isInitiativeCancelJobManager()) {
            //如果是正在发送中，那么设置为发送失败
            entity.sendStatus = -2;
            mSocketManager.saveAndNotify(entity, SocketManagerImpl.NotifyType.STATUS_CHANGED, false, false);
        }
    }
}

package com.lorbedor.presentation.util.socket;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Sends one stored chat message over the socket, retrying while the socket is not connected or
 * the server does not acknowledge it. It is tagged with the message autoId so all jobs of one
 * message can be cancelled together, and grouped by its session, so that a chat's messages go
 * out one after another in the order they were sent (a retry holds back the ones after it).
 */
public class SendMessageJob extends Job {

    public static final int PRIORITY = 1;
    public static final String TAG = "sendMessage";
    private static final int RETRY_LIMIT = 20;
    private static final long RETRY_DELAY_MS = 2000;
    private static final long ACK_TIMEOUT_SECONDS = 30;

    private final SessionMsgEntity mEntity;
    private final boolean mHasRefer;
    private final String mMsgId;
    private final SocketManagerImpl mSocketManager;

    public SendMessageJob(SessionMsgEntity entity, boolean hasRefer, String msgid, SocketManagerImpl socketManager) {
        super(new Params(PRIORITY).groupBy(entity.sessionId).addTags(TAG, entity.autoId));
        mEntity = entity;
        mHasRefer = hasRefer;
        mMsgId = msgid;
        mSocketManager = socketManager;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        if (!mSocketManager.isConnected()) {
            mSocketManager.connect(false);
            throw new IllegalStateException("chat socket not connected");
        }
        CountDownLatch received = new CountDownLatch(1);
        if (!mSocketManager.sendNow(mEntity, mHasRefer, mMsgId, received)) {
            throw new IllegalStateException("chat message not sent");
        }
        // sent, and its session reloaded, once the server has it (a new chat's session is listed)
        if (!received.await(ACK_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            throw new IllegalStateException("chat message not acknowledged");
        }
        mEntity.sendStatus = SocketManagerImpl.SEND_STATUS_SENT;
        mSocketManager.saveAndNotify(mEntity, SocketManagerImpl.NotifyType.STATUS_CHANGED, true, false);
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        mEntity.sendStatus = SocketManagerImpl.SEND_STATUS_FAILED;
        mSocketManager.saveAndNotify(mEntity, SocketManagerImpl.NotifyType.STATUS_CHANGED, true, false);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        RetryConstraint retry = RetryConstraint.createExponentialBackoff(runCount, RETRY_DELAY_MS);
        retry.setApplyNewDelayToGroup(true);
        return retry;
    }

    @Override
    protected int getRetryLimit() {
        return RETRY_LIMIT;
    }
}

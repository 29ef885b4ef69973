/*
 * Adapts one callback-based Qiniu upload into an Rx stream: subscribing registers a progress
 * handler and a completion handler on the builder, then starts the upload. Both handlers update
 * and emit the same QiNiuUploadResult instance, so every onNext carries that one mutable object.
 * On success, values parsed from the server response are written into both the result and the
 * caller's QiNiuUploadInfo before the final emission and onCompleted. An error in the response
 * info ends the stream with QiNiuException. Callbacks that arrive after unsubscribe are ignored.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class QiNiuOnSubscribe  implements Observable.OnSubscribe<QiNiuUploadResult> {
    UploadManagerBuilder mUploadManagerBuilder;
    QiNiuUploadInfo mQiNiuUploadInfo;
    /**
     * Shared by both handlers and reused across emissions, so a subscriber holding an earlier
     * emission sees later changes to it.
     */
    QiNiuUploadResult mResult = new QiNiuUploadResult();

    private static final String KEY_CHAT_HASH = "hash";
    private static final String KEY_CHAT_FILE_SIZE = "size";
    private static final String KEY_CHAT_FT = "ft";
    private static final String KEY_NORMAL_FILE_SIZE = "fsize";

    public QiNiuOnSubscribe(UploadManagerBuilder uploadManagerBuilder, QiNiuUploadInfo qiNiuUploadInfo) {
        mUploadManagerBuilder = uploadManagerBuilder;
        mQiNiuUploadInfo = qiNiuUploadInfo;
    }
    @Override
    public void call(final Subscriber<? super QiNiuUploadResult> subscriber) {
        UpCompletionHandler completionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (!subscriber.isUnsubscribed()){
                    if (TextUtils.isEmpty(info.error)){
                        // The response field holding the size depends on the upload type: 0 to 3
                        // and 7 read fsize, 4 to 6 read size plus hash and ft, and any other type
                        // leaves size, hash and ft untouched.
                        switch (mQiNiuUploadInfo.uploadType){
                            //先将response 中size 截出来
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 7:
                                if (mQiNiuUploadInfo != null && response != null) {
                                    // optLong yields 0 when the field is absent, so a missing size
                                    // is stored as 0.
                                    mQiNiuUploadInfo.size = response.optLong(KEY_NORMAL_FILE_SIZE);
                                }
                                if (response != null) {
                                    mResult.size = response.optLong(KEY_NORMAL_FILE_SIZE);
                                }
                                break;
                            case 4:
                            case 5:
                            case 6:
                                if (mQiNiuUploadInfo != null && response != null) {
                                    mQiNiuUploadInfo.size = response.optLong(KEY_CHAT_FILE_SIZE);
                                }
                                if (response != null) {
                                    mResult.size = response.optLong(KEY_CHAT_FILE_SIZE);
                                    mResult.hash = response.optString(KEY_CHAT_HASH);
                                    mResult.ft = response.optInt(KEY_CHAT_FT);
                                }
                                break;
                        }
                        if (mQiNiuUploadInfo != null) {
                            mQiNiuUploadInfo.key = key;
                            // result comes from the response info's own status, separate from the
                            // empty-error check above.
                            mQiNiuUploadInfo.result = info.isOK();
                        }
                        // Percent is set to 1 so the last emission reports completion even if
                        // progress callbacks never reached it.
                        mResult.percent = 1;
                        mResult.success = true;
                        subscriber.onNext(mResult);
                        subscriber.onCompleted();

                    } else {
                        subscriber.onError(new QiNiuException(info.error));
                    }
                }
            }
        };
        UpProgressHandler progressHandler = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                if (!subscriber.isUnsubscribed()){
                    mResult.key = key;
                    mResult.percent = percent;
                    subscriber.onNext(mResult);
                }
            }
        };
        // build starts the upload, so the handlers must be attached before it; build passes them
        // to the upload manager.
        mUploadManagerBuilder.completeHandle(completionHandler)
                .progressHandle(progressHandler).build();
    }


}

/*
 * Holds the parameters of one Qiniu upload and starts it through a single process-wide
 * UploadManager. Callers create a builder per upload, attach the completion and progress handlers,
 * then call build, which issues the put call. The shared manager is created lazily with a
 * file-based recorder under the app's files directory that keeps upload records on disk. When an
 * upload host is configured, the manager is pointed at that host.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.app.Application;

import com.dalteza.assist.L;
import com.lorbedor.data.net.common.NetConstant;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.File;
import java.io.IOException;

public class UploadManagerBuilder {
    private static volatile UploadManager sUploadManagerInstance = null;
    private static final String TAG = UploadManagerBuilder.class.getSimpleName();
    private String mFilePath;
    private String mToken;
    private String mTargetPath;
    private UpProgressHandler mProgressHandler;
    private UpCompletionHandler mCompletionHandler;
    private Application mApplication;
    private UpCancellationSignal mUpCancellationSignal;

    public UploadManagerBuilder(Application application, String filePath, String token, String targetPath, UpCancellationSignal upCancellationSignal) {
        mApplication = application;
        mFilePath = filePath;
        mToken = token;
        mTargetPath = targetPath;
        mUpCancellationSignal = upCancellationSignal;
    }

    /**
     * Double-checked lazy creation: the volatile field is tested again inside the lock so
     * concurrent first calls build only one manager. If creating the recorder throws IOException,
     * the error is logged, null is returned and the next call tries again.
     */
    public static UploadManager getUploaderInstance(Application app) {
        if (sUploadManagerInstance == null) {
            synchronized (UploadManager.class) {
                if (sUploadManagerInstance != null) {
                    return sUploadManagerInstance;
                }
                String recorderDir = app.getFilesDir() + "/LorbedorUpload";
                try {
                    FileRecorder recorder = new FileRecorder(recorderDir);
                    KeyGenerator keyGenerator = new KeyGenerator() {
                        @Override
                        public String gen(String key, File file) {
                            // Record entries are keyed by the first ten characters of the upload
                            // key plus the file's absolute path, so the same file uploaded under a
                            // different key prefix gets a separate record.
                            String path = key.substring(0, 10) + "_" + file.getAbsolutePath();
                            return path;
                        }
                    };
                    Configuration.Builder configuration = new Configuration.Builder().recorder(recorder, keyGenerator);
                    if (NetConstant.UPLOAD != null) {
                        // the upload host that the "upload" setting names; the SDK's own log stays local
                        configuration.zone(new FixedZone(new String[]{NetConstant.UPLOAD.replaceFirst("^https?://", "")}))
                                .useHttps(NetConstant.UPLOAD.startsWith("https://"));
                        com.qiniu.android.collect.Config.isUpload = false;
                    }
                    sUploadManagerInstance = new UploadManager(configuration.build());

                } catch (IOException e) {
                    L.e(TAG, "创建七牛上传服务失败: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return sUploadManagerInstance;
    }

    public UploadManagerBuilder completeHandle(UpCompletionHandler completionHandler) {
        mCompletionHandler = completionHandler;
        return this;
    }

    public UploadManagerBuilder progressHandle(UpProgressHandler progressHandler) {
        mProgressHandler = progressHandler;
        return this;

    }


    /**
     * Every builder shares one manager; the options carry this upload's progress handler and
     * cancellation signal, and the result arrives through the completion handler.
     */
    public void build() {
        UploadManager uploadManager = getUploaderInstance(mApplication);
        uploadManager.put(mFilePath, mTargetPath, mToken, mCompletionHandler,
                new UploadOptions(null, null, false, mProgressHandler, mUpCancellationSignal));
    }


}

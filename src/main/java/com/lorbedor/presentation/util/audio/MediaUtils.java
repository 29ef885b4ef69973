/*
 * Drives camera preview and video recording through the android.hardware.Camera and MediaRecorder
 * APIs on a SurfaceView. Callers first set the target directory and name, the surface, the maximum
 * duration and the orientation. They then call startPreView to open the camera and pick a video
 * size, then record(), and then one of the stop methods. record() unlocks the camera for the
 * recorder, and releaseRecorder() locks it again afterwards. When the surface is destroyed, both
 * recording and preview are torn down.
 */
package com.lorbedor.presentation.util.audio;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dalteza.assist.L;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Records video from the camera into a file, with a preview on a SurfaceView.
 */
public class MediaUtils implements SurfaceHolder.Callback {

    /**
     * Told when the recorder has really started.
     */
    public interface OnRecordStartListener {
        void onRecordStart();
    }

    private final Activity mActivity;
    private int mRecorderType;
    private File mTargetDir;
    private String mTargetName;
    private File mTargetFile;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private int mMaxDuration;
    private int mScreenOrientation;
    private OnRecordStartListener mOnRecordStartListener;
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private Camera.Size mVideoSize;
    /**
     * Starts on the back camera; switchCamera() toggles between back and front.
     */
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * True only between a successful MediaRecorder.start() and releaseRecorder(); it blocks
     * record() and switchCamera() while recording.
     */
    private boolean mIsRecording;

    public MediaUtils(Activity activity) {
        mActivity = activity;
    }

    public void setRecorderType(int type) {
        mRecorderType = type;
    }

    public void setTargetDir(File dir) {
        mTargetDir = dir;
    }

    public void setTargetName(String name) {
        mTargetName = name;
    }

    public String getTargetFilePath() {
        // Before the first record(), the path is built from the directory and name, and
        // String.valueOf turns a null name into "null" rather than failing. Afterwards it is the
        // file of the last recording, even if the directory or name has changed since.
        return mTargetFile == null ? new File(mTargetDir, String.valueOf(mTargetName)).getPath() : mTargetFile.getPath();
    }

    public void setSurfaceView(SurfaceView view) {
        mSurfaceView = view;
        mSurfaceHolder = view.getHolder();
        // Registering this object means surfaceDestroyed stops recording and releases the camera
        // when the surface goes away.
        mSurfaceHolder.addCallback(this);
    }

    public SurfaceHolder getSurfaceHolder() {
        return mSurfaceHolder;
    }

    public void setMaxDuration(int maxDuration) {
        mMaxDuration = maxDuration;
    }

    public void setScreenOrention(int orientation) {
        mScreenOrientation = orientation;
    }

    public void setOnRecordStartListener(OnRecordStartListener listener) {
        mOnRecordStartListener = listener;
    }

    public Camera.Size getVideSize() {
        return mVideoSize;
    }

    public void startPreView(SurfaceHolder holder) {
        if (mCamera == null) {
            try {
                // An already open camera is reused. If opening throws because the camera is busy
                // or unavailable, no preview is started.
                mCamera = Camera.open(mCameraId);
            } catch (RuntimeException e) {
                L.e("camera open failed", e);
                return;
            }
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            // getSupportedVideoSizes returns null on devices whose video sizes match their preview
            // sizes, hence the fallback.
            List<Camera.Size> sizes = parameters.getSupportedVideoSizes();
            if (sizes == null) {
                sizes = parameters.getSupportedPreviewSizes();
            }
            mVideoSize = pickSize(sizes);
            // The display rotation is fixed at 90 degrees, independent of mScreenOrientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            L.e("camera preview failed", e);
        }
    }

    public void stopCameraPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void switchCamera() {
        if (mIsRecording) {
            return;
        }
        stopCameraPreview();
        // Flips the camera id; startPreView then opens the other camera and picks a size for it.
        mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        startPreView(mSurfaceHolder);
    }

    public void record() {
        if (mIsRecording || mCamera == null) {
            return;
        }
        // The file is fixed when recording starts, so getTargetFilePath and stopRecordUnSave refer
        // to this recording.
        mTargetFile = new File(mTargetDir, mTargetName);
        mMediaRecorder = new MediaRecorder();
        // The camera must be unlocked before setCamera so the recorder can use it; releaseRecorder
        // locks it again.
        mCamera.unlock();
        mMediaRecorder.setCamera(mCamera);
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        // The QUALITY_HIGH profile keeps its settings but takes the chosen size; the sources must
        // be set before setProfile, and setProfile before setOutputFile.
        CamcorderProfile profile = CamcorderProfile.get(mCameraId, CamcorderProfile.QUALITY_HIGH);
        if (mVideoSize != null) {
            profile.videoFrameWidth = mVideoSize.width;
            profile.videoFrameHeight = mVideoSize.height;
        }
        mMediaRecorder.setProfile(profile);
        // The back camera uses (90 + orientation) % 360, so 90 + 270 = 360 gives 0. The front
        // camera adds 270 instead, so 270 + 90 = 360 gives 0.
        mMediaRecorder.setOrientationHint(mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (270 + mScreenOrientation) % 360 : (90 + mScreenOrientation) % 360);
        // Zero or a negative value leaves the recording length unlimited.
        if (mMaxDuration > 0) {
            mMediaRecorder.setMaxDuration(mMaxDuration);
        }
        mMediaRecorder.setOutputFile(mTargetFile.getPath());
        mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            mIsRecording = true;
            if (mOnRecordStartListener != null) {
                mOnRecordStartListener.onRecordStart();
            }
        } catch (IOException | RuntimeException e) {
            L.e("record failed", e);
            releaseRecorder();
        }
    }

    /**
     * Stops recording and keeps the file.
     */
    public void stopRecordSave() {
        stopRecord();
    }

    /**
     * Stops recording and deletes the file.
     */
    public void stopRecordUnSave() {
        stopRecord();
        // Deletes the last recording's target file, which may exist even if start failed.
        if (mTargetFile != null && mTargetFile.exists()) {
            mTargetFile.delete();
        }
    }

    private void stopRecord() {
        // stop() is called only after a successful start. MediaRecorder.stop throws a
        // RuntimeException when no valid data was recorded, for example when stopped right after
        // starting; the error is only logged.
        if (mIsRecording && mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                L.e("stop record failed", e);
            }
        }
        releaseRecorder();
    }

    private void releaseRecorder() {
        mIsRecording = false;
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mCamera != null) {
            // Runs after every recorder teardown, including a failed start, so the camera is
            // locked back to this object.
            mCamera.lock();
        }
    }

    /**
     * Chooses the widest size whose width is at most 1280; from 1920x1080, 1280x720 and 640x480 it
     * picks 1280x720. If every size is wider, the first one listed is used. A null or empty list
     * gives null, and record() then keeps the profile's own frame size.
     */
    private static Camera.Size pickSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (size.width <= 1280 && (best == null || size.width > best.width)) {
                    best = size;
                }
            }
            if (best == null && !sizes.isEmpty()) {
                best = sizes.get(0);
            }
        }
        return best;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Both surface callbacks only track the current holder; preview is started by the caller,
        // not here.
        mSurfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mSurfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Recording is stopped before the camera is released, because the recorder is using the
        // camera.
        stopRecord();
        stopCameraPreview();
    }
}

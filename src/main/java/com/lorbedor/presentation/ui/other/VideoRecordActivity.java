/*
 * Records a short clip from the camera while the user holds the touch area, loops it for review,
 * and then either re-encodes it with an ffmpeg-style command or hands it on as is, posting an
 * EventVideoRecordEnd on the event bus and finishing. Control runs from setView (permissions and
 * click wiring) to initRecordUtils (camera preview), from the touch listener to startRecord and
 * then showConfirmVideo/startPlayVideo, and from the confirm click to compressVideo. One Handler
 * runs the timed work by message code: record ticks, the spinner loop, playback progress, hiding
 * the focus marker and fading the hint. The flags mIsCancelRecord, mCompressEnd and mCanFocus
 * decide which of these loops and reactions still run. An orientation listener rotates the corner
 * icons and supplies the orientation used for recording and for the reported video size.
 */
package com.lorbedor.presentation.ui.other;

import android.Manifest;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.EventVideoFocus;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.other.view.VideoCircleProgressBar;
import com.lorbedor.presentation.util.audio.CompressListener;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.lorbedor.presentation.util.audio.Compressor;
import com.lorbedor.presentation.util.audio.InitListener;
import com.lorbedor.presentation.util.audio.MediaUtils;
import com.lorbedor.presentation.util.handler.HandlerCallBack;
import com.lorbedor.presentation.util.handler.WeakReferenceHandler;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 视频录制界面
 */
@RequireBundler
public class VideoRecordActivity extends BaseActivityV2 implements SurfaceHolder.Callback {
    /**
     * Runtime class name, used as the log tag for orientation and compression messages.
     */
    private final String TAG = getClass().getName();
    @BindView(R.id.rl_root_view)
    RelativeLayout mRlRootView;
    @BindView(R.id.iv_change_camera)
    ImageView mIvChangeCamera;
    @BindView(R.id.iv_exit)
    ImageView mIvExit;
    @BindView(R.id.main_surface_view)
    SurfaceView mMainSurfaceView;
    @BindView(R.id.progress_bar)
    VideoCircleProgressBar mProgressBar;
    @BindView(R.id.iv_start_record)
    ImageView mIvStartRecord;
    @BindView(R.id.iv_rest_record)
    ImageView mIvRestRecord;
    @BindView(R.id.rl_action)
    RelativeLayout mRlAction;
    @BindView(R.id.iv_confirm_video)
    ImageView mIvConfirmVideo;
    @BindView(R.id.iv_video_compressing)
    ImageView mIvVideoCompressing;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.pb_play_video)
    ProgressBar mPbPlayVideo;
    @BindView(R.id.rl_surface)
    RelativeLayout mRlSurface;
    @BindView(R.id.iv_video_focus)
    ImageView mIvVideoFocus;
    @BindView(R.id.rl_focus)
    RelativeLayout mRlFocus;

    /**
     * Player for reviewing the recorded file; null before review and after releaseMediaPlayer, and
     * handler code 2 stops its loop once it is null.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Created in initRecordUtils, which runs only after all three permissions are granted; the
     * camera switch, touch and progress-end handlers call it directly.
     */
    private MediaUtils mMediaUtils;
    /**
     * Tracks the surface holder through the SurfaceHolder callbacks; surfaceDestroyed sets it to
     * null.
     */
    private SurfaceHolder holder;
    /**
     * Set up in initCompress and used only by execCommand to run the encoder command.
     */
    private Compressor mCompressor;

    /**
     * True from startRecord until resetView. The tick loop (code 0) only runs while it is true,
     * and the hint fade (code 4) is skipped while it is true.
     */
    private boolean mIsCancelRecord;
    /**
     * Count of 100 ms ticks since recording started, so 10 ticks is one second; the bar and the
     * time label are both driven from it.
     */
    private int mProgress;
    /**
     * Set once a result has been delivered or a reset was asked for; it stops the spinner loop
     * (code 1) and keeps the success callback from posting twice.
     */
    private boolean mCompressEnd;
    /**
     * Playback duration in milliseconds, read in startPlayVideo and sent in the end event.
     */
    private int mDuration;
    /**
     * False while recording, true again after resetView or a camera switch; onEventFocus draws the
     * focus marker only when it is true.
     */
    private boolean mCanFocus = true;

    /**
     * The message codes are 0 for a record tick, 1 for a spinner turn, 2 for a playback progress
     * update, 3 to hide the focus marker and 4 to fade out the hint text.
     */
    private Handler mHandler = new WeakReferenceHandler<>(this, new HandlerCallBack() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Each tick adds one to mProgress, updates the bar and the label, and reposts
                // itself 100 ms later. The chain ends when the flag is cleared or message 0 is
                // removed.
                case 0: {
                    if (mIsCancelRecord) {
                        mProgress++;
                        mProgressBar.setProgress(mProgress);
                        updateRecordTime();
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(0), 100);
                    }
                }
                break;
                // Spins the compressing icon one full turn per second. A new turn is posted every
                // second until mCompressEnd is set, and the listeners below then hide the icon.
                case 1: {
                    ObjectAnimator rotate = ObjectAnimator.ofFloat(mIvVideoCompressing, "rotation", 0, 360).setDuration(1000);
                    rotate.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            mHandler.removeMessages(1);
                            mIvVideoCompressing.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // At the end of each turn, a finished compression cancels the
                            // animator, which also runs onAnimationCancel, and hides the icon.
                            if (mCompressEnd) {
                                rotate.cancel();
                                mHandler.removeMessages(1);
                                mIvVideoCompressing.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            // If compression finished before this turn started, the turn is
                            // cancelled at once, and onAnimationCancel hides the icon.
                            if (mCompressEnd) {
                                rotate.cancel();
                            }
                        }
                    });

                    rotate.start();
                    // Reposts only while compression is still running, so setting mCompressEnd
                    // ends the loop after at most one more turn.
                    if(!mCompressEnd){
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 1000);
                    }
                }
                break;

                // Copies the playback position into the progress bar every 100 ms while a player
                // exists. The bar's maximum is the duration in ms, set in startPlayVideo.
                case 2: {
                    if (mMediaPlayer != null) {
                        int current = mMediaPlayer.getCurrentPosition();
                        mPbPlayVideo.setProgress(current);
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(2), 100);
                    }
                }
                break;
                // Posted 3 s after the latest focus tap to hide the marker.
                case 3: {
                    mIvVideoFocus.setVisibility(View.GONE);
                }
                break;
                // Fades the hint only when no recording is running, because during recording the
                // same text view shows the elapsed time.
                case 4:{
                    if (!mIsCancelRecord) {
                        hideTvInfo();
                    }
                }
                break;
            }
        }
    });

    /**
     * Only feeds changeViewOrientataion; it is enabled in onCreate and disabled in onDestroy.
     */
    private OrientationEventListener mOrienEventListener;
    /**
     * 0 for portrait and 1 for landscape, written by getSaveOriention at record start; it picks
     * the surface sizing and the width and height sent in the end event.
     */
    private int mSreenOren; //屏幕方向
    /**
     * Last raw sensor angle in degrees; it stays 0 (portrait) if the sensor never reports.
     */
    private int mSaveOriention;
    /**
     * Rotation target for the corner icons: 360, 270, 180, 90 or 0.
     */
    private int mOrientation;
    /**
     * Rotation the icons currently have, used as the start angle of the next rotation animation.
     */
    private int mOldOriental;

    /**
     * Filled by Bundler.inject from the launch arguments and passed unchanged into
     * EventVideoRecordEnd, as is mId.
     */
    @Arg
    public Class mClass;

    /**
     * Destination of the re-encoded file; set in compressVideo and read by getCompressCmd and the
     * success callback.
     */
    private String mOutputPath;
    @Arg
    public String mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    protected void initInjector() {
        // Arguments must be injected before anything reads mId or mClass. The bus registration
        // lets onEventFocus receive taps, and onDestroy undoes it.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each sensor reading rotates the corner icons; the raw angle is also kept for choosing
        // the orientation when recording starts.
        mOrienEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                changeViewOrientataion(rotation);
            }
        };

        // When the device cannot report orientation the listener stays off, so mSaveOriention
        // keeps 0 and every recording counts as portrait.
        if (mOrienEventListener.canDetectOrientation()) {
            Log.v("hyq", "Can detect orientation");
            mOrienEventListener.enable();
        } else {
            Log.v("hyq", "Cannot detect orientation");
            mOrienEventListener.disable();
        }
    }

    /**
     * Maps the sensor angle to an icon rotation, for example 100 to 270 and 200 to 180. The exact
     * angles 0, 45, 135, 225 and 315, and the -1 the listener reports for an unknown orientation,
     * match no branch and keep the previous target.
     */
    private void changeViewOrientataion(int orientation) {
        mSaveOriention = orientation;
        if (orientation < 45 && orientation > 0) {
            mOrientation = 360;
        } else if (orientation < 135 && orientation > 45) {
            mOrientation = 270;
        } else if (orientation < 225 && orientation > 135) {
            mOrientation = 180;
        } else if (orientation < 315 && orientation > 225) {
            mOrientation = 90;
        } else if (orientation < 360 && orientation > 315) {
            mOrientation = 0;
        }
        if (mOldOriental != mOrientation) {
            // A change whose sum with the old angle is 360, such as 90 to 270 or 0 to 360, is not
            // animated, and mOldOriental keeps its value.
            if (mOldOriental + mOrientation != 360) {
                Log.e(TAG, "mOldOriental:" + mOldOriental + "      mOrientation:" + mOrientation);
                // Going from 0 to 270 would turn 270 degrees. Starting from 360 turns it by 90
                // instead, and the next check does the same for 360 to 90.
                if (mOldOriental == 0 && mOrientation == 270) {
                    mOldOriental = 360;
                }
                if (mOldOriental == 360 && mOrientation == 90) {
                    mOldOriental = 0;
                }
                ObjectAnimator.ofFloat(mIvChangeCamera, "Rotation", mOldOriental, mOrientation).setDuration(700).start();
                ObjectAnimator.ofFloat(mIvExit, "Rotation", mOldOriental, mOrientation).setDuration(700).start();
                // The new angle becomes the start point of the next rotation.
                mOldOriental = mOrientation;
            }
        }
    }

    @Override
    protected void setView() {
        // The encoder is loaded before permissions are asked, and the camera is prepared only
        // after all three are granted. Until then mMediaUtils is null.
        initCompress();
        mRlAction.setOnTouchListener(mRecordListener);
        requestPermission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .all(new Func1<Permission, Boolean>() {
                    @Override
                    public Boolean call(Permission permission) {
                        return permission.granted;
                    }
                })
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            initRecordUtils();
                        } else {
                            showNoPermissionDialog();
                        }
                    }
                });
        RxViewUtil.clicks(mIvExit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        RxViewUtil.clicks(mIvChangeCamera).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The camera permission is asked again before each switch; a successful switch
                // allows focus taps again.
                requestPermission(Manifest.permission.CAMERA)
                        .subscribe(new Action1<Permission>() {
                            @Override
                            public void call(Permission permission) {
                                if (permission.granted) {
                                    mCanFocus=true;
                                    mMediaUtils.switchCamera();
                                } else {
                                    showMsg(R.string.please_grant_permission);
                                }
                            }
                        });
            }
        });

        RxViewUtil.clicks(mIvRestRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Setting the flag before the reset ends any spinner loop that is still queued.
                mCompressEnd = true;
                resetView();
            }
        });

        RxViewUtil.clicks(mIvConfirmVideo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                compressVideo();
            }
        });

        // When the bar reaches its maximum, recording stops and is saved, just as on an early
        // release.
        mProgressBar.setOnProgressEndListener(new VideoCircleProgressBar.OnProgressEndListener() {
            @Override
            public void onProgressEndListener() {
                mMediaUtils.stopRecordSave();
                showConfirmVideo();
            }
        });
        // The first hint fades after 2 s unless startRecord has removed this message.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(4), 2000);
    }

    /**
     * On a reset the existing MediaUtils is reused and only reconfigured. The maximum duration
     * comes from the progress bar, so the recorder's limit and the bar's end agree.
     */
    private void initRecordUtils() {
        if (mMediaUtils == null) {
            mMediaUtils = new MediaUtils(this);
        }
        mMediaUtils.setRecorderType(1);
        mMediaUtils.setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        mMediaUtils.setSurfaceView(mMainSurfaceView);
        mMediaUtils.startPreView(mMediaUtils.getSurfaceHolder());
        mMediaUtils.setMaxDuration(mProgressBar.getMaxRecordeTime());
    }

    /**
     * A load failure is only logged; nothing here blocks a later compressVideo call.
     */
    private void initCompress() {
        mCompressor = new Compressor(this);
        mCompressor.loadBinary(new InitListener() {
            @Override
            public void onLoadSuccess() {
                Log.v(TAG, "load library succeed");
            }

            @Override
            public void onLoadFail(String reason) {
                Log.i(TAG, "load library fail:" + reason);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The dialog cannot be dismissed without a choice, and every path finishes the activity. If
     * opening the settings screen throws, a toast is shown before finishing.
     */
    private void showNoPermissionDialog() {
        new DialogBuilder(this)
                .title(R.string.request_permission)
                .content(R.string.need_video_permission)
                .positiveText(R.string.setting)
                .negativeText(R.string.cancel)
                .negativeColor(Color.RED)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        try {
                            startActivity(DeviceUtil.getPermissionIntent(VideoRecordActivity.this));
                            finish();
                        } catch (Exception e) {
                            L.e(e);
                            VideoRecordActivity.this.util().toastor().showToast(R.string.open_setting_fail);
                            finish();
                        }
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    private void showConfirmVideo() {
        // Stops the record ticks and any spinner before swapping the record controls for the
        // confirm and redo controls and starting looped playback of the saved file.
        mHandler.removeMessages(0);
        mHandler.removeMessages(1);
        hideStartRecordIcon();
        hideProgressBar();
        showConfirmAnimation();
        showResetRecord();
        mIvVideoCompressing.setVisibility(View.GONE);
        hideTvInfo();
        mPbPlayVideo.setVisibility(View.VISIBLE);
        Log.e("hyq", new File(mMediaUtils.getTargetFilePath()).getAbsolutePath());
        startPlayVideo();
    }

    /**
     * 显示重新录制的图标
     */
    public void showResetRecord() {
        mIvRestRecord.setVisibility(View.VISIBLE);
        int mViewWidth = DisplayUtil.dp2Px(48f);
        float start = DisplayUtil.getScreenWidthPixel() / 2 - mViewWidth / 2 - DisplayUtil.dp2Px(32f);
        ObjectAnimator tranlsX = ObjectAnimator.ofFloat(mIvRestRecord, "translationX", start, 0);
        tranlsX.setDuration(600);
        tranlsX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                mIvRestRecord.setVisibility(View.VISIBLE);
                super.onAnimationStart(animation);
            }
        });
        tranlsX.start();
    }

    private void startPlayVideo() {
        // The camera preview is stopped first so the main surface can show the recorded file.
        mMediaUtils.stopCameraPreview();
        try {
            releaseMediaPlayer();
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.reset();
            Uri uri = Uri.parse(new File(mMediaUtils.getTargetFilePath()).getAbsolutePath());
            releaseMediaPlayer();
            mMediaPlayer = new MediaPlayer();
            // The player reads the file MediaUtils has just written, on the same surface the
            // preview used.
            mMediaPlayer.setDataSource(new File(mMediaUtils.getTargetFilePath()).getAbsolutePath());
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            holder = mMainSurfaceView.getHolder();
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // With this callback in place, every later surfaceCreated on this holder calls
            // startPlayVideo again, which builds a new player; re-recording removes it.
            holder.addCallback(this);
            mMediaPlayer.setDisplay(holder);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            // prepare() is synchronous, so the video size and duration are available on the next
            // lines; changeSurfaceSize and the progress maximum depend on that.
            mMediaPlayer.prepare();
            changeSurfaceSize();
            Log.e("hyq", "widht:" + mMediaPlayer.getVideoWidth() + "   height:" + mMediaPlayer.getVideoHeight());
            // This duration is sent in the end event and is also the progress bar's maximum, so
            // the bar counts in milliseconds.
            mDuration = mMediaPlayer.getDuration();
            mMediaPlayer.start();
            mPbPlayVideo.setMax(mMediaPlayer.getDuration());
            // Starts the code 2 loop that keeps the playback bar in step with the player.
            mHandler.sendEmptyMessage(2);

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                    mp.seekTo(0);
                    mp.start();
                }
            });
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
            Log.e("hyq", "异常信息：" + e1.getMessage() + e1.getCause());
        }
    }

    /**
     * Only landscape recordings are resized, to the screen width with the video's aspect ratio.
     * For example, a 1280x720 clip on a 1080 px screen gives 1080 * 0.5625 = 607 px of height.
     * Appending .0 and parsing turns the int sizes into doubles, so the ratio is not cut to 0 by
     * integer division.
     */
    private void changeSurfaceSize() {
        Log.e("hyq", "changeSurfaceSize->mSreenOren:" + mSreenOren);
        if (mSreenOren == 1) {
            double per = Double.parseDouble(mMediaPlayer.getVideoHeight() + ".0") / Double.parseDouble(mMediaPlayer.getVideoWidth() + ".0");
            int screenWidth = DisplayUtil.getScreenWidthPixel();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlSurface.getLayoutParams();
            params.width = screenWidth;
            params.height = (int) (screenWidth * per);

        }
    }

    /**
     * Returns to the state before recording, either from the redo button or after a release that
     * was too short. Playback is stopped, the surface callback is removed so new surfaces no
     * longer restart playback, message loops 0 to 2 are stopped, the counters and controls are
     * reset, the hint is shown and faded after 3 s, and the preview restarts through
     * initRecordUtils.
     */
    public void resetView() {
        mCanFocus=true;
        mIsCancelRecord = false;

        stopPlayVideo();
        mMainSurfaceView.getHolder().removeCallback(this);
        resetSurfaceSize();

        mHandler.removeMessages(0);
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);

        mProgressBar.setVisibility(View.GONE);
        mIvChangeCamera.setVisibility(View.VISIBLE);
        hideProgressBar();
        mProgressBar.setProgress(0);
        mProgress = 0;
        mIvRestRecord.setVisibility(View.GONE);
        mIvConfirmVideo.setVisibility(View.GONE);
        mIvVideoCompressing.setVisibility(View.GONE);
        mPbPlayVideo.setVisibility(View.GONE);
        mTvInfo.setText(res().getString(R.string.long_click_record_video));
        showTvInfo();
        showStartRecordIcon();
        mHandler.sendMessageDelayed(mHandler.obtainMessage(4), 3000);

        initRecordUtils();
    }

    /**
     * Restores the full-screen size that changeSurfaceSize may have narrowed for landscape review.
     */
    private void resetSurfaceSize() {
        int screenWidth = DisplayUtil.getScreenWidthPixel();
        int screenHeight = DisplayUtil.getScreenHeightPixel();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlSurface.getLayoutParams();
        params.width = screenWidth;
        params.height = screenHeight;
    }

    private void stopPlayVideo() {
        // A player that is paused or stopped is not released by this method.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            releaseMediaPlayer();
        }
    }

    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            // Nulling the field lets the null checks in the handler and lifecycle methods see that
            // no player exists.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Each take gets a random UUID name, so takes never overwrite each other. The orientation at
     * this moment is passed to the recorder and stored in mSreenOren for the later sizing and
     * event. Ticks start only when the recorder reports that it has started, and the pending hint
     * fade is dropped so the time label stays.
     */
    private void startRecord() {
        mCanFocus = false;
        mMediaUtils.setTargetName(UUID.randomUUID() + ".mp4");
        mIsCancelRecord = true;
        mMediaUtils.setScreenOrention(getSaveOriention());
        Log.e("hyq", "startRecord->mSreenOren:" + mSreenOren);
        mMediaUtils.setOnRecordStartListener(new MediaUtils.OnRecordStartListener() {
            @Override
            public void onRecordStart() {
                mHandler.sendMessageDelayed(mHandler.obtainMessage(0), 100);
            }
        });
        mMediaUtils.record();
        hideStartRecordIcon();
        showProgressBar();
        showTvInfo();
        mIvChangeCamera.setVisibility(View.GONE);
        mHandler.removeMessages(4);
    }

    private void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
        // The three keyframes reach full size halfway through the 1 s and then hold, starting from
        // a quarter of the size.
        ObjectAnimator scalex = ObjectAnimator.ofFloat(mProgressBar, "scaleX", .25f, 1f, 1f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(mProgressBar, "scaleY", .25f, 1f, 1f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(1000);
        animSet.playTogether(scalex, scaley);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressBar.setVisibility(View.VISIBLE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });
        animSet.start();
    }

    private void hideProgressBar() {
        // Made visible first so the shrink can be seen; it becomes GONE only when the animation
        // ends.
        mProgressBar.setVisibility(View.VISIBLE);
        ObjectAnimator scalex = ObjectAnimator.ofFloat(mProgressBar, "scaleX", 1f, .25f, 0f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(mProgressBar, "scaleY", 1f, .25f, 0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(1000);
        animSet.playTogether(scalex, scaley);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressBar.setVisibility(View.GONE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });
        animSet.start();
    }

    /**
     * Shrinks the record icon to nothing and then sets it GONE. The touch listener uses that
     * visibility to reject a new press during review, and a cancelled shrink makes the icon
     * visible again.
     */
    private void hideStartRecordIcon() {
        mIvStartRecord.setVisibility(View.VISIBLE);
        ObjectAnimator scalex = ObjectAnimator.ofFloat(mIvStartRecord, "scaleX", 1f, .25f, 0f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(mIvStartRecord, "scaleY", 1f, .25f, 0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(scalex, scaley);
        animSet.setDuration(1000);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIvStartRecord.setVisibility(View.GONE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mIvStartRecord.setVisibility(View.VISIBLE);
                super.onAnimationCancel(animation);
            }
        });
        animSet.start();
    }

    /**
     * Brings the record icon back so the next press can start a recording; both the end and the
     * cancel leave it visible.
     */
    private void showStartRecordIcon() {
        mIvStartRecord.setVisibility(View.VISIBLE);

        ObjectAnimator scalex = ObjectAnimator.ofFloat(mIvStartRecord, "scaleX", .25f, 1f, 1f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(mIvStartRecord, "scaleY", .25f, 1f, 1f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(scalex, scaley);
        animSet.setDuration(1000);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIvStartRecord.setVisibility(View.VISIBLE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mIvStartRecord.setVisibility(View.VISIBLE);
                super.onAnimationCancel(animation);

            }
        });
        animSet.start();
    }

    /**
     * Shrinks and fades the confirm icon together and sets it GONE at the end; showCompressing
     * calls it so the icon cannot be pressed again during encoding.
     */
    private void hideConfirmAnimation() {
        mIvConfirmVideo.setVisibility(View.VISIBLE);

        ObjectAnimator scalex = ObjectAnimator.ofFloat(mIvConfirmVideo, "scaleX", 1f, .25f, 0f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(mIvConfirmVideo, "scaleY", 1f, .25f, 0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mIvConfirmVideo, "alpha", 1f, 0f, 0f);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(scalex, scaley, alpha);
        animSet.setDuration(1000);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIvConfirmVideo.setVisibility(View.GONE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);

            }
        });
        animSet.start();

    }

    /**
     * Grows and fades in the confirm icon over 1 s, ending at full size and full opacity.
     */
    private void showConfirmAnimation() {
        mIvConfirmVideo.setVisibility(View.VISIBLE);

        ObjectAnimator scalex = ObjectAnimator.ofFloat(mIvConfirmVideo, "scaleX", .25f, 1f, 1f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(mIvConfirmVideo, "scaleY", .25f, 1f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mIvConfirmVideo, "alpha", 0f, 1f, 1f);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(scalex, scaley, alpha);
        animSet.setDuration(1000);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });
        animSet.start();

    }

    /**
     * Returns 0 (portrait) for angles from 0 to 44, 136 to 224 and 316 to 360, and 1 (landscape)
     * for all others, including 45, 135, 225 and 315. For example, 30 gives 0 and 100 gives 1. It
     * also writes the result to mSreenOren.
     */
    private int getSaveOriention() {
        int orien = 1;
        if ((mSaveOriention >= 0 && mSaveOriention < 45) || (mSaveOriention > 135 && mSaveOriention < 225) || (mSaveOriention > 315 && mSaveOriention <= 360)) {
            orien = 0;  //竖屏
            mSreenOren = 0;
        } else {
            orien = 1;  //横屏
            mSreenOren = 1;
        }
        return orien;
    }

    /**
     * Fades the text to alpha 0 over 1.5 s. A normal end leaves it VISIBLE but transparent, and
     * only a cancel sets it GONE.
     */
    private void hideTvInfo() {
        mTvInfo.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mTvInfo, "alpha", 1, 0f, 0f);
        alpha.setDuration(1500);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                mTvInfo.setVisibility(View.GONE);
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        alpha.start();
    }

    /**
     * Both the end and the cancel force full opacity, so the text is readable even if a fade-out
     * was running.
     */
    private void showTvInfo() {
        mTvInfo.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mTvInfo, "alpha", 0f, 1, 1f);
        alpha.setDuration(1500);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                mTvInfo.setVisibility(View.VISIBLE);
                mTvInfo.setAlpha(1f);
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTvInfo.setVisibility(View.VISIBLE);
                mTvInfo.setAlpha(1f);
                super.onAnimationEnd(animation);
            }
        });
        alpha.start();
    }

    /**
     * Seconds are ticks divided by 10 and padded to two digits; the minutes part is always 00. For
     * example, 57 ticks shows 00:05 and 123 ticks shows 00:12.
     */
    private void updateRecordTime() {
        mTvInfo.setText("00:" + (mProgress / 10 > 9 ? mProgress / 10 : ("0" + mProgress / 10)));
    }

    /**
     * A press starts recording only when the record icon is visible, which keeps presses during
     * review from starting a new take. Returning true for that DOWN keeps the rest of the gesture,
     * including the UP, coming to this listener.
     */
    private View.OnTouchListener mRecordListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean isYouXiao = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    if (mIvStartRecord.getVisibility() == View.VISIBLE) {
                        isYouXiao = true;
                        startRecord();
                    }

                }
                break;
                case MotionEvent.ACTION_UP: {
                    isYouXiao = false;
                    // A release under 10 ticks (one second) throws the take away: the view is
                    // reset, a toast is shown and the recorder stops without saving.
                    if (mProgress < 10) {
                        resetView();
                        Toastor.showToast(VideoRecordActivity.this, "时间太短");
                        mMediaUtils.stopRecordUnSave();
                        return false;
                    }
                    // If playback is already running, for example because the bar reached its end
                    // and saved the take, the release does nothing more.
                    if (mMediaPlayer != null) {
                        if (!mMediaPlayer.isPlaying()) {
                            mMediaUtils.stopRecordSave();
                            showConfirmVideo();
                        }
                    } else {
                        mMediaUtils.stopRecordSave();
                        showConfirmVideo();

                    }

                }
                break;

            }

            return isYouXiao;
        }
    };

    public void compressVideo() {
        // The output path comes from CompressUtils. Any file already there is deleted so the
        // encoder starts from nothing.
        mOutputPath = CompressUtils.getPostOutPutPath(this);
        //调用ffmpeg获取命令进行压缩
        File file = new File(mOutputPath);
        if (!file.getParentFile().exists()) {
            file.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
        // Only recordings at least 1280 px wide are re-encoded. For example, a 1920x1080 take is
        // compressed, while a 640x480 take goes straight to compressEnd.
        if (mMediaUtils.getVideSize().width >= 1280) {
            mp4Compress(mMediaUtils.getTargetFilePath(), mOutputPath);
        } else {
            compressEnd(mMediaUtils.getTargetFilePath());
        }
    }

    private void execCommand(String cmd) {
        // Clearing the flag starts the spinner loop and arms the once-only guard in onExecSuccess.
        showCompressing();
        mCompressEnd = false;
        mCompressor.execCommand(cmd, new CompressListener() {
            @Override
            public void onExecSuccess(String message) {
                Log.i(TAG, "compress_success " + message);
                if (!mCompressEnd) {
                    mCompressEnd = true;
                    // The reported size is fixed by orientation: 960x544 for landscape and 544x960
                    // for portrait, whatever the encoder actually produced.
                    if (mSreenOren == 1) {
                        MDEventBus.getBus().post(new EventVideoRecordEnd(mOutputPath, 960, 544, mDuration, mId, mClass, true));
                    }else{
                        MDEventBus.getBus().post(new EventVideoRecordEnd(mOutputPath, 544, 960, mDuration, mId, mClass, true));
                    }
                    finish();
                }
            }

            @Override
            public void onExecFail(String reason) {
                Log.i(TAG, "compress_fail " + reason);
                // The recording goes on uncompressed.
                compressEnd(mMediaUtils.getTargetFilePath());
            }

            @Override
            public void onExecProgress(String message) {
                Log.i(TAG, "compress_progress " + message);
            }
        });
    }   

    /**
     * inPath and outPath are only logged; the command is built from the recorder's target path and
     * mOutputPath.
     */
    public void mp4Compress(String inPath, String outPath) {
        L.w("video inPath: " + inPath);
        L.w("video outPath: " + outPath);

        showCompressing();
        mCompressEnd = false;

        String compressCmd = getCompressCmd(mMediaUtils.getTargetFilePath(), mOutputPath);
        execCommand(compressCmd);
    }

    /**
     * 压缩结束
     *
     * @param videoPath
     */
    private void compressEnd(String videoPath) {
        if (!mCompressEnd) {
            mCompressEnd = true;
            if (mSreenOren == 1) {
                MDEventBus.getBus().post(new EventVideoRecordEnd(videoPath, 960, 544, mDuration, mId, mClass, true));
            }else{
                MDEventBus.getBus().post(new EventVideoRecordEnd(videoPath, 544, 960, mDuration, mId, mClass, true));
            }
            finish();
        } else {
            if (mSreenOren == 1) {
                MDEventBus.getBus().post(new EventVideoRecordEnd(videoPath, 960, 544, mDuration, mId, mClass, true));
            }else{
                MDEventBus.getBus().post(new EventVideoRecordEnd(videoPath, 544, 960, mDuration, mId, mClass, true));
            }
            finish();
        }
    }

    /**
     * The visibility check means repeated calls start only one spinner loop and run the
     * confirm-icon hide only once.
     */
    private void showCompressing() {
        if (mIvVideoCompressing.getVisibility() != View.VISIBLE) {
            hideConfirmAnimation();
            mIvVideoCompressing.setVisibility(View.VISIBLE);
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Scales the output to 960 px wide and keeps the recorder's aspect ratio. For example, a
     * 1920x1080 recording gives 960 * 0.5625 = 540, so the size argument is 960*540. The options
     * overwrite the output (-y), skip auto-rotation, encode H.264 at CRF 24 and AAC stereo at 44.1
     * kHz and 96k, and cap the bitrate at 1024k. Both paths are quoted so that spaces survive.
     */
    public String getCompressCmd(String inPath, String outPath) {
        // These player dimensions are only logged; the ratio below uses the recorder's video size.
        int width = mMediaPlayer.getVideoWidth();
        int height = mMediaPlayer.getVideoHeight();
        Log.e("hyq", "width:" + width + "  height:" + height);
        double per = Double.parseDouble(mMediaUtils.getVideSize().height + ".0") / Double.parseDouble(mMediaUtils.getVideSize().width + ".0");
        int compressHeight = (int) (960 * per);
        String cmd = "-y" +
                " -noautorotate" +
                " -i \"" + inPath + "\"" +
                //for h264 video
                " -strict -2 -vcodec libx264 -crf 24" +
                //for audio
                " -acodec aac -ar 44100 -ac 2 -b:a 96k -maxrate 1024k" +
                //for size
                " -s " + "960*" + compressHeight +
                " \"" + outPath + "\"";
        return cmd;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the player also stops the progress loop, so the bar does not keep polling while
        // the activity is in the background.
        if (mMediaPlayer != null && (mMediaPlayer.isPlaying()) == true) {
            mMediaPlayer.pause();
            mHandler.removeMessages(2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A player that exists but is not playing, such as one paused in onPause, is reset and the
        // progress loop is started again.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying() == false) {
            mMediaPlayer.reset();
            mHandler.sendEmptyMessage(2);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops sensor callbacks, fully tears down any player with its listeners removed, and
        // finally undoes the bus registration made in initInjector.
        mOrienEventListener.disable();
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying())
                mMediaPlayer.stop();
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnPreparedListener(null);
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Log.e("hyq", "surfaceCreated:");
        this.holder = surfaceHolder;
        startPlayVideo();

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Log.e("hyq", "surfaceChanged:" + width + "   " + height);
        this.holder = surfaceHolder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Clears the reference so the destroyed surface is no longer held.
        this.holder = null;
    }

    @Subscribe
    public void onEventFocus(EventVideoFocus eventVideoFocus) {
        if (eventVideoFocus.mMotionEvent == null) {
            return;
        }
        MotionEvent event = eventVideoFocus.mMotionEvent;
        switch (eventVideoFocus.mMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getRawX();
                float y = event.getRawY();
                if (mCanFocus) {
                    showFocusAnimation(x, y);
                }
            }
            break;
        }
    }

    /**
     * Centres the marker on the tap and keeps it on screen. For example, with a 120x120 marker, a
     * tap at (50, 400) and a 72 px status bar, left becomes 0 (clamped) and the top margin 400 -
     * 60 - 72 = 268. The marker shrinks from double size to normal size in 500 ms and keeps that
     * size afterwards. Removing any pending message 3 first means a new tap restarts the 3 s
     * before it hides.
     */
    private void showFocusAnimation(float x, float y) {
        Log.e("hyq", "按下  x:" + x + "   y:" + y);
        mHandler.removeMessages(3);
        mIvVideoFocus.setVisibility(View.VISIBLE);
        int viewWidth = mIvVideoFocus.getMeasuredWidth();
        int viewHeight = mIvVideoFocus.getMeasuredHeight();
        int left = x - viewWidth / 2 < 0 ? 0 : (int) (x - viewWidth / 2);
        int top = y - viewHeight / 2 < 0 ? 0 : (int) (y - viewHeight / 2);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRlFocus.getLayoutParams();
        params.setMargins(left, top - DisplayUtil.getStatusBarHeight(this) < 0 ? 0 : top - DisplayUtil.getStatusBarHeight(this), 0, 0);
        mRlFocus.setLayoutParams(params);

        ScaleAnimation scaleAnimation = new ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        mIvVideoFocus.startAnimation(scaleAnimation);

        mHandler.sendMessageDelayed(mHandler.obtainMessage(3), 3000);
    }
}

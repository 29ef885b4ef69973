/*
 * Bundler fills the two @Arg fields from the launch extras. setView loads the optional thumbnail,
 * attaches a MediaController and hides or shows the thumbnail on the player's prepared and
 * completion callbacks. initData parses the url, hands it to the VideoView and starts playback,
 * and onPause pauses it. No presenter is bound. setView and initData both read the bound views and
 * the injected fields, so the binding and Bundler.inject must run before them.
 */
package com.lorbedor.presentation.ui.other;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import android.widget.ImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

/**
 * Plays one video (a local path or a url); the thumbnail shows until the video is ready.
 */
@RequireBundler
public class VideoPlayerActivity extends BaseActivityV2 {

    @Arg
    String mVideoUrl;

    @Arg
    @Required(false)
    String mThumbImageUrl;

    @BindView(R.id.video_view)
    VideoView mVideoView;

    @BindView(R.id.iv_thumb)
    ImageView mIvThumb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // The thumbnail argument is optional (@Required(false)). When it is null no image is
        // requested, and the view keeps whatever the layout gives it.
        if (mThumbImageUrl != null) {
            ImageLoader.displayImage(this, mThumbImageUrl, mIvThumb);
        }
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mIvThumb.setVisibility(View.GONE);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Showing the thumbnail again after playback ends puts the screen back in its
                // state before playback.
                mIvThumb.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        // With no url the player is never given a source, so onPrepared never fires and the
        // thumbnail stays visible.
        if (mVideoUrl != null) {
            mVideoView.setVideoURI(Uri.parse(mVideoUrl));
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }
}

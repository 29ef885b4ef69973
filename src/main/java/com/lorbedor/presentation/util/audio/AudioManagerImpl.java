/*
 * Owns at most one MediaPlayer and releases it on request; stop() is synchronized, so concurrent
 * calls cannot release the same player twice.
 */
package com.lorbedor.presentation.util.audio;

import android.app.Application;
import android.media.MediaPlayer;

/**
 * Holds the player of the voice message being played.
 */
public class AudioManagerImpl implements IAudioManager {

    private final Application mApplication;
    private MediaPlayer mMediaPlayer;

    public AudioManagerImpl(Application application) {
        mApplication = application;
    }

    @Override
    public synchronized void stop() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            // The player is released even when it is not playing, and the field is cleared so that
            // a later stop() does nothing.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}

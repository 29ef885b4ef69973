package com.lorbedor.presentation.util.audio;

/**
 * Plays the voice messages of chat.
 */
public interface IAudioManager {

    /**
     * Stops the voice message that is playing, if any.
     */
    void stop();
}

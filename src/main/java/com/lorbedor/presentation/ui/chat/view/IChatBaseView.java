package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * A screen that shows chat messages: told when a voice message starts and stops playing.
 */
public interface IChatBaseView extends IBaseView {
    void onVoicePlayedStart();

    void onVoicePlayedCompletion();
}

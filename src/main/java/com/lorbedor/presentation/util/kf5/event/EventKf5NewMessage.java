package com.lorbedor.presentation.util.kf5.event;

/**
 * Posted when customer service has sent something; type is PushType.KF5_Chat or KF5_Feedback.
 */
public class EventKf5NewMessage {
    public final int type;

    public EventKf5NewMessage(int type) {
        this.type = type;
    }
}

package com.lorbedor.data.model.net.schedule;

/**
 * A person shown on a schedule: a name and an avatar.
 */
public interface IScheduleUser {

    String getName();

    String getAvatar();
}

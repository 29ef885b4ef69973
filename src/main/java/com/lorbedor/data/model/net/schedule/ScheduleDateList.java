/*
 * Holds one date and the list of schedule events on it, as parsed by Gson, with the date kept as a
 * raw string.
 */
package com.lorbedor.data.model.net.schedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleDateList {
    @SerializedName("date")
    public String date;
    @SerializedName("events")
    public List<ScheduleDetail> schedules;
}

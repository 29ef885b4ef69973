/*
 * Mutable holder for one schedule entry as a create or edit screen fills it in; every field is
 * public and read or written directly, and most start with a default.
 */
package com.lorbedor.presentation.ui.schedule.model;

import java.util.Calendar;

public class SchedulePageData {

	public static enum Type {
		Create, Edit
	}

	public Type type;
	public boolean isAllCalendar;
	public String c_id;
	public String c_name = "";
	/**
	 * Start and end both take the current time when the object is built, so until a caller sets
	 * them a fresh entry spans almost no time.
	 */
	public Calendar c_stime = Calendar.getInstance();
	public Calendar c_etime = Calendar.getInstance();
	public int c_allday = 0;
	public String c_address = "";
	public String c_des = "";
	public boolean c_private = false;
	public String c_categoryID = "1";
	public String c_mids;
	public String c_memails;
	public int c_remindType = 1;
	public int c_remindTime = 15;
	public int is_recur = 0;
	public int repeatFrequency;
	public int repeatInterval;
	public int repeatWeekDay;
	public String repeatEndDate;
	public int repeatTimes;
	public boolean voice_remind;
	public boolean isShare;
	public boolean isReconfirm = false;
	public String recur_time;
}

package com.lorbedor.presentation.biz;

import android.graphics.Color;
import android.support.annotation.StringRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Task;
import com.dalteza.utils.DateUtil;

import java.util.Date;

/**
 * Task rules shared by the task screens: its state, its time texts and its priority names.
 */
public class TaskBiz {

    public static final int STATUS_FINISHED = 1;
    public static final int STATUS_PROCESSING = 2;
    public static final int STATUS_NOT_START = 3;

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final int COLOR_OVERDUE = Color.parseColor("#F44336");

    private TaskBiz() {
    }

    /**
     * The server time in the given pattern, or "" when there is none.
     */
    public static String formatTaskActualTime(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String formatted = DateUtil.getDateStrFromAPI(time, pattern);
        return formatted == null ? "" : formatted;
    }

    /**
     * 1 finished; 2 in progress (started, or with no planned start); 3 not started yet.
     */
    public static int getTaskStatus(Task task) {
        if (task.task_status == 1) {
            return STATUS_FINISHED;
        }
        if (!TextUtils.isEmpty(task.actualStartTime) || TextUtils.isEmpty(task.start_time)) {
            return STATUS_PROCESSING;
        }
        return STATUS_NOT_START;
    }

    public static String getChangeTaskStatusTitle(Task task) {
        return getTaskStatus(task) == STATUS_NOT_START
                ? ResUtil.getStringRes(R.string.not_start)
                : ResUtil.getStringRes(R.string.task_drop_down_list_advanced_search_filter_type_processing);
    }

    /**
     * The one status change offered for an unfinished task: start it now when it has not
     * started, else finish it. The string resource is also the menu item id.
     */
    @StringRes
    public static int getChangeTaskStatusContent(Task task) {
        return getTaskStatus(task) == STATUS_NOT_START ? R.string.start_now : R.string.finish_task;
    }

    @StringRes
    public static int getClassifyTextRes(int classify) {
        switch (classify) {
            case 1:
                return R.string.task_classify_important_urgent;
            case 2:
                return R.string.task_classify_important;
            case 3:
                return R.string.task_classify_urgent;
            default:
                return R.string.task_classify_normal;
        }
    }

    /**
     * True when the task started no later than planned, or had no planned start.
     */
    public static boolean isOnTimeStart(Task task) {
        Date plan = date(task.start_time);
        Date actual = date(task.actualStartTime);
        return plan == null || actual == null || !actual.after(plan);
    }

    /**
     * How the actual start compares with the planned one: on time, or late by a duration.
     */
    public static String getCompareStartTimeString(Task task) {
        Date plan = date(task.start_time);
        Date actual = date(task.actualStartTime);
        if (plan == null || actual == null || !actual.after(plan)) {
            return ResUtil.getStringRes(R.string.task_start_on_time);
        }
        return String.format(ResUtil.getStringRes(R.string.task_start_late_format), duration(actual.getTime() - plan.getTime()));
    }

    /**
     * For an unfinished task past its deadline, how long it is overdue (in red); else null.
     */
    public static SpannableString getTaskStatusDescString(Task task) {
        Date deadline = date(task.dead_line);
        if (task.task_status == 1 || deadline == null) {
            return null;
        }
        long late = System.currentTimeMillis() - deadline.getTime();
        if (late <= 0) {
            return null;
        }
        SpannableString s = new SpannableString(String.format(ResUtil.getStringRes(R.string.task_overdue_format), duration(late)));
        s.setSpan(new ForegroundColorSpan(COLOR_OVERDUE), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * "start - deadline" of the task; the deadline is red when an unfinished task is past it.
     * Empty when the task has neither.
     */
    public static SpannableString getTaskDuringTimeList(Task task) {
        String start = formatTaskActualTime(task.start_time, TIME_PATTERN);
        String end = formatTaskActualTime(task.dead_line, TIME_PATTERN);
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            return new SpannableString("");
        }
        String text = TextUtils.isEmpty(start) ? end : TextUtils.isEmpty(end) ? start : start + " - " + end;
        SpannableString s = new SpannableString(text);
        Date deadline = date(task.dead_line);
        if (!TextUtils.isEmpty(end) && task.task_status != 1 && deadline != null && deadline.getTime() < System.currentTimeMillis()) {
            int from = text.lastIndexOf(end);
            s.setSpan(new ForegroundColorSpan(COLOR_OVERDUE), from, from + end.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    private static Date date(String time) {
        return TextUtils.isEmpty(time) ? null : DateUtil.getDateFromAPI(time);
    }

    private static String duration(long millis) {
        if (millis >= DAY) {
            return String.format(ResUtil.getStringRes(R.string.task_duration_days), millis / DAY);
        }
        if (millis >= HOUR) {
            return String.format(ResUtil.getStringRes(R.string.task_duration_hours), millis / HOUR);
        }
        return String.format(ResUtil.getStringRes(R.string.task_duration_minutes), Math.max(1, millis / MINUTE));
    }
}

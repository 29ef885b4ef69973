package com.dalteza.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lorbedor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates on the device are in its own time zone; the server reads and writes China time (GMT+8).
 */
public class DateUtil {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";
    private static final TimeZone CHINA = TimeZone.getTimeZone("GMT+08:00");
    private static final String[] API_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private DateUtil() {
    }

    private static SimpleDateFormat format(String pattern, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(zone);
        return format;
    }

    private static Date parse(String str, String pattern, TimeZone zone) {
        if (TextUtils.isEmpty(str) || pattern == null) {
            return null;
        }
        try {
            return format(pattern, zone).parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Reads a server time string; an ISO time with an offset keeps it, others are China time.
     */
    private static Date parseApi(String str, String pattern) {
        Date date = parse(str, pattern, CHINA);
        if (date != null || TextUtils.isEmpty(str)) {
            return date;
        }
        String value = str.trim().replaceAll("(\\.\\d{3})\\d+", "$1").replaceAll("Z$", "+0000")
                .replaceAll("([+-]\\d{2}):(\\d{2})$", "$1$2");
        for (String p : API_PATTERNS) {
            date = parse(value, p, CHINA);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /**
     * Parses in the device's time zone; null when the string does not fit the pattern.
     */
    public static Date getDate(String str, String pattern) {
        return parse(str, pattern, TimeZone.getDefault());
    }

    /**
     * Formats in the device's time zone; "" for a null date.
     */
    public static String getStr(Date date, String pattern) {
        return date == null ? "" : format(pattern, TimeZone.getDefault()).format(date);
    }

    public static String getStr(Date date) {
        return getStr(date, DEFAULT_PATTERN);
    }

    /**
     * Formats in China time, as the server expects.
     */
    public static String getChinaDateStr(Date date, String pattern) {
        return date == null ? "" : format(pattern, CHINA).format(date);
    }

    public static String getChinaDateStr(Date date) {
        return getChinaDateStr(date, DEFAULT_PATTERN);
    }

    /**
     * A server time string as a Date; null when it cannot be read.
     */
    public static Date getDateFromAPI(String str, String pattern) {
        return parseApi(str, pattern);
    }

    public static Date getDateFromAPI(String str) {
        return parseApi(str, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A server time string rewritten in the device's time zone with the same pattern.
     */
    public static String getDateStrFromAPI(String str, String pattern) {
        return getDateStrFromAPI(str, pattern, pattern);
    }

    /**
     * A server time string read with fromPattern, written in the device's time zone with toPattern;
     * the input is returned as it is when it cannot be read.
     */
    public static String getDateStrFromAPI(String str, String fromPattern, String toPattern) {
        Date date = parseApi(str, fromPattern);
        return date == null ? str : getStr(date, toPattern);
    }

    /**
     * A schedule occurrence time from the server (often ISO with an offset) as
     * "yyyy-MM-dd HH:mm:ss" in the device's time zone; unreadable input is returned as it is.
     */
    public static String getScheduleRcurTime(String recurTime) {
        Date date = parseApi(recurTime, "yyyy-MM-dd HH:mm:ss");
        return date == null ? recurTime : getStr(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The day's label for a time near now: "HH:mm" today, yesterday or tomorrow with the time,
     * "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm".
     */
    public static String getFormattedDateStr(Context context, Date date) {
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int days = daysBetween(now, cal);
        String time = getStr(date, "HH:mm");
        if (days == 0) {
            return time;
        } else if (days == -1) {
            return context.getString(R.string.yesterday) + " " + time;
        } else if (days == 1) {
            return context.getString(R.string.schedule_tomorrow) + " " + time;
        } else if (now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            return getStr(date, "MM-dd HH:mm");
        }
        return getStr(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * The period a past day falls in, for group headers: today, this week, this month, else
     * "yyyy-MM".
     */
    public static String getFormattedDateStage(Context context, Date date) {
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        if (daysBetween(now, cal) == 0) {
            return context.getString(R.string.schedule_today);
        }
        Calendar weekStart = startOfWeek(now.getTime());
        if (!cal.before(weekStart) && !cal.after(now)) {
            return context.getString(R.string.this_week);
        }
        if (now.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && now.get(Calendar.MONTH) == cal.get(Calendar.MONTH)) {
            return context.getString(R.string.this_month);
        }
        return getStr(date, "yyyy-MM");
    }

    private static int daysBetween(Calendar from, Calendar to) {
        Calendar a = (Calendar) from.clone();
        Calendar b = (Calendar) to.clone();
        clearTime(a);
        clearTime(b);
        long diff = b.getTimeInMillis() - a.getTimeInMillis();
        return (int) Math.round(diff / (24d * 60 * 60 * 1000));
    }

    private static void clearTime(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Monday 00:00 of the week that holds the date.
     */
    private static Calendar startOfWeek(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        clearTime(cal);
        int offset = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        cal.add(Calendar.DAY_OF_MONTH, -offset);
        return cal;
    }

    /**
     * Monday of the week after the one that holds the date.
     */
    public static Date getFirstDayOfNextWeek(Date date) {
        Calendar cal = startOfWeek(date);
        cal.add(Calendar.DAY_OF_MONTH, 7);
        return cal.getTime();
    }

    /**
     * Sunday, end of day, of the week that holds the date.
     */
    public static Calendar getLastDayOfWeek(Date date) {
        Calendar cal = startOfWeek(date);
        cal.add(Calendar.DAY_OF_MONTH, 6);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal;
    }

    public static Date addDay(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    /**
     * The date moved back by the given number of days.
     */
    public static Date remove(Date date, int days) {
        return addDay(date, -days);
    }

    public static int getYear(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    public static boolean isSameYear(Date a, Date b) {
        return a != null && b != null && getYear(a) == getYear(b);
    }

    public static boolean isToday(Date date) {
        if (date == null) {
            return false;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return daysBetween(Calendar.getInstance(), cal) == 0;
    }

    /**
     * True when at least the given number of days lie between the two times (in millis).
     */
    public static boolean periodDay(long start, long end, int days) {
        return Math.abs(end - start) >= days * 24L * 60 * 60 * 1000;
    }

    /**
     * True when the start is not after the end; false also when either cannot be read.
     */
    public static boolean checkStartEndTime(String start, String end, String pattern) {
        Date s = getDate(start, pattern);
        Date e = getDate(end, pattern);
        return s != null && e != null && !s.after(e);
    }

    /**
     * Negative, zero or positive as the first time is before, equal to or after the second;
     * an unreadable time counts as the earliest.
     */
    public static int compareTime(String first, String second, String pattern) {
        Date a = getDate(first, pattern);
        Date b = getDate(second, pattern);
        long x = a == null ? Long.MIN_VALUE : a.getTime();
        long y = b == null ? Long.MIN_VALUE : b.getTime();
        return Long.compare(x, y);
    }

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from an hour on.
     */
    public static String durationToTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * The device's time zone id, e.g. "Asia/Shanghai".
     */
    public static String getCurTimeZone() {
        return TimeZone.getDefault().getID();
    }
}

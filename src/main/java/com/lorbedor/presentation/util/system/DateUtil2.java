/*
 * Turns a date into a today, tomorrow or yesterday label from string resources by comparing only
 * the DAY_OF_MONTH field.
 */
package com.lorbedor.presentation.util.system;

import android.content.Context;

import com.lorbedor.R;

import java.util.Calendar;
import java.util.Date;

public class DateUtil2 {
    public static String getYTMStr(Context context, Date date) {
        String result;
        Calendar todayCal = Calendar.getInstance();
        Calendar otherCal = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // 判断date 是不是今天
        int dayOfTodayDate = todayCal.get(Calendar.DAY_OF_MONTH);
        int dayOfOtherDate = calendar.get(Calendar.DAY_OF_MONTH);
        if (dayOfTodayDate == dayOfOtherDate) {
            // 今天
            result = context.getString(R.string.schedule_today);
        } else {
            // 判断date 是不是昨天或者明天
            otherCal.add(Calendar.DAY_OF_MONTH, 1);
            int dayOfNextDate = otherCal.get(Calendar.DAY_OF_MONTH);
            if (dayOfOtherDate == dayOfNextDate) {
                // 明天
                result = context.getString(R.string.schedule_tomorrow);
            } else {
                // 昨天
                result = context.getString(R.string.yesterday);
            }
        }
        return result;
    }
}

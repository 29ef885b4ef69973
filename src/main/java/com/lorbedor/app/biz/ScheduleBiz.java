package com.lorbedor.app.biz;

import android.widget.TextView;

import com.dalteza.utils.DateUtil;
import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;

import java.util.Date;

public class ScheduleBiz {
    private ScheduleBiz() {
    }

    /**
     * Shows a schedule's start in the first view and its end in the second, in the device's time:
     * all-day schedules by day ("all day" when they end the same day), others with the time, the
     * end without the day when it is the start's day.
     */
    public static void setScheduleDateShow(ScheduleDetail schedule, TextView tvStart, TextView tvEnd) {
        Date begin = DateUtil.getDateFromAPI(schedule.beginDate, "yyyy-MM-dd HH:mm");
        Date end = DateUtil.getDateFromAPI(schedule.endDate, "yyyy-MM-dd HH:mm");
        String beginDay = DateUtil.getStr(begin, "yyyy-MM-dd");
        String endDay = DateUtil.getStr(end, "yyyy-MM-dd");
        if (schedule.isAllDay) {
            tvStart.setText(beginDay);
            if (end == null || beginDay.equals(endDay)) {
                tvEnd.setText(R.string.all_day);
            } else {
                tvEnd.setText(endDay);
            }
        } else {
            tvStart.setText(DateUtil.getStr(begin, "yyyy-MM-dd HH:mm"));
            tvEnd.setText(beginDay.equals(endDay) ? DateUtil.getStr(end, "HH:mm") : DateUtil.getStr(end, "yyyy-MM-dd HH:mm"));
        }
    }
}

package com.lorbedor.domain.viewdata.schedule;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDateListVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleListHeaderVM;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func1;

/**
 * The schedule list by date, loaded in windows of days. Each window becomes a day heading
 * followed by that day's schedules; the first window of a list can be cached per user under a
 * key and shown before the network answers.
 */
public class ScheduleListViewData extends BaseViewData<ScheduleDateList> {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private final IScheduleRepository mScheduleRepository;
    private final IResUtil mResUtil;
    private final IPreferenceManager mPreferenceManager;

    public ScheduleListViewData(IScheduleRepository scheduleRepository, IResUtil resUtil, IPreferenceManager preferenceManager) {
        mScheduleRepository = scheduleRepository;
        mResUtil = resUtil;
        mPreferenceManager = preferenceManager;
    }

    /**
     * Loads the schedules of the users shareIds from startDate to endDate (yyyy-MM-dd).
     * calendarType is a bit mask of the categories (1 schedules, 4 tasks, 0x10 the custom
     * categories in customCategoryIds). dateOfLastWeek is the last day shown by the previous
     * window, so its heading is not repeated; null for a first window, which is then cached
     * under cacheKey when that is given. With isTodayCreateNotNull, a day without schedules
     * that is today gets the "create a schedule today" entry.
     */
    public Observable<ScheduleDateListVM> getScheduleList(List<String> shareIds, int calendarType, String customCategoryIds,
                                                          final String startDate, final String endDate,
                                                          final boolean isTodayCreateNotNull, final String dateOfLastWeek,
                                                          final String cacheKey) {
        return mScheduleRepository.getSchedulesWithDateGroup(shareIds, calendarType, customCategoryIds, startDate, endDate)
                .map(new Func1<List<ScheduleDateList>, ScheduleDateListVM>() {
                    @Override
                    public ScheduleDateListVM call(List<ScheduleDateList> dates) {
                        if (dateOfLastWeek == null && !TextUtils.isEmpty(cacheKey)) {
                            CachedWindow window = new CachedWindow();
                            window.startDate = startDate;
                            window.endDate = endDate;
                            window.todayCreate = isTodayCreateNotNull;
                            window.dates = dates;
                            mPreferenceManager.uPutJson(cacheKey, new Gson().toJson(window));
                        }
                        return toVM(dates, startDate, endDate, isTodayCreateNotNull, dateOfLastWeek);
                    }
                });
    }

    /**
     * The cached first window under cacheKey; emits null when nothing is cached.
     */
    public Observable<ScheduleDateListVM> getCachedScheduleListData(final String dateOfLastWeek, final String cacheKey) {
        return Observable.fromCallable(new Callable<ScheduleDateListVM>() {
            @Override
            public ScheduleDateListVM call() {
                String json = mPreferenceManager.uGetJson(cacheKey, "");
                if (TextUtils.isEmpty(json)) {
                    return null;
                }
                CachedWindow window = new Gson().fromJson(json, CachedWindow.class);
                if (window == null) {
                    return null;
                }
                return toVM(window.dates, window.startDate, window.endDate, window.todayCreate, dateOfLastWeek);
            }
        });
    }

    /**
     * The "create a schedule today" entry.
     */
    public IScheduleListItem getTodayCreateVM() {
        ScheduleListHeaderVM vm = new ScheduleListHeaderVM(IScheduleListItem.TYPE_TODAY_CREATE);
        vm.setDate(format(new Date()));
        return vm;
    }

    private ScheduleDateListVM toVM(List<ScheduleDateList> dates, String startDate, String endDate,
                                    boolean isTodayCreateNotNull, String dateOfLastWeek) {
        String today = format(new Date());
        boolean todayInWindow = isTodayCreateNotNull && inWindow(today, startDate, endDate);
        boolean todayDone = !todayInWindow;
        List<IScheduleListItem> items = new ArrayList<>();
        String lastDate = dateOfLastWeek;
        if (dates != null) {
            for (ScheduleDateList day : dates) {
                if (day == null) {
                    continue;
                }
                String date = dayOf(day.date);
                if (!todayDone && date != null && today.compareTo(date) < 0) {
                    items.add(getTodayCreateVM());
                    todayDone = true;
                }
                if (day.schedules == null || day.schedules.isEmpty()) {
                    continue;
                }
                if (!TextUtils.equals(date, lastDate)) {
                    ScheduleListHeaderVM header = new ScheduleListHeaderVM(IScheduleListItem.TYPE_DATE);
                    header.setDate(date);
                    items.add(header);
                }
                for (ScheduleDetail schedule : day.schedules) {
                    items.add(VMUtil.toVM(schedule, ScheduleDetailVM.class));
                }
                if (TextUtils.equals(today, date)) {
                    todayDone = true;
                }
                lastDate = date;
            }
        }
        if (!todayDone) {
            items.add(getTodayCreateVM());
        }
        ScheduleDateListVM vm = new ScheduleDateListVM();
        vm.list = items;
        vm.dateOfLastWeek = lastDate;
        return vm;
    }

    private static boolean inWindow(String day, String startDate, String endDate) {
        return (startDate == null || day.compareTo(dayOf(startDate)) >= 0)
                && (endDate == null || day.compareTo(dayOf(endDate)) <= 0);
    }

    private static String dayOf(String date) {
        return date != null && date.length() > 10 ? date.substring(0, 10) : date;
    }

    private static String format(Date date) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }

    /**
     * What is cached of a first window.
     */
    private static class CachedWindow {
        String startDate;
        String endDate;
        boolean todayCreate;
        List<ScheduleDateList> dates;
    }
}

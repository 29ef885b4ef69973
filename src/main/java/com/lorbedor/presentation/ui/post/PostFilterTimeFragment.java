package com.lorbedor.presentation.ui.post;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.post.event.FilterTimeChangeEvent;
import com.lorbedor.presentation.ui.post.view.IPostFilterContainerView;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.annotations.RequireBundler;

import java.util.Calendar;

/**
 * The post filter's time page: a start day and an end day, each picked on a date picker; confirm
 * takes them back to the first page.
 */
@RequireBundler
public class PostFilterTimeFragment extends Fragment {
    private IPostFilterContainerView mPostFilterContainerView;
    private Calendar mStartDate;
    private Calendar mEndDate;

    public void setPostFilterContainerView(IPostFilterContainerView postFilterContainerView) {
        mPostFilterContainerView = postFilterContainerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_filter_time, container, false);
        final TextView start = view.findViewById(R.id.tv_start_date);
        final TextView end = view.findViewById(R.id.tv_end_date);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStartDate = pick(mStartDate, start, 0, 0, 0);
            }
        });
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEndDate = pick(mEndDate, end, 23, 59, 59);
            }
        });
        view.findViewById(R.id.btn_time_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEventBus.getBus().post(new FilterTimeChangeEvent(mStartDate, mEndDate));
                mPostFilterContainerView.gotoPreviousPage();
            }
        });
        return view;
    }

    /**
     * Opens a date picker on the day (today when none); the picked day, at the given time, is
     * shown in the field and kept as that field's bound. Returns the day as it was before picking.
     */
    private Calendar pick(Calendar day, final TextView field, final int hour, final int minute, final int second) {
        final Calendar calendar = day == null ? Calendar.getInstance() : day;
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth, hour, minute, second);
                field.setText(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd"));
                if (field.getId() == R.id.tv_start_date) {
                    mStartDate = calendar;
                } else {
                    mEndDate = calendar;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        return day;
    }
}

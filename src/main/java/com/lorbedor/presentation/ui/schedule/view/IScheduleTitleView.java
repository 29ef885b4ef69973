package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * A schedule screen whose title shows the month and year on display.
 */
public interface IScheduleTitleView extends IBaseView {

    void updateTitle(int curMonth, int curYear);
}

package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * Pages of schedule invitations waiting for an answer.
 */
public interface IScheduleUnconfirmedView extends IBaseLoadMoreView {

    void updateItemViewShow(int position);

    void showNoPhoneDialog();
}

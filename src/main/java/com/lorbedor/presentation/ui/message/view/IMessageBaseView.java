package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * An inbox list: the first page replaces the rows, later pages are appended.
 */
public interface IMessageBaseView<T extends MessageBase> extends IBaseView {
    void notifyDataSetChanged();

    boolean isRefreshing();

    void renderData(List<T> messages);

    void addData(List<T> messages);
}

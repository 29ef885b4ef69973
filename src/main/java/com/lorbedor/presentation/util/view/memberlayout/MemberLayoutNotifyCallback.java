package com.lorbedor.presentation.util.view.memberlayout;

import java.util.List;

/**
 * Told by a MemberLayoutAdapter that its data changed.
 */
public interface MemberLayoutNotifyCallback<T> {
    void updateView(List<? extends T> dataList);
}

/*
 * Callbacks pass the changed value as a TaskTagVM, a TaskProjectOption, an int or a String, while
 * goBack and refreshCount take no arguments and so carry no data.
 */
package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

/**
 * Receives the choices made on a project filter sub-page.
 */
public interface ProjectFilterChangeListener {

    void onTagChanged(TaskTagVM tag);

    void onSubTaskSortChanged(int sort);

    void goBack();

    void onCustomTagChanged(TaskProjectOption tag);

    void onChargesChanged(String charges);

    void refreshCount();
}

package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Saves the text value of a task's custom field.
 */
public interface ITaskControlInputPresenter extends IPresenter {

    void updateInputControlValue(String taskId, TaskCustomControl taskCustomControl, String value);
}

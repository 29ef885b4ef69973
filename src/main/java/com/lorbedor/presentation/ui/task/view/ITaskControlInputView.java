/*
 * Adds no methods; it is only an IBaseView under this name.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface ITaskControlInputView extends IBaseView {
}

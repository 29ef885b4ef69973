/*
 * Declares what an attachment upload screen offers its presenter: exiting, redrawing with a list
 * of entries, and task and control identifiers.
 */
package com.lorbedor.presentation.ui.reactnative.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.List;

public interface IAttachmentUploadView extends IBaseView {
    void doExit();

    void updateView(List<AttachmentUploadInfo> datas);

    boolean mIsTaskAttachment();

    String getTaskID();

    boolean mIsTaskUpload();

    String getControlId();
}

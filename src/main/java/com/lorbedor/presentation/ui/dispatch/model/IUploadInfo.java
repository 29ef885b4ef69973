package com.lorbedor.presentation.ui.dispatch.model;

/**
 * An attachment that a dispatched file turns into on the target screen.
 */
public interface IUploadInfo {
}

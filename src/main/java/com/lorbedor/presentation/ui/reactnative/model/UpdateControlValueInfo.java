package com.lorbedor.presentation.ui.reactnative.model;

/**
 * One uploaded file of a custom control, in the form the server keeps as the control's value.
 */
public class UpdateControlValueInfo {
    public boolean allowDown;
    public String fileExt;
    public String originalFileName;
    public String originLinkUrl;
    public long fileSize;
    public String serverName;
    public String fileName;
    public String filePath;
}

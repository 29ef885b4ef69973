/*
 * Int constants for an upload's state; the annotation itself is kept only in source.
 */
package com.lorbedor.presentation.ui.post.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UploadStatus {
    int WAIT = 0;
    int DONE = 1;
    int UPLOADING = 2;
    int FAILED = 3;
}

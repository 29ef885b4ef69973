/*
 * Source-retained int constants that label the origin of an action, numbered from 0 for the
 * default up to 5.
 */
package com.lorbedor.presentation.ui.share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FromSourceType {//来源标识
    int DEFAULT = 0;
    int FILE_DISPATCH = 1;
    int SHARE_TEXT = 2;
    int SHARE_IMAGE = 3;
    int SHARE_FILE = 4;
    int SCHEDULE_CONVERT_TO_TASK = 5;
}

/*
 * Source-only int constants that name the supported preview modes, numbered one to five.
 */
package com.lorbedor.presentation.ui.preview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//支持类型
@Retention(RetentionPolicy.SOURCE)
public @interface PreviewType {
    int Normal = 1;
    int KC = 2;
    int Downloaded = 3;
    int Editing = 4;
    int OriginSelector = 5;
}

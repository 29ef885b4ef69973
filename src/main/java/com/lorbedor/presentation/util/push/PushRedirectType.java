/*
 * Int constants 0 through 11 grouped in an annotation with source retention, so the annotation
 * itself is not kept at run time.
 */
package com.lorbedor.presentation.util.push;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PushRedirectType {
    int DEFAULT = 0;
    int CHAT = 1;
    int MESSAGE_POST = 2;
    int MESSAGE_SYSTEM = 3;
    int MESSAGE_TASK = 4;
    int MESSAGE_SCHEDULE = 5;
    int MESSAGE_KC = 6;
    int KF5_CHAT = 7;
    int KF5_FEEDBACK = 8;
    int URL = 9;
    int Approval = 10;
    int Attendance = 11;
}

/*
 * Int codes grouped in a source-retained annotation. PushManagerImpl compares its channel field
 * with Mentioned (1) and Message (2), and uses the literal 3 alongside them.
 */
package com.lorbedor.presentation.util.push;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PushType {
    int Custom = 99999;
    int KF5_Chat = 99997;
    int KF5_Feedback = 99998;
    int Mentioned = 1;
    int Message = 2;
    int Comment = 3;
    int System = 4;
    int Calendar = 11;
    int Task = 10;
    int TaskMentioned = 10001;
    int TaskComment = 10002;
    int Unknown = 0;
    int KC = 12001;
    int CalendarInvitation = 11001; //日历邀请
    int CalendarMention = 11002;
    int CalendarReply = 11003;
    int AttendenceMessage = 14001;
    int AttendenceMentioned = 14002;
    int AttendenceReply = 14003;
    int ApprovalMessage = 13001;
    int ApprovalMentioned = 13002;
    int ApprovalReply = 13003;
}

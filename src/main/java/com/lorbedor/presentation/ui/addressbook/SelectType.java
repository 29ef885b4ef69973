/*
 * Lists the int codes for the kinds of member or group selection, numbered 1 to 20 with no gaps.
 */
package com.lorbedor.presentation.ui.addressbook;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention keeps the annotation in source only, so it never exists at run time. The
 * constants are ordinary compile-time ints that can be used as switch cases.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SelectType {
    //单选人员
    int CONTACT_SINGLE_SELECT = 1;
    //添加群组成员
    int ADD_GROUP_MEMBER = 2;
    //创建项目添加项目成员
    int ADD_MEMBER_WHEN_CREATE = 3;
    //查看同事日程
    int VIEW_COLLEAGUE_SCHEDULE = 4;
    //创建任务
    int ADD_MEMBER_FOR_TASK = 5;
    //创建项目
    int ADD_MEMBER_FOR_PROJECT = 6;
    //创建知识库
    int ADD_MEMBER_FOR_KNOWLEDGE = 7;
    //创建日程
    int ADD_MEMBER_FOR_SCHEDULE = 8;
    //@人
    int AT_CONTACT = 9;
    //选择我的群组@群组
    int AT_GROUP = 10;
    //邀请同事
    int INVITE_COLLEAGUE = 11;
    //选择成员
    int SELECT_MEMBER = 12;
    //选择知识库所有人
    int SELECT_KNOWLEDGE_OWNER = 13;
    //添加聊天成员
    int ADD_CHAT_MEMBER = 14;
    //选择我的群组
    int SELECT_MY_GROUP = 15;
    //选择企业联系人
    int SELECT_MEMBER_IN_COMPANY = 16;
    //选择单个企业联系人
    int SINGLE_SELECT_MEMBER_IN_COMPANY = 17;
    //选择审核人
    int SELECT_EXAMINE_MEMBER = 18;
    //选择默认审核人
    int SELECT_EXAMINE_DEFAULT_MEMBER = 19;
    //选择任务负责人
    int SELECT_TASK_CHARGER_USER = 20;
}

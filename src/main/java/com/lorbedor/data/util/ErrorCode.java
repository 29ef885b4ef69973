/*
 * Holds integer error codes as constants on a source-retention annotation, so the annotation
 * itself is not kept after compilation and code only reads the int constants. The Com and Base
 * codes sit in the 10000s, Post codes in the 20000s, task and folder codes in the 30000s, and
 * later groups in higher ten-thousands.
 */
package com.lorbedor.data.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describe all kinds of error code.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ErrorCode {
    int RequestError = 0;

    int ComLoseParam = 10001;
    int ComBadParam = 10002;
    int ComNeedAuth = 10003;
    int ComNeedPay = 10004;
    int ComLoseAuth = 10005;
    int ComExist = 10006;
    int ComNoExist = 10007;
    int ComBad = 10008;

    int BaseBadToken = 10101;
    int BaseBadSign = 10102;
    int BaseBadUser = 10103;
    int BaseDisabledToken = 10105;
    /**
     * These two use the HTTP status numbers for the same names, not a five-digit value like their
     * neighbours.
     */
    int MethodNotAllowed = 405;
    int NotFound = 404;
    int BadPassword = 10104;
    int BadAccount = 10109;
    int MoreLogin = 10107;
    int CodeLose = 10108;
    int GetRegisterCodeOften = 10111;
    int BadPasswordOrAccount = 10110;

    /**
     * Within this group 20005 is declared after 20006, so declaration order does not follow
     * numeric order.
     */
    int PostDetailLoseAuth = 20001;
    int PostReplyLoseAuth = 20002;
    int PostGroupLoseAuth = 20003;
    int PostOperationLoseAuth = 20004;
    int PostNotExist = 20006;
    int PostOnlyProjectAdmin = 20005;
    int PostSelectProjectOverdue = 20007;
    int PostCommentLoseAuth = 20008;

    // 文件的权限不足
    int FolderDetailLoseAuth = 30002;
    // 文件评论不存在
    int FolderCommentNotExists = 30005;
    // 由于是应用转交的任务而没有添加
    int BadApplicationForFolderOrTask = 30007;
    // 任务相关
    // 任务不存在
    int TaskNotExists = 30003;
    // 已被删，或已由管理员设置为其他项目所有
    int TaskTopicNotExists = 30004;
    // 没有权限访问该任务（由于内部资源非法权限认证导致）
    int TaskDetailLoseAuth = 30001;
    int InvalidTaskDeadline = 30006;
    int TheLastOneStage = 30008;

    // 文件夹不存在，或根据指定参数错误没找到该项目
    int FolderNotExists = 30015;

    /**
     * The group codes run from 40001 through 40005 in order.
     */
    int GroupNotJoin = 40001;
    int GroupNotAdminAuth = 40002;
    int GroupOnlyAdmin = 40003;
    int FreeProjectNotCreateGroup = 40004;
    int Applied = 40005;

    int ExitName = 50001;
    int NoExitNode = 50002;
    int NotAdmin = 50003;
    int UserNotExitRoot = 50005;

    int CalendarNotExists = 60001;

    int NoneOneFriend = 70001;
    int AlreadyFriend = 70002;
    int AlreadyAccount = 70003;

    /**
     * These values belong to the 10000s block even though they are declared after the 70000 codes.
     */
    int NotInstall = 10401;
    int NotAppTokenAuth = 10402;

    int UserAudited = 80001;
    int UserExistsAudited = 80002;

    int InviteFailed = 90001;

    /**
     * These two fall in the 80000 and 50000 ranges but are declared last. Nothing here enforces
     * unique values, so check every block before adding a code.
     */
    int NoPermissionApproval = 80004;
    int DelegatorNotAuth = 50004;
}

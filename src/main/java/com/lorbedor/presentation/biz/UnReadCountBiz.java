package com.lorbedor.presentation.biz;

import com.lorbedor.R;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.util.IResUtil;

/**
 * Texts built from the unread counts.
 */
public class UnReadCountBiz {

    private UnReadCountBiz() {
    }

    /**
     * The tip for unread tasks, or "" when there are none.
     */
    public static String getTaskTips(IResUtil res, UnReadCount unReadCount) {
        if (unReadCount == null || unReadCount.task <= 0) {
            return "";
        }
        return res.getString(R.string.task_unread_tips, unReadCount.task);
    }
}

/*
 * Maps a shared-folder member permission code to its localized label.
 */
package com.lorbedor.presentation.biz;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;

/**
 * Texts of shared-folder member rights: 1 owner, 2 admin, 3 can edit, 4 read only.
 */
public class ShareFolderBiz {

    private ShareFolderBiz() {
    }

    public static String getPermissionDescription(int permission) {
        switch (permission) {
            case 1:
                return ResUtil.getStringRes(R.string.folder_permission_owner);
            case 2:
                return ResUtil.getStringRes(R.string.folder_permission_admin);
            case 3:
                return ResUtil.getStringRes(R.string.folder_permission_editable);
            case 4:
                return ResUtil.getStringRes(R.string.folder_permission_readonly);
            // Codes outside 1 to 4 yield an empty string, not null.
            default:
                return "";
        }
    }
}

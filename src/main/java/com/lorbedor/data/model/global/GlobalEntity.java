package com.lorbedor.data.model.global;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.CurUser_Table;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.dalteza.assist.L;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The signed-in user and token of this process. Both are read from the database the first time
 * they are asked for, so a new instance sees the stored login.
 */
@Singleton
public class GlobalEntity {

    private AuthEntity mAuthEntity;
    private CurUser mCurUser;

    @Inject
    public GlobalEntity() {
    }

    public synchronized AuthEntity getAuthEntity() {
        if (mAuthEntity == null) {
            try {
                mAuthEntity = SQLite.select().from(AuthEntity.class).querySingle();
            } catch (Exception e) {
                L.e(e);
            }
        }
        return mAuthEntity;
    }

    public synchronized void setAuthEntity(AuthEntity authEntity) {
        mAuthEntity = authEntity;
    }

    public String getToken() {
        AuthEntity authEntity = getAuthEntity();
        return authEntity == null ? null : authEntity.access_token;
    }

    /**
     * The signed-in user, or CurUser.NULL when there is none.
     */
    public synchronized CurUser getCurUser() {
        if (mCurUser == null || mCurUser.isNull()) {
            AuthEntity authEntity = getAuthEntity();
            if (authEntity != null && !TextUtils.isEmpty(authEntity.curUserId)) {
                try {
                    mCurUser = SQLite.select().from(CurUser.class)
                            .where(CurUser_Table.curUserId.eq(authEntity.curUserId))
                            .and(CurUser_Table.contactId.eq(authEntity.curUserId))
                            .querySingle();
                } catch (Exception e) {
                    L.e(e);
                }
            }
        }
        return mCurUser == null ? CurUser.NULL : mCurUser;
    }

    public synchronized void setUser(CurUser curUser) {
        mCurUser = curUser;
    }

    /**
     * The signed-in user's id, or "" when there is none.
     */
    public String getCurUserId() {
        CurUser curUser = getCurUser();
        if (!curUser.isNull()) {
            return curUser.contactId;
        }
        AuthEntity authEntity = getAuthEntity();
        if (authEntity != null && authEntity.curUserId != null) {
            return authEntity.curUserId;
        }
        return "";
    }

    /**
     * Forgets the user and token of this process (after logout).
     */
    public synchronized void reset() {
        mAuthEntity = null;
        mCurUser = null;
    }
}

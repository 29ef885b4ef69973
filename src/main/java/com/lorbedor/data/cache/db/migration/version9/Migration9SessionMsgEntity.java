package com.lorbedor.data.cache.db.migration.version9;

import com.lorbedor.data.cache.db.migration.AddMissingColumnsMigration;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * Adds the columns that SessionMsgEntity gained in this schema version.
 */
public class Migration9SessionMsgEntity extends AddMissingColumnsMigration<SessionMsgEntity> {

    public Migration9SessionMsgEntity() {
        super(SessionMsgEntity.class);
    }
}

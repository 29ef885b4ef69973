package com.lorbedor.data.cache.db.migration.version7;

import com.lorbedor.data.cache.db.migration.AddMissingColumnsMigration;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * Adds the columns that SessionMsgEntity gained in this schema version.
 */
public class Migration7SessionMsgEntity extends AddMissingColumnsMigration<SessionMsgEntity> {

    public Migration7SessionMsgEntity() {
        super(SessionMsgEntity.class);
    }
}

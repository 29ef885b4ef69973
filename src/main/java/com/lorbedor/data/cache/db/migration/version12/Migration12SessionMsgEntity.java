package com.lorbedor.data.cache.db.migration.version12;

import com.lorbedor.data.cache.db.migration.AddMissingColumnsMigration;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * Adds the columns that SessionMsgEntity gained in this schema version.
 */
public class Migration12SessionMsgEntity extends AddMissingColumnsMigration<SessionMsgEntity> {

    public Migration12SessionMsgEntity() {
        super(SessionMsgEntity.class);
    }
}

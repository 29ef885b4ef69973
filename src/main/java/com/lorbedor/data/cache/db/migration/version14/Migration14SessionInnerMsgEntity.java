package com.lorbedor.data.cache.db.migration.version14;

import com.lorbedor.data.cache.db.migration.AddMissingColumnsMigration;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity;

/**
 * Adds the columns that SessionInnerMsgEntity gained in this schema version.
 */
public class Migration14SessionInnerMsgEntity extends AddMissingColumnsMigration<SessionInnerMsgEntity> {

    public Migration14SessionInnerMsgEntity() {
        super(SessionInnerMsgEntity.class);
    }
}

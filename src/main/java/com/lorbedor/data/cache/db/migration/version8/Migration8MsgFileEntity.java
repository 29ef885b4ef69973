package com.lorbedor.data.cache.db.migration.version8;

import com.lorbedor.data.cache.db.migration.AddMissingColumnsMigration;
import com.lorbedor.data.model.local.chat.MsgFileEntity;

/**
 * Adds the columns that MsgFileEntity gained in this schema version.
 */
public class Migration8MsgFileEntity extends AddMissingColumnsMigration<MsgFileEntity> {

    public Migration8MsgFileEntity() {
        super(MsgFileEntity.class);
    }
}

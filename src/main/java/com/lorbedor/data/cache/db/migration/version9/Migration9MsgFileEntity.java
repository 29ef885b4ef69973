package com.lorbedor.data.cache.db.migration.version9;

import com.lorbedor.data.cache.db.migration.AddMissingColumnsMigration;
import com.lorbedor.data.model.local.chat.MsgFileEntity;

/**
 * Adds the columns that MsgFileEntity gained in this schema version.
 */
public class Migration9MsgFileEntity extends AddMissingColumnsMigration<MsgFileEntity> {

    public Migration9MsgFileEntity() {
        super(MsgFileEntity.class);
    }
}

package com.lorbedor.data.cache.db.migration.version13;

import com.lorbedor.data.cache.db.migration.AddMissingColumnsMigration;
import com.lorbedor.data.model.local.chat.MsgRefer;

/**
 * Adds the columns that MsgRefer gained in this schema version.
 */
public class Migration13MsgRefer extends AddMissingColumnsMigration<MsgRefer> {

    public Migration13MsgRefer() {
        super(MsgRefer.class);
    }
}

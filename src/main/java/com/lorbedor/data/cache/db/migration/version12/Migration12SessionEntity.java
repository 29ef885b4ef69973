package com.lorbedor.data.cache.db.migration.version12;

import com.lorbedor.data.cache.db.migration.AddMissingColumnsMigration;
import com.lorbedor.data.model.local.chat.Session;

/**
 * Adds the columns that Session gained in this schema version.
 */
public class Migration12SessionEntity extends AddMissingColumnsMigration<Session> {

    public Migration12SessionEntity() {
        super(Session.class);
    }
}

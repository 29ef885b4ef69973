package com.lorbedor.data.cache.db.migration.version11;

import com.lorbedor.data.cache.db.migration.AddMissingColumnsMigration;
import com.lorbedor.data.model.local.chat.Session;

/**
 * Adds the columns that Session gained in this schema version.
 */
public class Migration11Session extends AddMissingColumnsMigration<Session> {

    public Migration11Session() {
        super(Session.class);
    }
}

package com.lorbedor.data.cache.db.migration.version9;

import com.lorbedor.data.cache.db.migration.AddMissingColumnsMigration;
import com.lorbedor.data.model.local.chat.Session;

/**
 * Adds the columns that Session gained in this schema version.
 */
public class Migration9Session extends AddMissingColumnsMigration<Session> {

    public Migration9Session() {
        super(Session.class);
    }
}

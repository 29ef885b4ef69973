package com.lorbedor.data.cache.db.migration.version6;

import com.lorbedor.data.cache.db.migration.AddMissingColumnsMigration;
import com.lorbedor.data.model.local.CurUser;

/**
 * Adds the columns that CurUser gained in this schema version.
 */
public class Migration6CurUser extends AddMissingColumnsMigration<CurUser> {

    public Migration6CurUser() {
        super(CurUser.class);
    }
}

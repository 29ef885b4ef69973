package com.lorbedor.data.cache.db.migration.version15;

import com.lorbedor.data.cache.db.migration.AddMissingColumnsMigration;
import com.lorbedor.data.model.local.CurUser;

/**
 * Adds the columns that CurUser gained in this schema version.
 */
public class Migration15CurUser extends AddMissingColumnsMigration<CurUser> {

    public Migration15CurUser() {
        super(CurUser.class);
    }
}

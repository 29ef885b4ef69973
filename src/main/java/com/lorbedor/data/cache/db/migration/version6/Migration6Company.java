package com.lorbedor.data.cache.db.migration.version6;

import com.lorbedor.data.cache.db.migration.AddMissingColumnsMigration;
import com.lorbedor.data.model.local.Company;

/**
 * Adds the columns that Company gained in this schema version.
 */
public class Migration6Company extends AddMissingColumnsMigration<Company> {

    public Migration6Company() {
        super(Company.class);
    }
}

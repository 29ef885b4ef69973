package com.lorbedor.data.cache.db.migration.vesrion5;

import com.lorbedor.data.cache.db.migration.AddMissingColumnsMigration;
import com.lorbedor.data.model.local.Company;

/**
 * Adds the columns that Company gained in this schema version.
 */
public class Migration5Company extends AddMissingColumnsMigration<Company> {

    public Migration5Company() {
        super(Company.class);
    }
}

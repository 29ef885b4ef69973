package com.lorbedor.data.cache.db.migration.version6;

import com.lorbedor.data.cache.db.migration.AddMissingColumnsMigration;
import com.lorbedor.data.model.local.Contact;

/**
 * Adds the columns that Contact gained in this schema version.
 */
public class Migration6Contact extends AddMissingColumnsMigration<Contact> {

    public Migration6Contact() {
        super(Contact.class);
    }
}

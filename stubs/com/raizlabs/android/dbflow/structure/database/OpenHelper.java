// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.structure.database;

/**
 * Opens, creates and upgrades a database.
 */
public interface OpenHelper {

    DatabaseWrapper getDatabase();

    void closeDB();
}

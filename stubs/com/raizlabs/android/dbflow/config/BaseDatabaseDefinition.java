// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.config;

/**
 * Base of the database definitions written for the app.
 */
public abstract class BaseDatabaseDefinition extends DatabaseDefinition {
}

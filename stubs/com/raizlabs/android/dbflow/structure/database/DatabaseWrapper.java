// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.structure.database;

/**
 * An open database.
 */
public interface DatabaseWrapper {

    void execSQL(String query);

    /**
     * Runs one statement with bound values.
     */
    void execSQL(String query, Object[] args);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    int getVersion();

    DatabaseStatement compileStatement(String rawQuery);

    /**
     * Runs a query with its values bound by type (null, long, double, text, blob).
     */
    FlowCursor rawQuery(String query, Object[] args);
}

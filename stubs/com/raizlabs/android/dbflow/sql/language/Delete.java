// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.sql.language;

/**
 * DELETE FROM a table.
 */
public class Delete {

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    /**
     * Deletes the rows of the table that match all conditions, or every row when none is given.
     */
    public static <T> void table(Class<T> table, SQLOperator... conditions) {
        new Delete().from(table).where(conditions).execute();
    }
}

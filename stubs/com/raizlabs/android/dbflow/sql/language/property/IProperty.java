// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column (or expression) usable in a query.
 */
public interface IProperty {

    /**
     * The SQL text of the column or expression, quoted.
     */
    String getQuery();

    Class<?> getTable();
}

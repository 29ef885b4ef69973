// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A piece of a WHERE, SET or HAVING clause. Values go into args as bound parameters.
 */
public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<Object> args);
}

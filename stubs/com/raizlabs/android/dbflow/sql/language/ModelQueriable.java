// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

/**
 * A query whose rows load into models of one table.
 */
public interface ModelQueriable<T> {

    List<T> queryList();

    T querySingle();

    long count();

    FlowCursor query();

    boolean hasData(DatabaseWrapper wrapper);
}

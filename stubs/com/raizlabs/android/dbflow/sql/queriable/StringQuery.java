// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A query given as SQL text whose rows load into models of one table.
 */
public class StringQuery<T> {

    private final Class<T> table;
    private final String query;
    private Object[] args = new Object[0];

    public StringQuery(Class<T> table, String sql) {
        this.table = table;
        this.query = sql;
    }

    public StringQuery<T> setSelectionArgs(Object... args) {
        this.args = args == null ? new Object[0] : args;
        return this;
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> result = new ArrayList<>();
        FlowCursor cursor = FlowManager.getDatabaseForTable(table).getWritableDatabase().rawQuery(query, args);
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                result.add(model);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public T querySingle() {
        List<T> list = queryList();
        return list.isEmpty() ? null : list.get(0);
    }
}

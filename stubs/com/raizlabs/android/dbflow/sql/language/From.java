// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

/**
 * The FROM part of a SELECT or DELETE.
 */
public class From<T> implements ModelQueriable<T> {

    final Object start;
    final Class<T> table;
    IndexProperty<T> index;

    From(Object start, Class<T> table) {
        this.start = start;
        this.table = table;
    }

    /**
     * This stub stores the index and returns the same From, while DBFlow returns a separate
     * IndexedBy step.
     */
    public From<T> indexedBy(IndexProperty<T> index) {
        this.index = index;
        return this;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, table, conditions);
    }

    public Where<T> groupBy(IProperty... properties) {
        return where().groupBy(properties);
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    public Where<T> limit(int limit) {
        return where().limit(limit);
    }

    @Override
    public List<T> queryList() {
        return where().queryList();
    }

    @Override
    public T querySingle() {
        return where().querySingle();
    }

    @Override
    public long count() {
        return where().count();
    }

    @Override
    public FlowCursor query() {
        return where().query();
    }

    @Override
    public boolean hasData(DatabaseWrapper wrapper) {
        return where().hasData(wrapper);
    }

    public void execute() {
        where().execute();
    }
}

// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * A typed column of a table.
 */
public class Property<T> implements IProperty {

    private final Class<?> table;
    private final String query;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.query = QueryBuilder.quoteIfNeeded(columnName);
    }

    protected Property(Class<?> table, String rawQuery, boolean raw) {
        this.table = table;
        this.query = rawQuery;
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    @Override
    public String toString() {
        return query;
    }

    public Property<T> as(String alias) {
        return new Property<>(table, query + " AS " + QueryBuilder.quoteIfNeeded(alias), true);
    }

    public Operator<T> eq(T value) {
        return Ops.op(this, "=", value);
    }

    public Operator<T> is(T value) {
        return eq(value);
    }

    public Operator<T> notEq(T value) {
        return Ops.op(this, "!=", value);
    }

    public Operator<T> isNot(T value) {
        return notEq(value);
    }

    public Operator<T> greaterThan(T value) {
        return Ops.op(this, ">", value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return Ops.op(this, ">=", value);
    }

    public Operator<T> lessThan(T value) {
        return Ops.op(this, "<", value);
    }

    public Operator<T> lessThanOrEq(T value) {
        return Ops.op(this, "<=", value);
    }

    public Operator<T> like(String value) {
        return Ops.op(this, " LIKE ", value);
    }

    public Operator<T> notLike(String value) {
        return Ops.op(this, " NOT LIKE ", value);
    }

    public Operator<T> isNull() {
        return Ops.noValue(this, " IS NULL");
    }

    public Operator<T> isNotNull() {
        return Ops.noValue(this, " IS NOT NULL");
    }

    @SafeVarargs
    public final Operator<T> in(T first, T... rest) {
        Collection<T> values = new ArrayList<>();
        values.add(first);
        values.addAll(Arrays.asList(rest));
        return in(values);
    }

    public Operator<T> in(Collection<T> values) {
        return Ops.op(this, " IN", values);
    }

    public Operator<T> notIn(Collection<T> values) {
        return Ops.op(this, " NOT IN", values);
    }
}

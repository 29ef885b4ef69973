// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * WHERE, GROUP BY, HAVING, ORDER BY, LIMIT and OFFSET of a query, and its execution.
 */
public class Where<T> implements ModelQueriable<T> {

    private final Object source;
    private final Class<T> table;
    private final OperatorGroup conditions = OperatorGroup.nonGroupingClause();
    private final List<IProperty> groupBy = new ArrayList<>();
    private final OperatorGroup having = OperatorGroup.nonGroupingClause();
    private final List<String> orderBy = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    Where(Object source, Class<T> table, SQLOperator... conditions) {
        this.source = source;
        this.table = table;
        this.conditions.andAll(conditions);
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        conditions.or(condition);
        return this;
    }

    public Where<T> andAll(SQLOperator... conditions) {
        this.conditions.andAll(conditions);
        return this;
    }

    public Where<T> groupBy(IProperty... properties) {
        if (properties != null) {
            for (IProperty property : properties) {
                groupBy.add(property);
            }
        }
        return this;
    }

    public Where<T> having(SQLOperator... conditions) {
        having.andAll(conditions);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Where<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(table);
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    /**
     * The SQL text; values are added to args in the order of their placeholders.
     */
    String toQuery(List<Object> args) {
        StringBuilder sb = new StringBuilder();
        From<?> from = source instanceof From ? (From<?>) source : null;
        if (source instanceof Set) {
            ((Set<?>) source).appendStart(sb, args);
        } else if (from != null && from.start instanceof Delete) {
            sb.append("DELETE FROM ").append(adapter().getTableName());
        } else if (from != null) {
            sb.append(((Select) from.start).toQuery()).append(" FROM ").append(adapter().getTableName());
            if (from.index != null) {
                sb.append(" INDEXED BY ").append(from.index.getIndexName());
            }
        }
        if (!conditions.isEmpty()) {
            sb.append(" WHERE ");
            conditions.appendConditionToQuery(sb, args);
        }
        if (!groupBy.isEmpty()) {
            sb.append(" GROUP BY ");
            for (int i = 0; i < groupBy.size(); i++) {
                sb.append(i == 0 ? "" : ",").append(groupBy.get(i).getQuery());
            }
        }
        if (!having.isEmpty()) {
            sb.append(" HAVING ");
            having.appendConditionToQuery(sb, args);
        }
        if (!orderBy.isEmpty()) {
            sb.append(" ORDER BY ");
            for (int i = 0; i < orderBy.size(); i++) {
                sb.append(i == 0 ? "" : ",").append(orderBy.get(i));
            }
        }
        if (limit >= 0 || offset >= 0) {
            sb.append(" LIMIT ").append(limit >= 0 ? limit : -1);
        }
        if (offset >= 0) {
            sb.append(" OFFSET ").append(offset);
        }
        return sb.toString();
    }

    /**
     * Returns the SQL with placeholders and discards the collected values. DBFlow's getQuery
     * instead returns SQL with the values written into the text.
     */
    public String getQuery() {
        return toQuery(new ArrayList<>());
    }

    @Override
    public FlowCursor query() {
        List<Object> args = new ArrayList<>();
        String sql = toQuery(args);
        return database().rawQuery(sql, args.toArray());
    }

    @Override
    public List<T> queryList() {
        ModelAdapter<T> adapter = adapter();
        List<T> result = new ArrayList<>();
        FlowCursor cursor = query();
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

    @Override
    public T querySingle() {
        if (limit < 0) {
            limit = 1;
        }
        List<T> list = queryList();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Loads the first row into a plain class, setting each field named like a result column.
     */
    public <R> R queryCustomSingle(Class<R> customClass) {
        // Fills fields by reflection, matching each result column name to a field name. DBFlow
        // instead loads a custom class through the query model adapter generated for that class.
        FlowCursor cursor = query();
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            R model = customClass.newInstance();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                Field field = findField(customClass, cursor.getColumnName(i));
                if (field == null || cursor.isNull(i)) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> type = field.getType();
                if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(i));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(i));
                } else if (type == double.class || type == Double.class) {
                    field.set(model, cursor.getDouble(i));
                } else if (type == float.class || type == Float.class) {
                    field.set(model, cursor.getFloat(i));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(model, cursor.getInt(i) != 0);
                } else if (type == String.class) {
                    field.set(model, cursor.getString(i));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    @Override
    public long count() {
        List<Object> args = new ArrayList<>();
        String sql = toQuery(args);
        if (!isCountQuery()) {
            sql = "SELECT COUNT(*) FROM (" + sql + ")";
        }
        FlowCursor cursor = database().rawQuery(sql, args.toArray());
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private boolean isCountQuery() {
        return source instanceof From && ((From<?>) source).start instanceof Select
                && ((Select) ((From<?>) source).start).isCount() && groupBy.isEmpty();
    }

    @Override
    public boolean hasData(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = isCountQuery() ? toQuery(args) : "SELECT EXISTS(" + toQuery(args) + ")";
        FlowCursor cursor = wrapper.rawQuery(sql, args.toArray());
        try {
            return cursor.moveToFirst() && cursor.getLong(0) != 0;
        } finally {
            cursor.close();
        }
    }

    public boolean hasData() {
        return hasData(database());
    }

    /**
     * Runs an UPDATE or DELETE (or a SELECT whose rows are dropped).
     */
    public void execute() {
        List<Object> args = new ArrayList<>();
        String sql = toQuery(args);
        database().execSQL(sql, args.toArray());
    }
}

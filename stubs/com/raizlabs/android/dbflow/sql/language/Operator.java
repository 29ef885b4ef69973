// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.Collection;
import java.util.List;

/**
 * A comparison of one column with a value, or an assignment in an UPDATE's SET.
 */
public class Operator<T> implements SQLOperator {

    private final String column;
    private final String operation;
    private final Object value;
    private final boolean hasValue;

    Operator(IProperty property, String operation, Object value, boolean hasValue) {
        this.column = property.getQuery();
        this.operation = operation;
        this.value = value;
        this.hasValue = hasValue;
    }

    public String columnName() {
        return column;
    }

    public Object value() {
        return value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(column);
        if (!hasValue) {
            query.append(operation);
        } else if (value == null && "=".equals(operation)) {
            query.append(" IS NULL");
        } else if (value == null && "!=".equals(operation)) {
            query.append(" IS NOT NULL");
        } else if (value instanceof Collection) {
            query.append(operation).append("(");
            boolean first = true;
            for (Object o : (Collection<?>) value) {
                query.append(first ? "?" : ",?");
                args.add(toSqlValue(o));
                first = false;
            }
            query.append(")");
        } else if (value instanceof IProperty) {
            query.append(operation).append(((IProperty) value).getQuery());
        } else {
            query.append(operation).append("?");
            args.add(toSqlValue(value));
        }
    }

    /**
     * The form a value is stored in: booleans as 1 or 0, numbers and strings as they are.
     */
    public static Object toSqlValue(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        } else if (value == null || value instanceof Number || value instanceof String || value instanceof byte[]) {
            return value;
        }
        return String.valueOf(value);
    }
}

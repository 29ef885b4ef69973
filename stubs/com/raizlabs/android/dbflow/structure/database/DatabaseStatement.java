// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.structure.database;

/**
 * A compiled statement with bound values.
 */
public abstract class DatabaseStatement {

    public abstract void bindNull(int index);

    public abstract void bindLong(int index, long value);

    public abstract void bindDouble(int index, double value);

    public abstract void bindString(int index, String value);

    public abstract void bindBlob(int index, byte[] value);

    public abstract long executeInsert();

    public abstract long executeUpdateDelete();

    public abstract void execute();

    public abstract long simpleQueryForLong();

    public abstract void close();

    public void bindStringOrNull(int index, String value) {
        if (value != null) {
            bindString(index, value);
        } else {
            bindNull(index);
        }
    }

    /**
     * In this stub a Double or Float binds through bindDouble, so 2.5 stays 2.5; DBFlow binds
     * every non-null number through bindLong(longValue()), which stores 2.
     */
    public void bindNumberOrNull(int index, Number value) {
        if (value == null) {
            bindNull(index);
        } else if (value instanceof Double || value instanceof Float) {
            bindDouble(index, value.doubleValue());
        } else {
            bindLong(index, value.longValue());
        }
    }

    public void bindDoubleOrNull(int index, Double value) {
        bindNumberOrNull(index, value);
    }

    public void bindBlobOrNull(int index, byte[] value) {
        if (value != null) {
            bindBlob(index, value);
        } else {
            bindNull(index);
        }
    }

    /**
     * Binds a value by its type; booleans as 1 or 0.
     */
    public void bindValue(int index, Object value) {
        if (value == null) {
            bindNull(index);
        } else if (value instanceof Boolean) {
            bindLong(index, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Number) {
            bindNumberOrNull(index, (Number) value);
        } else if (value instanceof byte[]) {
            bindBlob(index, (byte[]) value);
        } else {
            bindString(index, value.toString());
        }
    }
}

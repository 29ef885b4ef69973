// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * DatabaseWrapper over Android's SQLiteDatabase.
 */
public class AndroidDatabase implements DatabaseWrapper {

    private final SQLiteDatabase database;

    public AndroidDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    public void execSQL(String query) {
        database.execSQL(query);
    }

    @Override
    public void execSQL(String query, Object[] args) {
        DatabaseStatement statement = compileStatement(query);
        try {
            for (int i = 0; args != null && i < args.length; i++) {
                statement.bindValue(i + 1, args[i]);
            }
            statement.execute();
        } finally {
            statement.close();
        }
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public int getVersion() {
        return database.getVersion();
    }

    @Override
    public DatabaseStatement compileStatement(String rawQuery) {
        return new AndroidDatabaseStatement(database.compileStatement(rawQuery));
    }

    @Override
    public FlowCursor rawQuery(String query, final Object[] args) {
        // Binds each argument by its type through a cursor factory: null, whole numbers as long,
        // other numbers as double, booleans as 1 or 0, byte arrays as blobs, and the rest as text.
        // DBFlow's rawQuery takes String[] selection args, which are all bound as text.
        Cursor cursor = database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery q) {
                for (int i = 0; args != null && i < args.length; i++) {
                    Object value = args[i];
                    if (value == null) {
                        q.bindNull(i + 1);
                    } else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
                        q.bindLong(i + 1, ((Number) value).longValue());
                    } else if (value instanceof Number) {
                        q.bindDouble(i + 1, ((Number) value).doubleValue());
                    } else if (value instanceof Boolean) {
                        q.bindLong(i + 1, ((Boolean) value) ? 1 : 0);
                    } else if (value instanceof byte[]) {
                        q.bindBlob(i + 1, (byte[]) value);
                    } else {
                        q.bindString(i + 1, value.toString());
                    }
                }
                return new SQLiteCursor(driver, editTable, q);
            }
        }, query, null, null);
        return FlowCursor.from(cursor);
    }
}

// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.List;

/**
 * Creates every table of a database definition, and on upgrade creates new tables and runs the
 * migrations of each version above the stored one.
 */
public class FlowSQLiteOpenHelper extends SQLiteOpenHelper implements OpenHelper {

    private final DatabaseDefinition definition;
    private final DatabaseHelperListener listener;
    private AndroidDatabase androidDatabase;

    public FlowSQLiteOpenHelper(DatabaseDefinition definition, DatabaseHelperListener listener) {
        super(FlowManager.getContext(), definition.isInMemory() ? null : definition.getDatabaseFileName(),
                null, definition.getDatabaseVersion());
        this.definition = definition;
        this.listener = listener;
    }

    @Override
    public DatabaseWrapper getDatabase() {
        SQLiteDatabase db = getWritableDatabase();
        if (androidDatabase == null || androidDatabase.getDatabase() != db) {
            androidDatabase = new AndroidDatabase(db);
        }
        return androidDatabase;
    }

    @Override
    public void closeDB() {
        close();
        androidDatabase = null;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(definition.isForeignKeysSupported());
    }

    /**
     * Creates only the tables; DBFlow's helper also runs the migrations from version -1 up to the
     * new version and creates the model views, so on a fresh database no migration runs here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        AndroidDatabase database = new AndroidDatabase(db);
        createTables(database);
        if (listener != null) {
            listener.onCreate(database);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AndroidDatabase database = new AndroidDatabase(db);
        createTables(database);
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            List<Migration> migrations = definition.getMigrations().get(version);
            if (migrations == null) {
                continue;
            }
            for (Migration migration : migrations) {
                migration.onPreMigrate();
                migration.migrate(database);
                migration.onPostMigrate();
            }
        }
        if (listener != null) {
            listener.onUpgrade(database, oldVersion, newVersion);
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        if (listener != null) {
            listener.onOpen(new AndroidDatabase(db));
        }
    }

    private void createTables(DatabaseWrapper database) {
        for (ModelAdapter<?> adapter : definition.getModelAdapters()) {
            database.execSQL(adapter.getCreationQuery());
        }
    }
}

// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One database: its tables, their adapters, its migrations and its open helper.
 */
public abstract class DatabaseDefinition {

    protected final Map<Integer, List<Migration>> migrationMap = new HashMap<>();
    protected final List<Class<?>> models = new ArrayList<>();
    protected final Map<String, Class<?>> modelTableNames = new HashMap<>();
    protected final Map<Class<?>, ModelAdapter> modelAdapters = new HashMap<>();
    protected DatabaseHelperListener internalHelperListener;

    private OpenHelper openHelper;

    public abstract boolean isForeignKeysSupported();

    public abstract boolean isInMemory();

    public abstract boolean backupEnabled();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract int getDatabaseVersion();

    public abstract OpenHelper createHelper();

    public abstract String getDatabaseName();

    public String getDatabaseFileName() {
        return getDatabaseName() + ".db";
    }

    public Map<Integer, List<Migration>> getMigrations() {
        return migrationMap;
    }

    public List<Class<?>> getModelClasses() {
        return models;
    }

    public Class<?> getModelClassForName(String tableName) {
        return modelTableNames.get(tableName);
    }

    @SuppressWarnings("unchecked")
    public Collection<ModelAdapter<?>> getModelAdapters() {
        return (Collection<ModelAdapter<?>>) (Collection<?>) modelAdapters.values();
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    /**
     * This stub only calls createHelper, while DBFlow builds its own SQLite helper here (or one
     * from a configured creator) and then restores a backup when backups are enabled.
     */
    public synchronized OpenHelper getHelper() {
        if (openHelper == null) {
            openHelper = createHelper();
        }
        return openHelper;
    }

    public DatabaseWrapper getWritableDatabase() {
        return getHelper().getDatabase();
    }

    /**
     * Runs the work in one transaction; it is rolled back if the work throws.
     */
    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper database = getWritableDatabase();
        database.beginTransaction();
        try {
            transaction.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public synchronized void close() {
        if (openHelper != null) {
            openHelper.closeDB();
            openHelper = null;
        }
    }
}

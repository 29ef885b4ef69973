package com.lorbedor.data.cache.db.migration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.HashSet;
import java.util.Set;

/**
 * Brings a stored table up to its model: every column the model's adapter has and the table lacks
 * is added. A table that does not exist yet is left to the open helper, which creates it whole.
 */
public abstract class AddMissingColumnsMigration<T> extends BaseMigration {

    private final Class<T> mTable;

    protected AddMissingColumnsMigration(Class<T> table) {
        mTable = table;
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(mTable);
        String tableName = adapter.getTableName();
        Set<String> existing = new HashSet<>();
        FlowCursor cursor = database.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        if (existing.isEmpty()) {
            return;
        }
        for (IProperty property : adapter.getAllColumnProperties()) {
            String column = QueryBuilder.stripQuotes(property.getQuery());
            if (!existing.contains(column)) {
                database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + QueryBuilder.quote(column));
            }
        }
    }
}

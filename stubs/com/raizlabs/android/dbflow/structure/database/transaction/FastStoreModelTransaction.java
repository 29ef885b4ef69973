// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Saves, inserts, updates or deletes a batch of models of one table.
 */
public class FastStoreModelTransaction<T> implements ITransaction {

    private enum Kind { SAVE, INSERT, UPDATE, DELETE }

    private final Kind kind;
    private final ModelAdapter<T> adapter;
    private final List<T> models;

    private FastStoreModelTransaction(Builder<T> builder) {
        this.kind = builder.kind;
        this.adapter = builder.adapter;
        this.models = builder.models;
    }

    public static <T> Builder<T> saveBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(Kind.SAVE, adapter);
    }

    public static <T> Builder<T> insertBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(Kind.INSERT, adapter);
    }

    public static <T> Builder<T> updateBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(Kind.UPDATE, adapter);
    }

    public static <T> Builder<T> deleteBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(Kind.DELETE, adapter);
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        switch (kind) {
            case SAVE:
                adapter.saveAll(models, databaseWrapper);
                break;
            case INSERT:
                adapter.insertAll(models, databaseWrapper);
                break;
            case UPDATE:
                adapter.updateAll(models, databaseWrapper);
                break;
            default:
                adapter.deleteAll(models, databaseWrapper);
                break;
        }
    }

    public static final class Builder<T> {
        private final Kind kind;
        private final ModelAdapter<T> adapter;
        private final List<T> models = new ArrayList<>();

        Builder(Kind kind, ModelAdapter<T> adapter) {
            this.kind = kind;
            this.adapter = adapter;
        }

        public Builder<T> add(T model) {
            models.add(model);
            return this;
        }

        public Builder<T> addAll(Collection<? extends T> list) {
            if (list != null) {
                models.addAll(list);
            }
            return this;
        }

        public FastStoreModelTransaction<T> build() {
            return new FastStoreModelTransaction<>(this);
        }
    }
}

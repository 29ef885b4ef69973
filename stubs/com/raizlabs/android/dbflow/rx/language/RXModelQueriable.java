// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.rx.language;

import com.raizlabs.android.dbflow.sql.language.ModelQueriable;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Single;

/**
 * A query whose results come as Singles.
 */
public class RXModelQueriable<T> {

    private final ModelQueriable<T> queriable;

    RXModelQueriable(ModelQueriable<T> queriable) {
        this.queriable = queriable;
    }

    public Single<List<T>> queryList() {
        return Single.fromCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() {
                return queriable.queryList();
            }
        });
    }

    public Single<T> querySingle() {
        return Single.fromCallable(new Callable<T>() {
            @Override
            public T call() {
                return queriable.querySingle();
            }
        });
    }

    public Single<Long> count() {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                return queriable.count();
            }
        });
    }
}

// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.rx.language;

import com.raizlabs.android.dbflow.sql.language.ModelQueriable;

/**
 * Runs queries as RxJava Singles, when subscribed to.
 */
public class RXSQLite {

    public static <T> RXModelQueriable<T> rx(ModelQueriable<T> queriable) {
        return new RXModelQueriable<>(queriable);
    }
}

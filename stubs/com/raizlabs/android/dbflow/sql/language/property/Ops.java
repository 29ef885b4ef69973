// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorAccess;

final class Ops {

    private Ops() {
    }

    static <T> Operator<T> op(IProperty property, String operation, Object value) {
        return OperatorAccess.create(property, operation, value, true);
    }

    static <T> Operator<T> noValue(IProperty property, String operation) {
        return OperatorAccess.create(property, operation, null, false);
    }
}

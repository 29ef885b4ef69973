// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Lets the property package build operators.
 */
public final class OperatorAccess {

    private OperatorAccess() {
    }

    public static <T> Operator<T> create(IProperty property, String operation, Object value, boolean hasValue) {
        return new Operator<>(property, operation, value, hasValue);
    }
}

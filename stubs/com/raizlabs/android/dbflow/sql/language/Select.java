// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * SELECT columns, or SELECT COUNT.
 */
public class Select {

    private final boolean count;
    private final IProperty[] properties;

    Select(boolean count, IProperty... properties) {
        this.count = count;
        this.properties = properties == null ? new IProperty[0] : properties;
    }

    boolean isCount() {
        return count;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    String toQuery() {
        StringBuilder sb = new StringBuilder("SELECT ");
        if (count) {
            sb.append("COUNT(");
        }
        if (properties.length == 0) {
            sb.append("*");
        }
        for (int i = 0; i < properties.length; i++) {
            sb.append(i == 0 ? "" : ",").append(properties[i].getQuery());
        }
        if (count) {
            sb.append(")");
        }
        return sb.toString();
    }
}

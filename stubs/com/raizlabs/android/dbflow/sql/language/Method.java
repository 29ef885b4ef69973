// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * An SQL function over columns.
 */
public class Method extends Property<Object> {

    private Method(String query) {
        super(null, query, true);
    }

    /**
     * SUM of the given columns added together.
     */
    public static Method sum(IProperty... properties) {
        StringBuilder sb = new StringBuilder("SUM(");
        for (int i = 0; i < properties.length; i++) {
            sb.append(i == 0 ? "" : " + ").append(properties[i].getQuery());
        }
        return new Method(sb.append(")").toString());
    }

    public static Method count(IProperty... properties) {
        StringBuilder sb = new StringBuilder("COUNT(");
        if (properties.length == 0) {
            sb.append("*");
        }
        for (int i = 0; i < properties.length; i++) {
            sb.append(i == 0 ? "" : ",").append(properties[i].getQuery());
        }
        return new Method(sb.append(")").toString());
    }
}

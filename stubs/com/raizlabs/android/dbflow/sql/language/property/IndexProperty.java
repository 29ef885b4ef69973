// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

/**
 * A named index on a table's columns.
 */
public class IndexProperty<T> {

    private final String indexName;
    private final boolean unique;
    private final Class<T> table;
    private final IProperty[] properties;

    public IndexProperty(String indexName, boolean unique, Class<T> table, IProperty... properties) {
        this.indexName = indexName;
        this.unique = unique;
        this.table = table;
        this.properties = properties;
    }

    public String getIndexName() {
        return QueryBuilder.quoteIfNeeded(indexName);
    }

    public String getCreationQuery(String tableName) {
        StringBuilder sb = new StringBuilder("CREATE ").append(unique ? "UNIQUE " : "")
                .append("INDEX IF NOT EXISTS ").append(getIndexName()).append(" ON ").append(tableName).append("(");
        for (int i = 0; i < properties.length; i++) {
            sb.append(i == 0 ? "" : ",").append(properties[i].getQuery());
        }
        return sb.append(")").toString();
    }
}

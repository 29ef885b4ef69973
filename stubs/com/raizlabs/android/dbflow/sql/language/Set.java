// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

/**
 * The SET part of an UPDATE: each operator is an assignment column = value.
 */
public class Set<T> {

    private final Update<T> update;
    private final SQLOperator[] assignments;

    Set(Update<T> update, SQLOperator... assignments) {
        this.update = update;
        this.assignments = assignments == null ? new SQLOperator[0] : assignments;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, update.table, conditions);
    }

    public void execute() {
        where().execute();
    }

    void appendStart(StringBuilder sb, List<Object> args) {
        sb.append("UPDATE ").append(FlowManager.getModelAdapter(update.table).getTableName()).append(" SET ");
        for (int i = 0; i < assignments.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            assignments[i].appendConditionToQuery(sb, args);
        }
    }
}

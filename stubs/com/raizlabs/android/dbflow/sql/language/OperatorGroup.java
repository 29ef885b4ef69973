// Stand-in for DBFlow (not served here): a small ORM over Android's SQLite, only the members lorbedor calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Operators joined by AND / OR, in parentheses when nested.
 */
public class OperatorGroup implements SQLOperator {

    private final List<SQLOperator> operators = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();
    private final boolean useParenthesis;

    private OperatorGroup(boolean useParenthesis) {
        this.useParenthesis = useParenthesis;
    }

    public static OperatorGroup clause() {
        return new OperatorGroup(true);
    }

    public static OperatorGroup nonGroupingClause() {
        return new OperatorGroup(false);
    }

    public OperatorGroup and(SQLOperator operator) {
        return add(" AND ", operator);
    }

    public OperatorGroup or(SQLOperator operator) {
        return add(" OR ", operator);
    }

    public OperatorGroup andAll(SQLOperator... operators) {
        if (operators != null) {
            for (SQLOperator operator : operators) {
                and(operator);
            }
        }
        return this;
    }

    private OperatorGroup add(String separator, SQLOperator operator) {
        if (operator != null) {
            separators.add(separator);
            operators.add(operator);
        }
        return this;
    }

    public boolean isEmpty() {
        return operators.isEmpty();
    }

    /**
     * DBFlow writes values into the SQL text through its own QueryBuilder; this stub fills a
     * StringBuilder and collects values in args, and writes 1=1 for an empty group, where DBFlow
     * writes nothing.
     */
    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        if (operators.isEmpty()) {
            query.append("1=1");
            return;
        }
        if (useParenthesis) {
            query.append("(");
        }
        for (int i = 0; i < operators.size(); i++) {
            if (i > 0) {
                query.append(separators.get(i));
            }
            operators.get(i).appendConditionToQuery(query, args);
        }
        if (useParenthesis) {
            query.append(")");
        }
    }
}

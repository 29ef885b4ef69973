/*
 * Adapts SessionAtMsgEntity rows for DBFlow: two static Property objects name the columns, and the
 * binding methods fill the SQL that the query methods return, in the order of its placeholders.
 * msgid is the primary key, so the update, delete, exists and primary-clause paths all find a row
 * by msgid alone. loadFromCursor reads a row back into an existing model, one column at a time.
 */
package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps SessionAtMsgEntity to the `SessionAtMsgEntity` table.
 */
public final class SessionAtMsgEntity_Table extends ModelAdapter<SessionAtMsgEntity> {

  public static final Property<String> msgid = new Property<String>(SessionAtMsgEntity.class, "msgid");

  public static final Property<String> con = new Property<String>(SessionAtMsgEntity.class, "con");

  /**
   * Same order as the columns of the insert and create statements: msgid, then con.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{msgid,con};

  public SessionAtMsgEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SessionAtMsgEntity> getModelClass() {
    return SessionAtMsgEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`SessionAtMsgEntity`";
  }

  @Override
  public final SessionAtMsgEntity newInstance() {
    return new SessionAtMsgEntity();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "msgid" and "`msgid`" both reach the first
    // case. Any other name, such as "id", throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`msgid`": {
        return msgid;
      }
      case "`con`": {
        return con;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SessionAtMsgEntity model) {
    values.put("`msgid`", model.msgid);
    values.put("`con`", model.con);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SessionAtMsgEntity model, int start) {
    // start is an offset set by the caller; with start 0, msgid binds to the first ? of the insert
    // query and con to the second.
    statement.bindStringOrNull(start + 1, model.msgid);
    statement.bindStringOrNull(start + 2, model.con);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SessionAtMsgEntity model) {
    // Positions 1 and 2 fill the SET list and 3 fills the WHERE, so this rewrites the row whose
    // msgid equals the model's. Both get the same value, so the key itself does not change through
    // this path.
    statement.bindStringOrNull(1, model.msgid);
    statement.bindStringOrNull(2, model.con);
    statement.bindStringOrNull(3, model.msgid);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SessionAtMsgEntity model) {
    statement.bindStringOrNull(1, model.msgid);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SessionAtMsgEntity`(`msgid`,`con`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SessionAtMsgEntity` SET `msgid`=?,`con`=? WHERE `msgid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SessionAtMsgEntity` WHERE `msgid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Both columns are TEXT; IF NOT EXISTS leaves an existing table as it is when this runs again.
    return "CREATE TABLE IF NOT EXISTS `SessionAtMsgEntity`(`msgid` TEXT, `con` TEXT, PRIMARY KEY(`msgid`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SessionAtMsgEntity model) {
    // getStringOrDefault gives null when the column is absent or NULL, so a partial projection
    // leaves the field null instead of failing.
    model.msgid = cursor.getStringOrDefault("msgid");
    model.con = cursor.getStringOrDefault("con");
  }

  @Override
  public final boolean exists(SessionAtMsgEntity model, DatabaseWrapper wrapper) {
    // Counts the rows that match the msgid clause; hasData is true when that count is above zero.
    return SQLite.selectCountOf()
    .from(SessionAtMsgEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SessionAtMsgEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(msgid.eq(model.msgid));
    return clause;
  }
}

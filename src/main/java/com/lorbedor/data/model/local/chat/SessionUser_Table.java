/*
 * Translates SessionUser objects to and from rows of a three-column SQLite table keyed by id, for
 * the DBFlow database layer. The static Property fields name the columns for typed queries, and
 * getProperty maps a column name back to one of them. Insert, update and delete each pair a fixed
 * SQL string with a bind method whose parameter positions must follow that string's column order.
 * loadFromCursor reads the columns back by name, and exists and getPrimaryConditionClause find a
 * row by its id.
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
 * Maps SessionUser to the `SessionUser` table.
 */
public final class SessionUser_Table extends ModelAdapter<SessionUser> {

  public static final Property<String> id = new Property<String>(SessionUser.class, "id");

  public static final Property<String> name = new Property<String>(SessionUser.class, "name");

  public static final Property<String> avatar = new Property<String>(SessionUser.class, "avatar");

  /**
   * Order matches the column lists of the INSERT and UPDATE strings; getAllColumnProperties hands
   * out this same shared array, so changing an element changes what every caller sees.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,avatar};

  public SessionUser_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SessionUser> getModelClass() {
    return SessionUser.class;
  }

  @Override
  public final String getTableName() {
    return "`SessionUser`";
  }

  @Override
  public final SessionUser newInstance() {
    return new SessionUser();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both id and `id` reach the same case; any other name, including a column
    // of another table, throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`avatar`": {
        return avatar;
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
  public final void bindToInsertValues(ContentValues values, SessionUser model) {
    values.put("`id`", model.id);
    values.put("`name`", model.name);
    values.put("`avatar`", model.avatar);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SessionUser model, int start) {
    // start shifts every index, so with start 0 the id goes to placeholder 1 and avatar to 3;
    // bindStringOrNull binds SQL NULL for a null field.
    statement.bindStringOrNull(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.name);
    statement.bindStringOrNull(start + 3, model.avatar);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SessionUser model) {
    // Positions 1 to 3 fill the SET list and 4 fills the WHERE clause, all from the current id, so
    // the statement only reaches a row whose key already equals the model's id.
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.avatar);
    statement.bindStringOrNull(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SessionUser model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SessionUser`(`id`,`name`,`avatar`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SessionUser` SET `id`=?,`name`=?,`avatar`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SessionUser` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `SessionUser`(`id` TEXT, `name` TEXT, `avatar` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SessionUser model) {
    // Columns are read by name, so their order in the cursor does not matter; an absent or NULL
    // column gives the cursor's default value.
    model.id = cursor.getStringOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.avatar = cursor.getStringOrDefault("avatar");
  }

  @Override
  public final boolean exists(SessionUser model, DatabaseWrapper wrapper) {
    // Counts rows matching the id clause and reports whether any exist, costing one query per
    // call.
    return SQLite.selectCountOf()
    .from(SessionUser.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SessionUser model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}

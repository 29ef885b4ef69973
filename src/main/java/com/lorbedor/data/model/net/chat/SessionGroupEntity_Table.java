/*
 * Translates SessionGroupEntity objects to and from rows of a four-column SQLite table keyed by
 * id, for the DBFlow database layer. The static Property fields name the columns for typed
 * queries, and getProperty maps a column name back to one of them. Each write pairs a fixed SQL
 * string with a bind method whose placeholder positions follow that string's column order;
 * loadFromCursor reads columns back by name, while exists and getPrimaryConditionClause find a row
 * by id.
 */
package com.lorbedor.data.model.net.chat;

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
 * Maps SessionGroupEntity to the `SessionGroupEntity` table.
 */
public final class SessionGroupEntity_Table extends ModelAdapter<SessionGroupEntity> {

  public static final Property<String> id = new Property<String>(SessionGroupEntity.class, "id");

  public static final Property<String> name = new Property<String>(SessionGroupEntity.class, "name");

  public static final Property<String> avatar = new Property<String>(SessionGroupEntity.class, "avatar");

  /**
   * Typed as Boolean for queries, but stored in an INTEGER column as 1 or 0.
   */
  public static final Property<Boolean> ispost = new Property<Boolean>(SessionGroupEntity.class, "ispost");

  /**
   * Order matches the INSERT and UPDATE column lists; the same array is returned to every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,avatar,ispost};

  public SessionGroupEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SessionGroupEntity> getModelClass() {
    return SessionGroupEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`SessionGroupEntity`";
  }

  @Override
  public final SessionGroupEntity newInstance() {
    return new SessionGroupEntity();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting lets id and `id` reach the same case; unknown names throw IllegalArgumentException.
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
      case "`ispost`": {
        return ispost;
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
  public final void bindToInsertValues(ContentValues values, SessionGroupEntity model) {
    values.put("`id`", model.id);
    values.put("`name`", model.name);
    values.put("`avatar`", model.avatar);
    // The boolean becomes 1 or 0 to fit the INTEGER column.
    values.put("`ispost`", model.ispost ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SessionGroupEntity model, int start) {
    // With start 0 the placeholders are 1 to 4; a nonzero start shifts every index by that amount.
    statement.bindStringOrNull(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.name);
    statement.bindStringOrNull(start + 3, model.avatar);
    statement.bindLong(start + 4, model.ispost ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SessionGroupEntity model) {
    // Positions 1 to 4 fill SET and 5 fills WHERE, both from model.id, so only a row whose id
    // already equals the model's is updated.
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.avatar);
    statement.bindLong(4, model.ispost ? 1 : 0);
    statement.bindStringOrNull(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SessionGroupEntity model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SessionGroupEntity`(`id`,`name`,`avatar`,`ispost`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SessionGroupEntity` SET `id`=?,`name`=?,`avatar`=?,`ispost`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SessionGroupEntity` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps an existing table as it is, so a schema change here does not alter a
    // table already created.
    return "CREATE TABLE IF NOT EXISTS `SessionGroupEntity`(`id` TEXT, `name` TEXT, `avatar` TEXT, `ispost` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SessionGroupEntity model) {
    model.id = cursor.getStringOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.avatar = cursor.getStringOrDefault("avatar");
    // A missing column gives index -1 and a NULL value is checked before getBoolean, so both cases
    // load as false.
    int index_ispost = cursor.getColumnIndex("ispost");
    if(index_ispost != -1 && !cursor.isNull(index_ispost)) {
      model.ispost = cursor.getBoolean(index_ispost);
    } else {
      model.ispost = false;
    }
  }

  @Override
  public final boolean exists(SessionGroupEntity model, DatabaseWrapper wrapper) {
    // Issues a COUNT over rows matching the id clause and reports whether any exist.
    return SQLite.selectCountOf()
    .from(SessionGroupEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SessionGroupEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}

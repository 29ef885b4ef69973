/*
 * Persists MsgReferUserEntity objects as two-column rows keyed by id, supplying SQL text, bind
 * order and cursor mapping to the persistence framework. The id, name order is shared by the
 * property array, the SQL strings and every bind method. An author embedded in a MsgRefer does not
 * pass through here, because MsgRefer_Table writes that author into its own from column as JSON.
 * Only objects saved directly land in this table.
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
 * Maps MsgReferUserEntity to the `MsgReferUserEntity` table.
 */
public final class MsgReferUserEntity_Table extends ModelAdapter<MsgReferUserEntity> {

  public static final Property<String> id = new Property<String>(MsgReferUserEntity.class, "id");

  public static final Property<String> name = new Property<String>(MsgReferUserEntity.class, "name");

  /**
   * Order matches the INSERT column list and the bind positions.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name};

  public MsgReferUserEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MsgReferUserEntity> getModelClass() {
    return MsgReferUserEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`MsgReferUserEntity`";
  }

  @Override
  public final MsgReferUserEntity newInstance() {
    return new MsgReferUserEntity();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backticks are added if missing, so name and `name` both resolve; any other column name
    // throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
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
  public final void bindToInsertValues(ContentValues values, MsgReferUserEntity model) {
    values.put("`id`", model.id);
    values.put("`name`", model.name);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MsgReferUserEntity model, int start) {
    // With start 0, id binds to placeholder 1 and name to 2, the INSERT order.
    statement.bindStringOrNull(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.name);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MsgReferUserEntity model) {
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.name);
    // The third placeholder is the WHERE key, taken from the model's current id.
    statement.bindStringOrNull(3, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MsgReferUserEntity model) {
    // Deletion matches on id alone.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MsgReferUserEntity`(`id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `MsgReferUserEntity` SET `id`=?,`name`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MsgReferUserEntity` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // id is the primary key, so a second insert with the same id conflicts with the existing row.
    // IF NOT EXISTS makes repeated creation harmless.
    return "CREATE TABLE IF NOT EXISTS `MsgReferUserEntity`(`id` TEXT, `name` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MsgReferUserEntity model) {
    // Both columns are read by name; a missing or NULL column gives a null string.
    model.id = cursor.getStringOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
  }

  @Override
  public final boolean exists(MsgReferUserEntity model, DatabaseWrapper wrapper) {
    // Counts the rows whose id equals the model's and returns true when at least one exists.
    return SQLite.selectCountOf()
    .from(MsgReferUserEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MsgReferUserEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Identity is id alone; name plays no part in matching.
    clause.and(id.eq(model.id));
    return clause;
  }
}

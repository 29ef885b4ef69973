/*
 * Persists MsgEntity rows in one three-column table keyed by id, giving the persistence framework
 * the SQL text and the bind order for insert, update and delete. The file part is not a row of its
 * own here. Every write turns it into a JSON string with the shared Gson instance, and
 * loadFromCursor parses that string back into a MsgFileEntity. The column order id, con,
 * fileEntity is shared by the property array, the SQL and each bind method, and all of them must
 * change together.
 */
package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;
import com.google.gson.Gson;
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
 * Maps MsgEntity to the `MsgEntity` table; the file is stored as JSON.
 */
public final class MsgEntity_Table extends ModelAdapter<MsgEntity> {

  public static final Property<String> id = new Property<String>(MsgEntity.class, "id");

  public static final Property<String> con = new Property<String>(MsgEntity.class, "con");

  /**
   * Typed as String because the column holds the JSON text of the file object, not a
   * MsgFileEntity.
   */
  public static final Property<String> fileEntity = new Property<String>(MsgEntity.class, "fileEntity");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,con,fileEntity};

  private static final Gson GSON = new Gson();

  public MsgEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MsgEntity> getModelClass() {
    return MsgEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`MsgEntity`";
  }

  @Override
  public final MsgEntity newInstance() {
    return new MsgEntity();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks when they are missing, so both id and `id` reach the same case; any other
    // name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`con`": {
        return con;
      }
      case "`fileEntity`": {
        return fileEntity;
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
  public final void bindToInsertValues(ContentValues values, MsgEntity model) {
    values.put("`id`", model.id);
    values.put("`con`", model.con);
    values.put("`fileEntity`", GSON.toJson(model.fileEntity));
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MsgEntity model, int start) {
    // Positions are offset by start so the statement can carry other bindings before these three;
    // with start 0 they fill placeholders 1 to 3.
    statement.bindStringOrNull(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.con);
    statement.bindStringOrNull(start + 3, GSON.toJson(model.fileEntity));
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MsgEntity model) {
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.con);
    statement.bindStringOrNull(3, GSON.toJson(model.fileEntity));
    // The fourth placeholder is the WHERE key, and id is also rewritten with its own value in the
    // SET list.
    statement.bindStringOrNull(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MsgEntity model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MsgEntity`(`id`,`con`,`fileEntity`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `MsgEntity` SET `id`=?,`con`=?,`fileEntity`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MsgEntity` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `MsgEntity`(`id` TEXT, `con` TEXT, `fileEntity` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MsgEntity model) {
    model.id = cursor.getStringOrDefault("id");
    model.con = cursor.getStringOrDefault("con");
    // The stored JSON is parsed back into a new MsgFileEntity, so the loaded object is separate
    // from any instance that was saved.
    model.fileEntity = GSON.fromJson(cursor.getStringOrDefault("fileEntity"), MsgFileEntity.class);
  }

  @Override
  public final boolean exists(MsgEntity model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary-key clause and reports whether any exist.
    return SQLite.selectCountOf()
    .from(MsgEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MsgEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id forms the key, so two bodies with the same id map to one row.
    clause.and(id.eq(model.id));
    return clause;
  }
}

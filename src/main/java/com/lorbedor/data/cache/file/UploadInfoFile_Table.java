/*
 * Lets DBFlow read and write UploadInfoFile rows. Every statement string has a matching bind
 * method that fills its placeholders in column order curUserId, id, infos. The key (curUserId, id)
 * drives the update and delete WHERE clauses and getPrimaryConditionClause, which exists reuses.
 * Column changes must be applied to every query and binder at once.
 */
package com.lorbedor.data.cache.file;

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
 * Maps UploadInfoFile to the `UploadInfoFile` table.
 */
public final class UploadInfoFile_Table extends ModelAdapter<UploadInfoFile> {

  public static final Property<String> curUserId = new Property<String>(UploadInfoFile.class, "curUserId");

  public static final Property<Integer> id = new Property<Integer>(UploadInfoFile.class, "id");

  public static final Property<String> infos = new Property<String>(UploadInfoFile.class, "infos");

  /**
   * Kept in the same order as the INSERT columns and bound positions.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,infos};

  public UploadInfoFile_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UploadInfoFile> getModelClass() {
    return UploadInfoFile.class;
  }

  @Override
  public final String getTableName() {
    return "`UploadInfoFile`";
  }

  @Override
  public final UploadInfoFile newInstance() {
    return new UploadInfoFile();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backticks are added when absent, so callers may pass id or `id`; other names throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`id`": {
        return id;
      }
      case "`infos`": {
        return infos;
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
  public final void bindToInsertValues(ContentValues values, UploadInfoFile model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`infos`", model.infos);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UploadInfoFile model, int start) {
    statement.bindStringOrNull(start + 1, model.curUserId);
    statement.bindLong(start + 2, model.id);
    statement.bindStringOrNull(start + 3, model.infos);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UploadInfoFile model) {
    // The SET list takes positions 1 to 3 and the WHERE key positions 4 to 5, all read from the
    // present model. Editing the key fields before updating therefore aims at the row with the new
    // key.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
    statement.bindStringOrNull(3, model.infos);
    statement.bindStringOrNull(4, model.curUserId);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UploadInfoFile model) {
    // Fills the two WHERE placeholders of the DELETE in order.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UploadInfoFile`(`curUserId`,`id`,`infos`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UploadInfoFile` SET `curUserId`=?,`id`=?,`infos`=? WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UploadInfoFile` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Permits one row per user and id; IF NOT EXISTS makes repeated creation harmless.
    return "CREATE TABLE IF NOT EXISTS `UploadInfoFile`(`curUserId` TEXT, `id` INTEGER, `infos` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UploadInfoFile model) {
    // Missing or NULL columns yield the cursor defaults.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getIntOrDefault("id");
    model.infos = cursor.getStringOrDefault("infos");
  }

  @Override
  public final boolean exists(UploadInfoFile model, DatabaseWrapper wrapper) {
    // True when a COUNT of rows with this model's key finds any.
    return SQLite.selectCountOf()
    .from(UploadInfoFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UploadInfoFile model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }
}

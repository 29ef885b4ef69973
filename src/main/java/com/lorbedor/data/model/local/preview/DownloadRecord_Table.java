/*
 * Translates DownloadRecord objects to and from rows of a two-column SQLite table keyed by mHash,
 * for the DBFlow database layer. The Property fields name the columns for typed queries, and each
 * write method binds values in the column order of its fixed SQL string. loadFromCursor fills an
 * object by column name, and exists and getPrimaryConditionClause look a row up by mHash.
 */
package com.lorbedor.data.model.local.preview;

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
 * Maps DownloadRecord to the `DownloadRecord` table, keyed by the file's hash or address.
 */
public final class DownloadRecord_Table extends ModelAdapter<DownloadRecord> {

  public static final Property<String> mHash = new Property<String>(DownloadRecord.class, "mHash");

  public static final Property<String> mFilePath = new Property<String>(DownloadRecord.class, "mFilePath");

  /**
   * Order matches the INSERT and UPDATE column lists.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{mHash,mFilePath};

  public DownloadRecord_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DownloadRecord> getModelClass() {
    return DownloadRecord.class;
  }

  @Override
  public final String getTableName() {
    return "`DownloadRecord`";
  }

  @Override
  public final DownloadRecord newInstance() {
    return new DownloadRecord();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first makes mHash and `mHash` equivalent; any other name throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`mHash`": {
        return mHash;
      }
      case "`mFilePath`": {
        return mFilePath;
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
  public final void bindToInsertValues(ContentValues values, DownloadRecord model) {
    values.put("`mHash`", model.mHash);
    values.put("`mFilePath`", model.mFilePath);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DownloadRecord model, int start) {
    // bindStringOrNull stores SQL NULL for a null field; with start 0, mHash goes to placeholder 1
    // and mFilePath to 2.
    statement.bindStringOrNull(start + 1, model.mHash);
    statement.bindStringOrNull(start + 2, model.mFilePath);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DownloadRecord model) {
    // Positions 1 and 2 fill SET and 3 fills WHERE, all from the current mHash, so the update only
    // reaches a row already stored under that key.
    statement.bindStringOrNull(1, model.mHash);
    statement.bindStringOrNull(2, model.mFilePath);
    statement.bindStringOrNull(3, model.mHash);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DownloadRecord model) {
    statement.bindStringOrNull(1, model.mHash);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DownloadRecord`(`mHash`,`mFilePath`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DownloadRecord` SET `mHash`=?,`mFilePath`=? WHERE `mHash`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DownloadRecord` WHERE `mHash`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The primary key on mHash allows one stored path per key; IF NOT EXISTS leaves an existing
    // table untouched.
    return "CREATE TABLE IF NOT EXISTS `DownloadRecord`(`mHash` TEXT, `mFilePath` TEXT, PRIMARY KEY(`mHash`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DownloadRecord model) {
    // Read by name, so column order in the cursor does not matter; an absent or NULL column yields
    // the cursor's default.
    model.mHash = cursor.getStringOrDefault("mHash");
    model.mFilePath = cursor.getStringOrDefault("mFilePath");
  }

  @Override
  public final boolean exists(DownloadRecord model, DatabaseWrapper wrapper) {
    // One COUNT query per call, returning true when a row with this mHash exists.
    return SQLite.selectCountOf()
    .from(DownloadRecord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DownloadRecord model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(mHash.eq(model.mHash));
    return clause;
  }
}

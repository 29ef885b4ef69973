/*
 * Maps CountryCode objects to the `CountryCode` SQLite table for DBFlow. It supplies the SQL to
 * create the table and to insert, update and delete rows, binds model fields to the `?`
 * placeholders of that SQL, and reads rows back from a cursor. Rows are keyed by the pair
 * curUserId and code, and that same pair drives the update and delete WHERE clauses and the
 * existence check. The column order curUserId, code, zh, en is repeated in ALL_COLUMN_PROPERTIES,
 * the insert SQL and every binder, so all of them must change together.
 */
package com.lorbedor.data.model.local.register;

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

public final class CountryCode_Table extends ModelAdapter<CountryCode> {
  public static final Property<String> curUserId = new Property<String>(CountryCode.class, "curUserId");

  public static final Property<Integer> code = new Property<Integer>(CountryCode.class, "code");

  public static final Property<String> zh = new Property<String>(CountryCode.class, "zh");

  public static final Property<String> en = new Property<String>(CountryCode.class, "en");

  /**
   * Keeps the same column order as the insert and creation SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,code,zh,en};

  public CountryCode_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CountryCode> getModelClass() {
    return CountryCode.class;
  }

  @Override
  public final String getTableName() {
    return "`CountryCode`";
  }

  @Override
  public final CountryCode newInstance() {
    return new CountryCode();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks to a bare name, so "code" and "`code`" both reach the same case. Any name
    // that matches no column throws instead of returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`code`": {
        return code;
      }
      case "`zh`": {
        return zh;
      }
      case "`en`": {
        return en;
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
  public final void bindToInsertValues(ContentValues values, CountryCode model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`code`", model.code);
    values.put("`zh`", model.zh);
    values.put("`en`", model.en);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CountryCode model,
      int start) {
    // Placeholder indices are shifted by start so that these four values can follow earlier
    // parameters in a larger statement. With start 0, curUserId binds to 1 and en binds to 4.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindLong(2 + start, model.code);
    statement.bindStringOrNull(3 + start, model.zh);
    statement.bindStringOrNull(4 + start, model.en);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CountryCode model) {
    // Indices 1 to 4 fill the SET list and indices 5 and 6 fill the WHERE key, both from the same
    // model. As a result, this statement rewrites the key columns to their current values and
    // cannot move a row to a different curUserId and code pair.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.code);
    statement.bindStringOrNull(3, model.zh);
    statement.bindStringOrNull(4, model.en);
    statement.bindStringOrNull(5, model.curUserId);
    statement.bindLong(6, model.code);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CountryCode model) {
    // The two key values bind in the order of the two placeholders in the delete SQL.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.code);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CountryCode`(`curUserId`,`code`,`zh`,`en`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CountryCode` SET `curUserId`=?,`code`=?,`zh`=?,`en`=? WHERE `curUserId`=? AND `code`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CountryCode` WHERE `curUserId`=? AND `code`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The composite key makes curUserId and code unique only as a pair. IF NOT EXISTS lets this
    // statement run again against an existing table without error.
    return "CREATE TABLE IF NOT EXISTS `CountryCode`(`curUserId` TEXT, `code` INTEGER, `zh` TEXT, `en` TEXT, PRIMARY KEY(`curUserId`, `code`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CountryCode model) {
    // Each read falls back to a default value instead of failing when a column is missing or null.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.code = cursor.getIntOrDefault("code");
    model.zh = cursor.getStringOrDefault("zh");
    model.en = cursor.getStringOrDefault("en");
  }

  @Override
  public final boolean exists(CountryCode model, DatabaseWrapper wrapper) {
    // Counts the rows that match the model's key pair and reports true when at least one matches.
    return SQLite.selectCountOf()
    .from(CountryCode.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CountryCode model) {
    // Both key columns are ANDed together. For example, curUserId "u1" with code 86 gives
    // curUserId = 'u1' AND code = 86.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(code.eq(model.code));
    return clause;
  }
}

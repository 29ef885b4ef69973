/*
 * Translates CurUser.Education objects to and from rows of the `Education` table for DBFlow. The
 * static Property objects name each column for typed queries. The bind methods copy model fields
 * into the placeholders of the prepared INSERT, UPDATE and DELETE statements, and loadFromCursor
 * copies a row back into a model. A row is keyed by curUserId together with autoId, and that pair
 * drives the update WHERE, the delete, exists and getPrimaryConditionClause. The statement strings
 * and the bind methods must list columns in the same order, or values land in the wrong columns.
 */
package com.lorbedor.data.model.local;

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
 * Maps CurUser.Education to the `Education` table, one row per education of a user.
 */
public final class Education_Table extends ModelAdapter<CurUser.Education> {

  /**
   * Part of the composite key; together with autoId it picks out one education row.
   */
  public static final Property<String> curUserId = new Property<String>(CurUser.Education.class, "curUserId");

  /**
   * Integer key column. The table declares no AUTOINCREMENT, so the value already set on the model
   * is what gets stored and matched.
   */
  public static final Property<Integer> autoId = new Property<Integer>(CurUser.Education.class, "autoId");

  public static final Property<String> lesson = new Property<String>(CurUser.Education.class, "lesson");

  public static final Property<String> endDate = new Property<String>(CurUser.Education.class, "endDate");

  public static final Property<String> schoolName = new Property<String>(CurUser.Education.class, "schoolName");

  public static final Property<String> startDate = new Property<String>(CurUser.Education.class, "startDate");

  public static final Property<String> education = new Property<String>(CurUser.Education.class, "education");

  /**
   * Same order as the column lists of the CREATE and INSERT statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,autoId,lesson,endDate,schoolName,startDate,education};

  public Education_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CurUser.Education> getModelClass() {
    return CurUser.Education.class;
  }

  @Override
  public final String getTableName() {
    return "`Education`";
  }

  @Override
  public final CurUser.Education newInstance() {
    return new CurUser.Education();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both schoolName and `schoolName` reach a case. A name from another table
    // throws IllegalArgumentException instead of returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`autoId`": {
        return autoId;
      }
      case "`lesson`": {
        return lesson;
      }
      case "`endDate`": {
        return endDate;
      }
      case "`schoolName`": {
        return schoolName;
      }
      case "`startDate`": {
        return startDate;
      }
      case "`education`": {
        return education;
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
  public final void bindToInsertValues(ContentValues values, CurUser.Education model) {
    // Keys carry backticks so they match the quoted column names used in the SQL strings.
    values.put("`curUserId`", model.curUserId);
    // autoId is an int, so it is always put as a number; any string field that is null is put as
    // null.
    values.put("`autoId`", model.autoId);
    values.put("`lesson`", model.lesson);
    values.put("`endDate`", model.endDate);
    values.put("`schoolName`", model.schoolName);
    values.put("`startDate`", model.startDate);
    values.put("`education`", model.education);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CurUser.Education model, int start) {
    // start offsets every index. With start 0 the seven values fill placeholders 1 to 7; with
    // start 3 they fill 4 to 10.
    statement.bindStringOrNull(start + 1, model.curUserId);
    // bindLong widens the int key, so an autoId of 5 is bound as 5L.
    statement.bindLong(start + 2, model.autoId);
    statement.bindStringOrNull(start + 3, model.lesson);
    statement.bindStringOrNull(start + 4, model.endDate);
    statement.bindStringOrNull(start + 5, model.schoolName);
    statement.bindStringOrNull(start + 6, model.startDate);
    statement.bindStringOrNull(start + 7, model.education);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CurUser.Education model) {
    // The first seven indexes fill the SET list, and 8 and 9 repeat the key for the WHERE. An
    // update therefore reaches only the row that already has the model's curUserId and autoId, and
    // editing either key field on a model makes the update match nothing.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.autoId);
    statement.bindStringOrNull(3, model.lesson);
    statement.bindStringOrNull(4, model.endDate);
    statement.bindStringOrNull(5, model.schoolName);
    statement.bindStringOrNull(6, model.startDate);
    statement.bindStringOrNull(7, model.education);
    statement.bindStringOrNull(8, model.curUserId);
    statement.bindLong(9, model.autoId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CurUser.Education model) {
    // Key values go in the order the DELETE WHERE lists them: curUserId, then autoId.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.autoId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Education`(`curUserId`,`autoId`,`lesson`,`endDate`,`schoolName`,`startDate`,`education`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Education` SET `curUserId`=?,`autoId`=?,`lesson`=?,`endDate`=?,`schoolName`=?,`startDate`=?,`education`=? WHERE `curUserId`=? AND `autoId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Education` WHERE `curUserId`=? AND `autoId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, so columns added here do not appear in
    // databases created earlier.
    return "CREATE TABLE IF NOT EXISTS `Education`(`curUserId` TEXT, `autoId` INTEGER, `lesson` TEXT, `endDate` TEXT, `schoolName` TEXT, `startDate` TEXT, `education` TEXT, PRIMARY KEY(`curUserId`, `autoId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CurUser.Education model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    // A NULL or absent autoId comes back as 0 from getIntOrDefault, while the string columns come
    // back as null.
    model.autoId = cursor.getIntOrDefault("autoId");
    model.lesson = cursor.getStringOrDefault("lesson");
    model.endDate = cursor.getStringOrDefault("endDate");
    model.schoolName = cursor.getStringOrDefault("schoolName");
    model.startDate = cursor.getStringOrDefault("startDate");
    model.education = cursor.getStringOrDefault("education");
  }

  @Override
  public final boolean exists(CurUser.Education model, DatabaseWrapper wrapper) {
    // Runs SELECT COUNT with the primary-key clause; true when a row with this curUserId and
    // autoId is stored.
    return SQLite.selectCountOf()
    .from(CurUser.Education.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CurUser.Education model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Joins both key columns with AND, the same condition as the WHERE of the update and delete
    // statements.
    clause.and(curUserId.eq(model.curUserId));
    clause.and(autoId.eq(model.autoId));
    return clause;
  }
}

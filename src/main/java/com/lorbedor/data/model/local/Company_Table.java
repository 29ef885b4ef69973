/*
 * Connects Company objects to the SQLite table `Company` through DBFlow's ModelAdapter. It maps
 * thirteen model fields to columns: it binds them into insert, update and delete statements, loads
 * them back from cursors and builds the key clause for lookups. Rows are keyed by curUserId and
 * companyId together. Fields outside these thirteen, such as subDomain or companyCard, are neither
 * stored nor loaded by this adapter.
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

public final class Company_Table extends ModelAdapter<Company> {

  public static final Property<String> curUserId = new Property<String>(Company.class, "curUserId");

  public static final Property<String> timestamp = new Property<String>(Company.class, "timestamp");

  public static final Property<String> companyId = new Property<String>(Company.class, "companyId");

  public static final Property<String> companyName = new Property<String>(Company.class, "companyName");

  public static final Property<Integer> userNum = new Property<Integer>(Company.class, "userNum");

  public static final Property<String> lastDay = new Property<String>(Company.class, "lastDay");

  public static final Property<String> expireDate = new Property<String>(Company.class, "expireDate");

  public static final Property<Integer> companyStatus = new Property<Integer>(Company.class, "companyStatus");

  public static final Property<String> companyArea = new Property<String>(Company.class, "companyArea");

  public static final Property<Integer> status = new Property<Integer>(Company.class, "status");

  public static final Property<Boolean> isAdmin = new Property<Boolean>(Company.class, "isAdmin");

  public static final Property<String> avatar = new Property<String>(Company.class, "avatar");

  public static final Property<Integer> sortKey = new Property<Integer>(Company.class, "sortKey");

  /**
   * The order here matches the column order of the insert query and of the binding methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,timestamp,companyId,companyName,userNum,lastDay,expireDate,companyStatus,companyArea,status,isAdmin,avatar,sortKey};

  public Company_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Company> getModelClass() {
    return Company.class;
  }

  @Override
  public final String getTableName() {
    return "`Company`";
  }

  @Override
  public final Company newInstance() {
    return new Company();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks when they are missing, so "companyId" and "`companyId`" both match a case
    // below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`timestamp`": {
        return timestamp;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`companyName`": {
        return companyName;
      }
      case "`userNum`": {
        return userNum;
      }
      case "`lastDay`": {
        return lastDay;
      }
      case "`expireDate`": {
        return expireDate;
      }
      case "`companyStatus`": {
        return companyStatus;
      }
      case "`companyArea`": {
        return companyArea;
      }
      case "`status`": {
        return status;
      }
      case "`isAdmin`": {
        return isAdmin;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`sortKey`": {
        return sortKey;
      }
      // Any name that is not one of the thirteen columns ends up here.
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
  public final void bindToInsertValues(ContentValues values, Company model) {
    // The keys carry backticks to match the quoted column names; isAdmin is stored as 1 or 0
    // because the column is INTEGER.
    values.put("`curUserId`", model.curUserId);
    values.put("`timestamp`", model.timestamp);
    values.put("`companyId`", model.companyId);
    values.put("`companyName`", model.companyName);
    values.put("`userNum`", model.userNum);
    values.put("`lastDay`", model.lastDay);
    values.put("`expireDate`", model.expireDate);
    values.put("`companyStatus`", model.companyStatus);
    values.put("`companyArea`", model.companyArea);
    values.put("`status`", model.status);
    values.put("`isAdmin`", model.isAdmin ? 1 : 0);
    values.put("`avatar`", model.avatar);
    values.put("`sortKey`", model.sortKey);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Company model, int start) {
    // Slots start+1 to start+13 follow the column list of getCompiledStatementQuery, so a column
    // added in one place must be added at the same position in the other. Example: with start 0,
    // companyId binds to slot 3.
    statement.bindStringOrNull(start + 1, model.curUserId);
    statement.bindStringOrNull(start + 2, model.timestamp);
    statement.bindStringOrNull(start + 3, model.companyId);
    statement.bindStringOrNull(start + 4, model.companyName);
    statement.bindLong(start + 5, model.userNum);
    statement.bindStringOrNull(start + 6, model.lastDay);
    statement.bindStringOrNull(start + 7, model.expireDate);
    statement.bindLong(start + 8, model.companyStatus);
    statement.bindStringOrNull(start + 9, model.companyArea);
    statement.bindLong(start + 10, model.status);
    statement.bindLong(start + 11, model.isAdmin ? 1 : 0);
    statement.bindStringOrNull(start + 12, model.avatar);
    statement.bindLong(start + 13, model.sortKey);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Company model) {
    // Slots 1 to 13 fill the SET list in getUpdateStatementQuery, and slots 14 and 15 fill its
    // WHERE keys. Both use the model's current key values, so an update finds the row only if the
    // keys are unchanged.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.timestamp);
    statement.bindStringOrNull(3, model.companyId);
    statement.bindStringOrNull(4, model.companyName);
    statement.bindLong(5, model.userNum);
    statement.bindStringOrNull(6, model.lastDay);
    statement.bindStringOrNull(7, model.expireDate);
    statement.bindLong(8, model.companyStatus);
    statement.bindStringOrNull(9, model.companyArea);
    statement.bindLong(10, model.status);
    statement.bindLong(11, model.isAdmin ? 1 : 0);
    statement.bindStringOrNull(12, model.avatar);
    statement.bindLong(13, model.sortKey);
    statement.bindStringOrNull(14, model.curUserId);
    statement.bindStringOrNull(15, model.companyId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Company model) {
    // Slot 1 is curUserId and slot 2 is companyId, matching the WHERE order of
    // getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.companyId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Company`(`curUserId`,`timestamp`,`companyId`,`companyName`,`userNum`,`lastDay`,`expireDate`,`companyStatus`,`companyArea`,`status`,`isAdmin`,`avatar`,`sortKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Company` SET `curUserId`=?,`timestamp`=?,`companyId`=?,`companyName`=?,`userNum`=?,`lastDay`=?,`expireDate`=?,`companyStatus`=?,`companyArea`=?,`status`=?,`isAdmin`=?,`avatar`=?,`sortKey`=? WHERE `curUserId`=? AND `companyId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Company` WHERE `curUserId`=? AND `companyId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key lets the same companyId be stored once for each curUserId.
    // Booleans are kept in INTEGER columns.
    return "CREATE TABLE IF NOT EXISTS `Company`(`curUserId` TEXT, `timestamp` TEXT, `companyId` TEXT, `companyName` TEXT, `userNum` INTEGER, `lastDay` TEXT, `expireDate` TEXT, `companyStatus` INTEGER, `companyArea` TEXT, `status` INTEGER, `isAdmin` INTEGER, `avatar` TEXT, `sortKey` INTEGER, PRIMARY KEY(`curUserId`, `companyId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Company model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.timestamp = cursor.getStringOrDefault("timestamp");
    model.companyId = cursor.getStringOrDefault("companyId");
    model.companyName = cursor.getStringOrDefault("companyName");
    model.userNum = cursor.getIntOrDefault("userNum");
    model.lastDay = cursor.getStringOrDefault("lastDay");
    model.expireDate = cursor.getStringOrDefault("expireDate");
    model.companyStatus = cursor.getIntOrDefault("companyStatus");
    model.companyArea = cursor.getStringOrDefault("companyArea");
    model.status = cursor.getIntOrDefault("status");
    // isAdmin is read by hand: a missing column (index -1) or a SQL NULL gives false, and any
    // other value goes through cursor.getBoolean.
    int index_isAdmin = cursor.getColumnIndex("isAdmin");
    if(index_isAdmin != -1 && !cursor.isNull(index_isAdmin)) {
      model.isAdmin = cursor.getBoolean(index_isAdmin);
    } else {
      model.isAdmin = false;
    }
    model.avatar = cursor.getStringOrDefault("avatar");
    model.sortKey = cursor.getIntOrDefault("sortKey");
  }

  @Override
  public final boolean exists(Company model, DatabaseWrapper wrapper) {
    // Counts rows that match this model's curUserId and companyId and reports whether there is at
    // least one.
    return SQLite.selectCountOf()
    .from(Company.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Company model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both key columns are joined with AND, so a row matches only when user and company are the
    // same; this mirrors the WHERE of the update and delete queries.
    clause.and(curUserId.eq(model.curUserId));
    clause.and(companyId.eq(model.companyId));
    return clause;
  }
}

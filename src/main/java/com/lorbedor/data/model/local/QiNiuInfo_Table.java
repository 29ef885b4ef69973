/*
 * Stores QiNiuInfo objects in the `QiNiuInfo` table through DBFlow, one row for each pair of
 * serverType and type. The bind methods copy model fields into the INSERT, UPDATE and DELETE
 * placeholders, and loadFromCursor rebuilds a model from a row. On the way, mDate is converted
 * between java.util.Date and epoch milliseconds. The key pair feeds the update WHERE, the delete,
 * exists and getPrimaryConditionClause, so a second model with the same pair addresses the same
 * row.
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
 * Maps QiNiuInfo to the `QiNiuInfo` table, one row per server type and upload type.
 */
public final class QiNiuInfo_Table extends ModelAdapter<QiNiuInfo> {

  /**
   * First half of the composite key; with type it picks one row.
   */
  public static final Property<Integer> serverType = new Property<Integer>(QiNiuInfo.class, "serverType");

  public static final Property<Integer> type = new Property<Integer>(QiNiuInfo.class, "type");

  public static final Property<String> token = new Property<String>(QiNiuInfo.class, "token");

  public static final Property<String> key = new Property<String>(QiNiuInfo.class, "key");

  public static final Property<String> server = new Property<String>(QiNiuInfo.class, "server");

  /**
   * Typed Long because the column holds mDate.getTime() in milliseconds, not a Date.
   */
  public static final Property<Long> mDate = new Property<Long>(QiNiuInfo.class, "mDate");

  /**
   * Order follows the CREATE and INSERT column lists, with the key columns first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{serverType,type,token,key,server,mDate};

  public QiNiuInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<QiNiuInfo> getModelClass() {
    return QiNiuInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`QiNiuInfo`";
  }

  @Override
  public final QiNiuInfo newInstance() {
    return new QiNiuInfo();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both serverType and `serverType` match. An unknown name throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`serverType`": {
        return serverType;
      }
      case "`type`": {
        return type;
      }
      case "`token`": {
        return token;
      }
      case "`key`": {
        return key;
      }
      case "`server`": {
        return server;
      }
      case "`mDate`": {
        return mDate;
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
  public final void bindToInsertValues(ContentValues values, QiNiuInfo model) {
    // The two int keys are always put as numbers; only the strings and mDate can be null.
    values.put("`serverType`", model.serverType);
    values.put("`type`", model.type);
    values.put("`token`", model.token);
    values.put("`key`", model.key);
    values.put("`server`", model.server);
    // A Date becomes its millisecond value, so a getTime() of 1000 is stored as 1000. A null Date
    // is stored as NULL, not 0.
    values.put("`mDate`", model.mDate != null ? model.mDate.getTime() : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, QiNiuInfo model, int start) {
    // start shifts all six indexes; with start 0 they fill placeholders 1 to 6.
    statement.bindLong(start + 1, model.serverType);
    statement.bindLong(start + 2, model.type);
    statement.bindStringOrNull(start + 3, model.token);
    statement.bindStringOrNull(start + 4, model.key);
    statement.bindStringOrNull(start + 5, model.server);
    // bindNumberOrNull takes the boxed value, which may be null, where bindLong needs a primitive.
    statement.bindNumberOrNull(start + 6, model.mDate != null ? model.mDate.getTime() : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, QiNiuInfo model) {
    // Indexes 1 to 6 fill the SET list, and 7 and 8 repeat serverType and type for the WHERE. An
    // update only reaches the row already holding this pair, so changing either key on the model
    // makes it match nothing.
    statement.bindLong(1, model.serverType);
    statement.bindLong(2, model.type);
    statement.bindStringOrNull(3, model.token);
    statement.bindStringOrNull(4, model.key);
    statement.bindStringOrNull(5, model.server);
    statement.bindNumberOrNull(6, model.mDate != null ? model.mDate.getTime() : null);
    statement.bindLong(7, model.serverType);
    statement.bindLong(8, model.type);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, QiNiuInfo model) {
    // Binds the key in DELETE WHERE order: serverType, then type.
    statement.bindLong(1, model.serverType);
    statement.bindLong(2, model.type);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `QiNiuInfo`(`serverType`,`type`,`token`,`key`,`server`,`mDate`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `QiNiuInfo` SET `serverType`=?,`type`=?,`token`=?,`key`=?,`server`=?,`mDate`=? WHERE `serverType`=? AND `type`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `QiNiuInfo` WHERE `serverType`=? AND `type`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS skips creation when the table is present, so schema edits here do not change
    // existing databases.
    return "CREATE TABLE IF NOT EXISTS `QiNiuInfo`(`serverType` INTEGER, `type` INTEGER, `token` TEXT, `key` TEXT, `server` TEXT, `mDate` INTEGER, PRIMARY KEY(`serverType`, `type`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, QiNiuInfo model) {
    // A NULL or absent int column reads as 0.
    model.serverType = cursor.getIntOrDefault("serverType");
    model.type = cursor.getIntOrDefault("type");
    model.token = cursor.getStringOrDefault("token");
    model.key = cursor.getStringOrDefault("key");
    model.server = cursor.getStringOrDefault("server");
    // Passing null as the default keeps a NULL column null, instead of turning it into a Date at 0
    // ms. A stored 1000 reads back as new Date(1000).
    Long time_mDate = cursor.getLongOrDefault("mDate", null);
    model.mDate = time_mDate != null ? new java.util.Date(time_mDate) : null;
  }

  @Override
  public final boolean exists(QiNiuInfo model, DatabaseWrapper wrapper) {
    // Counts rows matching serverType and type; true when such a row is stored.
    return SQLite.selectCountOf()
    .from(QiNiuInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(QiNiuInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both key columns are joined by AND, the same condition that the update and delete WHERE use.
    clause.and(serverType.eq(model.serverType));
    clause.and(type.eq(model.type));
    return clause;
  }
}

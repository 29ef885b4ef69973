/*
 * Adapts AccountAppsEntity to its SQLite table for DBFlow. It names the columns as typed
 * properties, builds the create, insert, update and delete SQL, and binds model fields into those
 * statements. It also copies cursor rows back into models. The primary key is the pair curUserId
 * plus appId, so the same app can be stored once for each user; update, delete and exists all
 * select the row by that pair. The column order curUserId, appId, name, icon, url is shared by the
 * property array, the insert SQL and the bind methods, and must stay the same in all of them.
 */
package com.lorbedor.data.model.local.app;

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
 * Maps AccountAppsEntity to the `AccountAppsEntity` table; each user keeps their own rows.
 */
public final class AccountAppsEntity_Table extends ModelAdapter<AccountAppsEntity> {

  public static final Property<String> curUserId = new Property<String>(AccountAppsEntity.class, "curUserId");

  public static final Property<String> appId = new Property<String>(AccountAppsEntity.class, "appId");

  public static final Property<String> name = new Property<String>(AccountAppsEntity.class, "name");

  public static final Property<String> icon = new Property<String>(AccountAppsEntity.class, "icon");

  public static final Property<String> url = new Property<String>(AccountAppsEntity.class, "url");

  /**
   * Same order as the insert statement's column list and its bind indexes.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,appId,name,icon,url};

  public AccountAppsEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AccountAppsEntity> getModelClass() {
    return AccountAppsEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`AccountAppsEntity`";
  }

  @Override
  public final AccountAppsEntity newInstance() {
    return new AccountAppsEntity();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both "appId" and "`appId`" find a property; any name that is not one of
    // the five columns throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`appId`": {
        return appId;
      }
      case "`name`": {
        return name;
      }
      case "`icon`": {
        return icon;
      }
      case "`url`": {
        return url;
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
  public final void bindToInsertValues(ContentValues values, AccountAppsEntity model) {
    // Keys carry backticks so they match the quoted column names used in the SQL.
    values.put("`curUserId`", model.curUserId);
    values.put("`appId`", model.appId);
    values.put("`name`", model.name);
    values.put("`icon`", model.icon);
    values.put("`url`", model.url);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AccountAppsEntity model, int start) {
    // Parameters are 1-based and offset by start: with start 0 curUserId binds to 1 and url to 5,
    // matching the VALUES order.
    statement.bindStringOrNull(start + 1, model.curUserId);
    statement.bindStringOrNull(start + 2, model.appId);
    statement.bindStringOrNull(start + 3, model.name);
    statement.bindStringOrNull(start + 4, model.icon);
    statement.bindStringOrNull(start + 5, model.url);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AccountAppsEntity model) {
    // Positions 1 to 5 fill the SET list, and 6 and 7 fill the WHERE key. Both parts take the key
    // from the same model, so an update finds the row by the model's current curUserId and appId.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.appId);
    statement.bindStringOrNull(3, model.name);
    statement.bindStringOrNull(4, model.icon);
    statement.bindStringOrNull(5, model.url);
    statement.bindStringOrNull(6, model.curUserId);
    statement.bindStringOrNull(7, model.appId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AccountAppsEntity model) {
    // Binds only the two key columns, matching the two placeholders of the delete SQL.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.appId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AccountAppsEntity`(`curUserId`,`appId`,`name`,`icon`,`url`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AccountAppsEntity` SET `curUserId`=?,`appId`=?,`name`=?,`icon`=?,`url`=? WHERE `curUserId`=? AND `appId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AccountAppsEntity` WHERE `curUserId`=? AND `appId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key keeps rows of different users apart even when they share an appId.
    return "CREATE TABLE IF NOT EXISTS `AccountAppsEntity`(`curUserId` TEXT, `appId` TEXT, `name` TEXT, `icon` TEXT, `url` TEXT, PRIMARY KEY(`curUserId`, `appId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AccountAppsEntity model) {
    // Columns are read by name, so the order of columns in the cursor does not matter.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.appId = cursor.getStringOrDefault("appId");
    model.name = cursor.getStringOrDefault("name");
    model.icon = cursor.getStringOrDefault("icon");
    model.url = cursor.getStringOrDefault("url");
  }

  @Override
  public final boolean exists(AccountAppsEntity model, DatabaseWrapper wrapper) {
    // Counts rows that match the model's key, so it is true only when this user already has this
    // app stored.
    return SQLite.selectCountOf()
    .from(AccountAppsEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AccountAppsEntity model) {
    // Both key parts are ANDed together, so a match needs the same user and the same app.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(appId.eq(model.appId));
    return clause;
  }
}

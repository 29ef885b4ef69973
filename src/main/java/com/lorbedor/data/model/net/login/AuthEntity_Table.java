/*
 * Maps AuthEntity objects to rows of the AuthEntity table for the DBFlow library. curUserId is the
 * primary key, so each user has at most one stored token, and update, delete and the exists check
 * all find a row by that id. The adapter supplies the SQL text and binds fields to its
 * placeholders in the column order curUserId, access_token, refresh_token, expires_in. It also
 * fills objects back from cursors.
 */
package com.lorbedor.data.model.net.login;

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
 * Maps AuthEntity to the `AuthEntity` table, one token per user.
 */
public final class AuthEntity_Table extends ModelAdapter<AuthEntity> {

  /**
   * Typed column references used to build queries, for example curUserId.eq(id) in
   * getPrimaryConditionClause.
   */
  public static final Property<String> curUserId = new Property<String>(AuthEntity.class, "curUserId");

  public static final Property<String> access_token = new Property<String>(AuthEntity.class, "access_token");

  public static final Property<String> refresh_token = new Property<String>(AuthEntity.class, "refresh_token");

  public static final Property<Long> expires_in = new Property<Long>(AuthEntity.class, "expires_in");

  /**
   * The column order here matches the insert statement and the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,access_token,refresh_token,expires_in};

  public AuthEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AuthEntity> getModelClass() {
    return AuthEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`AuthEntity`";
  }

  @Override
  public final AuthEntity newInstance() {
    return new AuthEntity();
  }

  @Override
  public final Property getProperty(String columnName) {
    // A bare name is backtick-quoted first, so both curUserId and `curUserId` find the same
    // property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`access_token`": {
        return access_token;
      }
      case "`refresh_token`": {
        return refresh_token;
      }
      case "`expires_in`": {
        return expires_in;
      }
      default: {
        // Any other name, such as a column of another table, fails at once instead of returning
        // null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AuthEntity model) {
    // The ContentValues keys keep the backticks, as in the SQL strings below.
    values.put("`curUserId`", model.curUserId);
    values.put("`access_token`", model.access_token);
    values.put("`refresh_token`", model.refresh_token);
    values.put("`expires_in`", model.expires_in);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AuthEntity model, int start) {
    // Indexes start at start + 1 because SQLite placeholders are numbered from 1; with start 0,
    // curUserId binds to the first ? of the insert query. bindStringOrNull binds SQL NULL when a
    // field is null.
    statement.bindStringOrNull(start + 1, model.curUserId);
    statement.bindStringOrNull(start + 2, model.access_token);
    statement.bindStringOrNull(start + 3, model.refresh_token);
    statement.bindLong(start + 4, model.expires_in);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AuthEntity model) {
    // Fills the four SET placeholders of the update query in column order.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.access_token);
    statement.bindStringOrNull(3, model.refresh_token);
    statement.bindLong(4, model.expires_in);
    // The fifth placeholder is the WHERE curUserId, so the row is found by the same id that is
    // written back and the user's token is replaced in place.
    statement.bindStringOrNull(5, model.curUserId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AuthEntity model) {
    // Binds the only placeholder of the delete query, so at most the one row with this user id is
    // removed.
    statement.bindStringOrNull(1, model.curUserId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AuthEntity`(`curUserId`,`access_token`,`refresh_token`,`expires_in`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AuthEntity` SET `curUserId`=?,`access_token`=?,`refresh_token`=?,`expires_in`=? WHERE `curUserId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AuthEntity` WHERE `curUserId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The strings are stored as TEXT and expires_in as INTEGER. Because curUserId is the PRIMARY
    // KEY, a second insert for the same user is rejected, so a changed token has to be written
    // with an update.
    return "CREATE TABLE IF NOT EXISTS `AuthEntity`(`curUserId` TEXT, `access_token` TEXT, `refresh_token` TEXT, `expires_in` INTEGER, PRIMARY KEY(`curUserId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AuthEntity model) {
    // A NULL column yields null for each string and 0 for expires_in, which are the defaults of
    // the OrDefault getters.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.access_token = cursor.getStringOrDefault("access_token");
    model.refresh_token = cursor.getStringOrDefault("refresh_token");
    model.expires_in = cursor.getLongOrDefault("expires_in");
  }

  @Override
  public final boolean exists(AuthEntity model, DatabaseWrapper wrapper) {
    // Counts the rows whose curUserId equals the model's and reports whether there is at least
    // one.
    return SQLite.selectCountOf()
    .from(AuthEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AuthEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause has one term because the primary key alone picks out the row.
    clause.and(curUserId.eq(model.curUserId));
    return clause;
  }
}

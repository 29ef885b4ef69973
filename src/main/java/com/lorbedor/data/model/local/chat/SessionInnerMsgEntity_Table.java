/*
 * Adapts SessionInnerMsgEntity to a DBFlow table keyed by id. Plain fields bind directly. The
 * from, to, msg and msgCard objects become JSON text through one shared Gson on every insert or
 * update, and loadFromCursor parses them back into SessionUser, MsgEntity and MsgCard, so stored
 * text must stay readable by those classes. The boolean iswd is kept as INTEGER 1 or 0. Each
 * binding method follows the placeholder order of its matching query string, so a column added to
 * one must be added to all.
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
 * Maps SessionInnerMsgEntity to the `SessionInnerMsgEntity` table; its parts are stored as JSON.
 */
public final class SessionInnerMsgEntity_Table extends ModelAdapter<SessionInnerMsgEntity> {

  public static final Property<String> id = new Property<String>(SessionInnerMsgEntity.class, "id");

  public static final Property<String> from = new Property<String>(SessionInnerMsgEntity.class, "from");

  public static final Property<String> to = new Property<String>(SessionInnerMsgEntity.class, "to");

  public static final Property<String> msg = new Property<String>(SessionInnerMsgEntity.class, "msg");

  public static final Property<Integer> sendStatus = new Property<Integer>(SessionInnerMsgEntity.class, "sendStatus");

  public static final Property<Integer> type = new Property<Integer>(SessionInnerMsgEntity.class, "type");

  public static final Property<Boolean> iswd = new Property<Boolean>(SessionInnerMsgEntity.class, "iswd");

  public static final Property<String> msgCard = new Property<String>(SessionInnerMsgEntity.class, "msgCard");

  /**
   * Same order as the insert and create statements; getProperty hands out these same objects.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,from,to,msg,sendStatus,type,iswd,msgCard};

  /**
   * Gson instances are thread-safe, so this one is reused for every row and column.
   */
  private static final Gson GSON = new Gson();

  public SessionInnerMsgEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SessionInnerMsgEntity> getModelClass() {
    return SessionInnerMsgEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`SessionInnerMsgEntity`";
  }

  @Override
  public final SessionInnerMsgEntity newInstance() {
    return new SessionInnerMsgEntity();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks to a bare name, so "from" and "`from`" both match. The
    // backticks also let from serve as a column name although it is an SQL keyword.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`from`": {
        return from;
      }
      case "`to`": {
        return to;
      }
      case "`msg`": {
        return msg;
      }
      case "`sendStatus`": {
        return sendStatus;
      }
      case "`type`": {
        return type;
      }
      case "`iswd`": {
        return iswd;
      }
      case "`msgCard`": {
        return msgCard;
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
  public final void bindToInsertValues(ContentValues values, SessionInnerMsgEntity model) {
    values.put("`id`", model.id);
    // Gson writes a null object as the text "null". A message without a sender therefore stores
    // "null", and loadFromCursor reads it back as null.
    values.put("`from`", GSON.toJson(model.from));
    values.put("`to`", GSON.toJson(model.to));
    values.put("`msg`", GSON.toJson(model.msg));
    values.put("`sendStatus`", model.sendStatus);
    values.put("`type`", model.type);
    // ContentValues gets the boolean as 1 or 0 to match the INTEGER column.
    values.put("`iswd`", model.iswd ? 1 : 0);
    values.put("`msgCard`", GSON.toJson(model.msgCard));
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SessionInnerMsgEntity model, int start) {
    statement.bindStringOrNull(start + 1, model.id);
    statement.bindStringOrNull(start + 2, GSON.toJson(model.from));
    statement.bindStringOrNull(start + 3, GSON.toJson(model.to));
    statement.bindStringOrNull(start + 4, GSON.toJson(model.msg));
    // sendStatus and type are ints, widened to long for binding and stored as INTEGER.
    statement.bindLong(start + 5, model.sendStatus);
    statement.bindLong(start + 6, model.type);
    statement.bindLong(start + 7, model.iswd ? 1 : 0);
    statement.bindStringOrNull(start + 8, GSON.toJson(model.msgCard));
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SessionInnerMsgEntity model) {
    // Positions 1 to 8 fill the SET list in column order and 9 fills WHERE id. A model with id "a"
    // therefore rewrites the row with id "a" and keeps that key.
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, GSON.toJson(model.from));
    statement.bindStringOrNull(3, GSON.toJson(model.to));
    statement.bindStringOrNull(4, GSON.toJson(model.msg));
    statement.bindLong(5, model.sendStatus);
    statement.bindLong(6, model.type);
    statement.bindLong(7, model.iswd ? 1 : 0);
    statement.bindStringOrNull(8, GSON.toJson(model.msgCard));
    statement.bindStringOrNull(9, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SessionInnerMsgEntity model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SessionInnerMsgEntity`(`id`,`from`,`to`,`msg`,`sendStatus`,`type`,`iswd`,`msgCard`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SessionInnerMsgEntity` SET `id`=?,`from`=?,`to`=?,`msg`=?,`sendStatus`=?,`type`=?,`iswd`=?,`msgCard`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SessionInnerMsgEntity` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `SessionInnerMsgEntity`(`id` TEXT, `from` TEXT, `to` TEXT, `msg` TEXT, `sendStatus` INTEGER, `type` INTEGER, `iswd` INTEGER, `msgCard` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SessionInnerMsgEntity model) {
    model.id = cursor.getStringOrDefault("id");
    // fromJson returns null for a null string, so a NULL column leaves from as null. Malformed
    // JSON text throws a JsonSyntaxException and stops the load.
    model.from = GSON.fromJson(cursor.getStringOrDefault("from"), SessionUser.class);
    model.to = GSON.fromJson(cursor.getStringOrDefault("to"), SessionUser.class);
    model.msg = GSON.fromJson(cursor.getStringOrDefault("msg"), MsgEntity.class);
    // getIntOrDefault falls back to 0 when the column is absent or NULL.
    model.sendStatus = cursor.getIntOrDefault("sendStatus");
    model.type = cursor.getIntOrDefault("type");
    // An index of -1 means the query did not select iswd. In that case, or when the value is NULL,
    // this falls back to false instead of letting getBoolean read a missing column.
    int index_iswd = cursor.getColumnIndex("iswd");
    if(index_iswd != -1 && !cursor.isNull(index_iswd)) {
      model.iswd = cursor.getBoolean(index_iswd);
    } else {
      model.iswd = false;
    }
    model.msgCard = GSON.fromJson(cursor.getStringOrDefault("msgCard"), MsgCard.class);
  }

  @Override
  public final boolean exists(SessionInnerMsgEntity model, DatabaseWrapper wrapper) {
    // True when at least one row has the model's id.
    return SQLite.selectCountOf()
    .from(SessionInnerMsgEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SessionInnerMsgEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}

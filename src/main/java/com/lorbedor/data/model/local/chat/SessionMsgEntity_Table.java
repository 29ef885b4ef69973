/*
 * Adapts SessionMsgEntity to a DBFlow table whose primary key is the pair curUserId and autoId, so
 * one autoId may appear once under each curUserId. curUserId is not declared in SessionMsgEntity
 * and is inherited from BaseDbModel. Scalar fields bind directly, and iswd as 1 or 0. From, to,
 * msg, refer, msgCard and msgLocation become JSON through one shared Gson on write and are parsed
 * back into their classes in loadFromCursor. The binding methods, query strings and
 * ALL_COLUMN_PROPERTIES list the sixteen columns in one order, so changing one means changing all.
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
 * Maps SessionMsgEntity to the `SessionMsgEntity` table; each user keeps their own messages. The message parts are stored as JSON.
 */
public final class SessionMsgEntity_Table extends ModelAdapter<SessionMsgEntity> {

  /**
   * First half of the composite key; a model whose curUserId is null binds NULL here.
   */
  public static final Property<String> curUserId = new Property<String>(SessionMsgEntity.class, "curUserId");

  /**
   * Second half of the key. id is a separate ordinary column, so the key paths of this adapter
   * never look a row up by server id.
   */
  public static final Property<String> autoId = new Property<String>(SessionMsgEntity.class, "autoId");

  public static final Property<String> id = new Property<String>(SessionMsgEntity.class, "id");

  public static final Property<String> sessionId = new Property<String>(SessionMsgEntity.class, "sessionId");

  public static final Property<Integer> type = new Property<Integer>(SessionMsgEntity.class, "type");

  public static final Property<Integer> sendStatus = new Property<Integer>(SessionMsgEntity.class, "sendStatus");

  public static final Property<String> createTime = new Property<String>(SessionMsgEntity.class, "createTime");

  public static final Property<String> from = new Property<String>(SessionMsgEntity.class, "from");

  public static final Property<String> to = new Property<String>(SessionMsgEntity.class, "to");

  public static final Property<String> msg = new Property<String>(SessionMsgEntity.class, "msg");

  public static final Property<String> refer = new Property<String>(SessionMsgEntity.class, "refer");

  public static final Property<String> msgCard = new Property<String>(SessionMsgEntity.class, "msgCard");

  public static final Property<String> msgLocation = new Property<String>(SessionMsgEntity.class, "msgLocation");

  public static final Property<Boolean> iswd = new Property<Boolean>(SessionMsgEntity.class, "iswd");

  public static final Property<Integer> playStatus = new Property<Integer>(SessionMsgEntity.class, "playStatus");

  public static final Property<Integer> retryCount = new Property<Integer>(SessionMsgEntity.class, "retryCount");

  /**
   * Sixteen entries, in the column order of the insert, the update SET list and the create
   * statement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,autoId,id,sessionId,type,sendStatus,createTime,from,to,msg,refer,msgCard,msgLocation,iswd,playStatus,retryCount};

  /**
   * Gson instances are thread-safe, so this one serves every row and column.
   */
  private static final Gson GSON = new Gson();

  public SessionMsgEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SessionMsgEntity> getModelClass() {
    return SessionMsgEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`SessionMsgEntity`";
  }

  @Override
  public final SessionMsgEntity newInstance() {
    return new SessionMsgEntity();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded backticks a bare name, so "autoId" and "`autoId`" match alike. An unknown name
    // throws IllegalArgumentException rather than returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`autoId`": {
        return autoId;
      }
      case "`id`": {
        return id;
      }
      case "`sessionId`": {
        return sessionId;
      }
      case "`type`": {
        return type;
      }
      case "`sendStatus`": {
        return sendStatus;
      }
      case "`createTime`": {
        return createTime;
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
      case "`refer`": {
        return refer;
      }
      case "`msgCard`": {
        return msgCard;
      }
      case "`msgLocation`": {
        return msgLocation;
      }
      case "`iswd`": {
        return iswd;
      }
      case "`playStatus`": {
        return playStatus;
      }
      case "`retryCount`": {
        return retryCount;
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
  public final void bindToInsertValues(ContentValues values, SessionMsgEntity model) {
    // The ContentValues path carries the same sixteen values as the compiled insert, keyed by
    // backticked column names.
    values.put("`curUserId`", model.curUserId);
    values.put("`autoId`", model.autoId);
    values.put("`id`", model.id);
    values.put("`sessionId`", model.sessionId);
    values.put("`type`", model.type);
    values.put("`sendStatus`", model.sendStatus);
    values.put("`createTime`", model.createTime);
    // Gson writes a null part, such as a message without refer, as the text "null", and it is
    // parsed back to null on load.
    values.put("`from`", GSON.toJson(model.from));
    values.put("`to`", GSON.toJson(model.to));
    values.put("`msg`", GSON.toJson(model.msg));
    values.put("`refer`", GSON.toJson(model.refer));
    values.put("`msgCard`", GSON.toJson(model.msgCard));
    values.put("`msgLocation`", GSON.toJson(model.msgLocation));
    values.put("`iswd`", model.iswd ? 1 : 0);
    values.put("`playStatus`", model.playStatus);
    values.put("`retryCount`", model.retryCount);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SessionMsgEntity model, int start) {
    // With start 0, curUserId binds to the first ? and retryCount to the sixteenth, matching
    // getCompiledStatementQuery.
    statement.bindStringOrNull(start + 1, model.curUserId);
    statement.bindStringOrNull(start + 2, model.autoId);
    statement.bindStringOrNull(start + 3, model.id);
    statement.bindStringOrNull(start + 4, model.sessionId);
    statement.bindLong(start + 5, model.type);
    statement.bindLong(start + 6, model.sendStatus);
    statement.bindStringOrNull(start + 7, model.createTime);
    statement.bindStringOrNull(start + 8, GSON.toJson(model.from));
    statement.bindStringOrNull(start + 9, GSON.toJson(model.to));
    statement.bindStringOrNull(start + 10, GSON.toJson(model.msg));
    statement.bindStringOrNull(start + 11, GSON.toJson(model.refer));
    statement.bindStringOrNull(start + 12, GSON.toJson(model.msgCard));
    statement.bindStringOrNull(start + 13, GSON.toJson(model.msgLocation));
    statement.bindLong(start + 14, model.iswd ? 1 : 0);
    statement.bindLong(start + 15, model.playStatus);
    statement.bindLong(start + 16, model.retryCount);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SessionMsgEntity model) {
    // Positions 1 to 16 fill the SET list; 17 and 18 fill the WHERE with the model's own curUserId
    // and autoId. For example, a model for user "u1" with autoId "k" rewrites only the row
    // ("u1","k"). If autoId is changed in memory before an update, the WHERE looks for the new
    // value, because the old key is not kept anywhere here.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.autoId);
    statement.bindStringOrNull(3, model.id);
    statement.bindStringOrNull(4, model.sessionId);
    statement.bindLong(5, model.type);
    statement.bindLong(6, model.sendStatus);
    statement.bindStringOrNull(7, model.createTime);
    statement.bindStringOrNull(8, GSON.toJson(model.from));
    statement.bindStringOrNull(9, GSON.toJson(model.to));
    statement.bindStringOrNull(10, GSON.toJson(model.msg));
    statement.bindStringOrNull(11, GSON.toJson(model.refer));
    statement.bindStringOrNull(12, GSON.toJson(model.msgCard));
    statement.bindStringOrNull(13, GSON.toJson(model.msgLocation));
    statement.bindLong(14, model.iswd ? 1 : 0);
    statement.bindLong(15, model.playStatus);
    statement.bindLong(16, model.retryCount);
    statement.bindStringOrNull(17, model.curUserId);
    statement.bindStringOrNull(18, model.autoId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SessionMsgEntity model) {
    // Both key parts are bound, matching the two placeholders of the delete query.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.autoId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SessionMsgEntity`(`curUserId`,`autoId`,`id`,`sessionId`,`type`,`sendStatus`,`createTime`,`from`,`to`,`msg`,`refer`,`msgCard`,`msgLocation`,`iswd`,`playStatus`,`retryCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SessionMsgEntity` SET `curUserId`=?,`autoId`=?,`id`=?,`sessionId`=?,`type`=?,`sendStatus`=?,`createTime`=?,`from`=?,`to`=?,`msg`=?,`refer`=?,`msgCard`=?,`msgLocation`=?,`iswd`=?,`playStatus`=?,`retryCount`=? WHERE `curUserId`=? AND `autoId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SessionMsgEntity` WHERE `curUserId`=? AND `autoId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The pair curUserId and autoId, not autoId alone, forms the primary key, so the same autoId
    // can be stored under several users.
    return "CREATE TABLE IF NOT EXISTS `SessionMsgEntity`(`curUserId` TEXT, `autoId` TEXT, `id` TEXT, `sessionId` TEXT, `type` INTEGER, `sendStatus` INTEGER, `createTime` TEXT, `from` TEXT, `to` TEXT, `msg` TEXT, `refer` TEXT, `msgCard` TEXT, `msgLocation` TEXT, `iswd` INTEGER, `playStatus` INTEGER, `retryCount` INTEGER, PRIMARY KEY(`curUserId`, `autoId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SessionMsgEntity model) {
    // getStringOrDefault yields null for an absent or NULL column, so a projection without
    // curUserId loads with a null key.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.autoId = cursor.getStringOrDefault("autoId");
    model.id = cursor.getStringOrDefault("id");
    model.sessionId = cursor.getStringOrDefault("sessionId");
    model.type = cursor.getIntOrDefault("type");
    model.sendStatus = cursor.getIntOrDefault("sendStatus");
    model.createTime = cursor.getStringOrDefault("createTime");
    // fromJson returns null for a null input or for the text "null". Malformed JSON throws
    // JsonSyntaxException and aborts the load.
    model.from = GSON.fromJson(cursor.getStringOrDefault("from"), SessionUser.class);
    model.to = GSON.fromJson(cursor.getStringOrDefault("to"), SessionUser.class);
    model.msg = GSON.fromJson(cursor.getStringOrDefault("msg"), MsgEntity.class);
    model.refer = GSON.fromJson(cursor.getStringOrDefault("refer"), MsgRefer.class);
    model.msgCard = GSON.fromJson(cursor.getStringOrDefault("msgCard"), MsgCard.class);
    model.msgLocation = GSON.fromJson(cursor.getStringOrDefault("msgLocation"), MsgLocationEntity.class);
    // An index of -1 means the query did not select iswd. In that case, or when the value is NULL,
    // this falls back to false before getBoolean is reached.
    int index_iswd = cursor.getColumnIndex("iswd");
    if(index_iswd != -1 && !cursor.isNull(index_iswd)) {
      model.iswd = cursor.getBoolean(index_iswd);
    } else {
      model.iswd = false;
    }
    // Missing or NULL integers load as 0 through getIntOrDefault.
    model.playStatus = cursor.getIntOrDefault("playStatus");
    model.retryCount = cursor.getIntOrDefault("retryCount");
  }

  @Override
  public final boolean exists(SessionMsgEntity model, DatabaseWrapper wrapper) {
    // Counts the rows that match both key parts; true when at least one exists.
    return SQLite.selectCountOf()
    .from(SessionMsgEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SessionMsgEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both conditions are joined with AND, mirroring the WHERE of the update and delete queries.
    clause.and(curUserId.eq(model.curUserId));
    clause.and(autoId.eq(model.autoId));
    return clause;
  }
}

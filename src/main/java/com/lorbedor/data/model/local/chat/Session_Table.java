/*
 * Converts Session objects to and from rows of an 18-column SQLite table for the DBFlow database
 * layer, where one row is identified by the pair curUserId and id. Plain fields map to TEXT or
 * INTEGER columns, booleans are stored as 1 or 0, and the four nested objects msg, group, project
 * and atMsg are written as JSON text with one shared Gson instance and parsed back into their
 * entity classes on load. Every bind method fills placeholders in the exact column order of its
 * matching SQL string, so adding, removing or reordering a column means changing the fields, the
 * array, each bind method, each SQL string and loadFromCursor together.
 */
package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;
import com.google.gson.Gson;
import com.lorbedor.data.model.net.chat.SessionGroupEntity;
import com.lorbedor.data.model.net.chat.SessionProjectEntity;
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
 * Maps Session to the `Session` table; each user keeps their own sessions. The last message, group, company and mention are stored as JSON.
 */
public final class Session_Table extends ModelAdapter<Session> {

  /**
   * First part of the two-column primary key; together with id it selects a single row in update,
   * delete and exists.
   */
  public static final Property<String> curUserId = new Property<String>(Session.class, "curUserId");

  public static final Property<String> id = new Property<String>(Session.class, "id");

  public static final Property<String> draft = new Property<String>(Session.class, "draft");

  public static final Property<Integer> count = new Property<Integer>(Session.class, "count");

  public static final Property<String> avatar = new Property<String>(Session.class, "avatar");

  public static final Property<Integer> type = new Property<Integer>(Session.class, "type");

  public static final Property<Boolean> ispost = new Property<Boolean>(Session.class, "ispost");

  public static final Property<String> name = new Property<String>(Session.class, "name");

  public static final Property<Boolean> ispush = new Property<Boolean>(Session.class, "ispush");

  public static final Property<String> at_idlist_string = new Property<String>(Session.class, "at_idlist_string");

  /**
   * Holds the JSON form of a SessionInnerMsgEntity rather than a plain string, so any query on
   * this column compares JSON text.
   */
  public static final Property<String> msg = new Property<String>(Session.class, "msg");

  public static final Property<String> createTime = new Property<String>(Session.class, "createTime");

  /**
   * group is an SQL keyword, so the backtick quoting used in every statement for this column has
   * to stay.
   */
  public static final Property<String> group = new Property<String>(Session.class, "group");

  public static final Property<String> project = new Property<String>(Session.class, "project");

  public static final Property<String> atMsg = new Property<String>(Session.class, "atMsg");

  public static final Property<Integer> weakNum = new Property<Integer>(Session.class, "weakNum");

  public static final Property<String> synchronizeTime = new Property<String>(Session.class, "synchronizeTime");

  public static final Property<Integer> synchronizeStatus = new Property<Integer>(Session.class, "synchronizeStatus");

  /**
   * Same order as the INSERT and UPDATE column lists; the array is shared by every caller of
   * getAllColumnProperties.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,draft,count,avatar,type,ispost,name,ispush,at_idlist_string,msg,createTime,group,project,atMsg,weakNum,synchronizeTime,synchronizeStatus};

  /**
   * One Gson instance serves every row; a null nested object is written as the JSON text null, and
   * that text is read back as null.
   */
  private static final Gson GSON = new Gson();

  public Session_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Session> getModelClass() {
    return Session.class;
  }

  @Override
  public final String getTableName() {
    return "`Session`";
  }

  @Override
  public final Session newInstance() {
    return new Session();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts a name with or without backticks; any name not in this table throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`id`": {
        return id;
      }
      case "`draft`": {
        return draft;
      }
      case "`count`": {
        return count;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`type`": {
        return type;
      }
      case "`ispost`": {
        return ispost;
      }
      case "`name`": {
        return name;
      }
      case "`ispush`": {
        return ispush;
      }
      case "`at_idlist_string`": {
        return at_idlist_string;
      }
      case "`msg`": {
        return msg;
      }
      case "`createTime`": {
        return createTime;
      }
      case "`group`": {
        return group;
      }
      case "`project`": {
        return project;
      }
      case "`atMsg`": {
        return atMsg;
      }
      case "`weakNum`": {
        return weakNum;
      }
      case "`synchronizeTime`": {
        return synchronizeTime;
      }
      case "`synchronizeStatus`": {
        return synchronizeStatus;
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
  public final void bindToInsertValues(ContentValues values, Session model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`draft`", model.draft);
    values.put("`count`", model.count);
    values.put("`avatar`", model.avatar);
    values.put("`type`", model.type);
    // Booleans become 1 or 0 because the ispost and ispush columns are INTEGER.
    values.put("`ispost`", model.ispost ? 1 : 0);
    values.put("`name`", model.name);
    values.put("`ispush`", model.ispush ? 1 : 0);
    values.put("`at_idlist_string`", model.at_idlist_string);
    // Each nested object is serialized again on every write, so the cost grows with its size even
    // when it has not changed.
    values.put("`msg`", GSON.toJson(model.msg));
    values.put("`createTime`", model.createTime);
    values.put("`group`", GSON.toJson(model.group));
    values.put("`project`", GSON.toJson(model.project));
    values.put("`atMsg`", GSON.toJson(model.atMsg));
    values.put("`weakNum`", model.weakNum);
    values.put("`synchronizeTime`", model.synchronizeTime);
    values.put("`synchronizeStatus`", model.synchronizeStatus);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Session model, int start) {
    // Placeholders run from start+1 to start+18 in column order; with start 0, count lands at 4,
    // msg at 11 and synchronizeStatus at 18.
    statement.bindStringOrNull(start + 1, model.curUserId);
    statement.bindStringOrNull(start + 2, model.id);
    statement.bindStringOrNull(start + 3, model.draft);
    statement.bindLong(start + 4, model.count);
    statement.bindStringOrNull(start + 5, model.avatar);
    statement.bindLong(start + 6, model.type);
    statement.bindLong(start + 7, model.ispost ? 1 : 0);
    statement.bindStringOrNull(start + 8, model.name);
    statement.bindLong(start + 9, model.ispush ? 1 : 0);
    statement.bindStringOrNull(start + 10, model.at_idlist_string);
    statement.bindStringOrNull(start + 11, GSON.toJson(model.msg));
    statement.bindStringOrNull(start + 12, model.createTime);
    statement.bindStringOrNull(start + 13, GSON.toJson(model.group));
    statement.bindStringOrNull(start + 14, GSON.toJson(model.project));
    statement.bindStringOrNull(start + 15, GSON.toJson(model.atMsg));
    statement.bindLong(start + 16, model.weakNum);
    statement.bindStringOrNull(start + 17, model.synchronizeTime);
    statement.bindLong(start + 18, model.synchronizeStatus);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Session model) {
    // Parameters 1 to 18 are the SET values and 19 and 20 are the WHERE key, bound from the same
    // curUserId and id; the statement therefore only updates the row whose key already matches the
    // model, and changing either key field before updating misses the old row.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.id);
    statement.bindStringOrNull(3, model.draft);
    statement.bindLong(4, model.count);
    statement.bindStringOrNull(5, model.avatar);
    statement.bindLong(6, model.type);
    statement.bindLong(7, model.ispost ? 1 : 0);
    statement.bindStringOrNull(8, model.name);
    statement.bindLong(9, model.ispush ? 1 : 0);
    statement.bindStringOrNull(10, model.at_idlist_string);
    statement.bindStringOrNull(11, GSON.toJson(model.msg));
    statement.bindStringOrNull(12, model.createTime);
    statement.bindStringOrNull(13, GSON.toJson(model.group));
    statement.bindStringOrNull(14, GSON.toJson(model.project));
    statement.bindStringOrNull(15, GSON.toJson(model.atMsg));
    statement.bindLong(16, model.weakNum);
    statement.bindStringOrNull(17, model.synchronizeTime);
    statement.bindLong(18, model.synchronizeStatus);
    statement.bindStringOrNull(19, model.curUserId);
    statement.bindStringOrNull(20, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Session model) {
    // Order follows the WHERE clause of the delete string: curUserId first, then id.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Session`(`curUserId`,`id`,`draft`,`count`,`avatar`,`type`,`ispost`,`name`,`ispush`,`at_idlist_string`,`msg`,`createTime`,`group`,`project`,`atMsg`,`weakNum`,`synchronizeTime`,`synchronizeStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Session` SET `curUserId`=?,`id`=?,`draft`=?,`count`=?,`avatar`=?,`type`=?,`ispost`=?,`name`=?,`ispush`=?,`at_idlist_string`=?,`msg`=?,`createTime`=?,`group`=?,`project`=?,`atMsg`=?,`weakNum`=?,`synchronizeTime`=?,`synchronizeStatus`=? WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Session` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table unchanged, so a column added to this string never
    // reaches a database that already has the table. The composite key lets the same session id
    // appear once per curUserId.
    return "CREATE TABLE IF NOT EXISTS `Session`(`curUserId` TEXT, `id` TEXT, `draft` TEXT, `count` INTEGER, `avatar` TEXT, `type` INTEGER, `ispost` INTEGER, `name` TEXT, `ispush` INTEGER, `at_idlist_string` TEXT, `msg` TEXT, `createTime` TEXT, `group` TEXT, `project` TEXT, `atMsg` TEXT, `weakNum` INTEGER, `synchronizeTime` TEXT, `synchronizeStatus` INTEGER, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Session model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getStringOrDefault("id");
    model.draft = cursor.getStringOrDefault("draft");
    // Integer columns go through getIntOrDefault, so an absent or NULL value gives the cursor's
    // default rather than an exception.
    model.count = cursor.getIntOrDefault("count");
    model.avatar = cursor.getStringOrDefault("avatar");
    model.type = cursor.getIntOrDefault("type");
    // Booleans are read by index so that a missing column (index -1) or a NULL value falls back to
    // false instead of reaching getBoolean.
    int index_ispost = cursor.getColumnIndex("ispost");
    if(index_ispost != -1 && !cursor.isNull(index_ispost)) {
      model.ispost = cursor.getBoolean(index_ispost);
    } else {
      model.ispost = false;
    }
    model.name = cursor.getStringOrDefault("name");
    int index_ispush = cursor.getColumnIndex("ispush");
    if(index_ispush != -1 && !cursor.isNull(index_ispush)) {
      model.ispush = cursor.getBoolean(index_ispush);
    } else {
      model.ispush = false;
    }
    model.at_idlist_string = cursor.getStringOrDefault("at_idlist_string");
    // Gson returns null when the column is NULL or absent, while text that is not valid JSON for
    // the class makes fromJson throw and aborts the load.
    model.msg = GSON.fromJson(cursor.getStringOrDefault("msg"), SessionInnerMsgEntity.class);
    model.createTime = cursor.getStringOrDefault("createTime");
    model.group = GSON.fromJson(cursor.getStringOrDefault("group"), SessionGroupEntity.class);
    model.project = GSON.fromJson(cursor.getStringOrDefault("project"), SessionProjectEntity.class);
    model.atMsg = GSON.fromJson(cursor.getStringOrDefault("atMsg"), SessionAtMsgEntity.class);
    model.weakNum = cursor.getIntOrDefault("weakNum");
    model.synchronizeTime = cursor.getStringOrDefault("synchronizeTime");
    model.synchronizeStatus = cursor.getIntOrDefault("synchronizeStatus");
  }

  @Override
  public final boolean exists(Session model, DatabaseWrapper wrapper) {
    // Runs a COUNT query with the two-part key clause and returns true when at least one row
    // matches.
    return SQLite.selectCountOf()
    .from(Session.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Session model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both conditions are joined with AND, so a row matches only when curUserId and id both equal
    // the model's values.
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }
}

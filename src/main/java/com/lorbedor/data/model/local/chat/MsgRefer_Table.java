/*
 * Persists MsgRefer rows keyed by id with four TEXT columns, supplying SQL text, bind order and
 * cursor mapping to the persistence framework. The quoted author is flattened. Each write
 * serializes it to a JSON string with the shared Gson instance, and loadFromCursor parses it back
 * into a MsgReferUserEntity, so it never touches the MsgReferUserEntity table. The column order
 * id, msgid, con, from is shared by the property array, the SQL and each bind method, and must
 * stay in step.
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
 * Maps MsgRefer to the `MsgRefer` table; the quoted author is stored as JSON.
 */
public final class MsgRefer_Table extends ModelAdapter<MsgRefer> {

  public static final Property<String> id = new Property<String>(MsgRefer.class, "id");

  public static final Property<String> msgid = new Property<String>(MsgRefer.class, "msgid");

  public static final Property<String> con = new Property<String>(MsgRefer.class, "con");

  /**
   * Typed as String because the column stores the author's JSON text.
   */
  public static final Property<String> from = new Property<String>(MsgRefer.class, "from");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,msgid,con,from};

  /**
   * One Gson instance is shared by every adapter call instead of being built per row.
   */
  private static final Gson GSON = new Gson();

  public MsgRefer_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MsgRefer> getModelClass() {
    return MsgRefer.class;
  }

  @Override
  public final String getTableName() {
    return "`MsgRefer`";
  }

  @Override
  public final MsgRefer newInstance() {
    return new MsgRefer();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backticks are added when missing, so from and `from` both reach the same case; other names
    // throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`msgid`": {
        return msgid;
      }
      case "`con`": {
        return con;
      }
      case "`from`": {
        return from;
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
  public final void bindToInsertValues(ContentValues values, MsgRefer model) {
    values.put("`id`", model.id);
    values.put("`msgid`", model.msgid);
    values.put("`con`", model.con);
    // from is an SQL keyword, which is why every statement quotes it in backticks.
    values.put("`from`", GSON.toJson(model.from));
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MsgRefer model, int start) {
    // With start 0 these fill placeholders 1 to 4 in the INSERT order, and the author goes in as
    // JSON text.
    statement.bindStringOrNull(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.msgid);
    statement.bindStringOrNull(start + 3, model.con);
    statement.bindStringOrNull(start + 4, GSON.toJson(model.from));
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MsgRefer model) {
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.msgid);
    statement.bindStringOrNull(3, model.con);
    statement.bindStringOrNull(4, GSON.toJson(model.from));
    // The fifth placeholder is the WHERE key, taken from the model's current id; msgid is only a
    // data column and is not used to match.
    statement.bindStringOrNull(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MsgRefer model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MsgRefer`(`id`,`msgid`,`con`,`from`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `MsgRefer` SET `id`=?,`msgid`=?,`con`=?,`from`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MsgRefer` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Only id is the primary key, so several MsgRefer rows may quote the same msgid.
    return "CREATE TABLE IF NOT EXISTS `MsgRefer`(`id` TEXT, `msgid` TEXT, `con` TEXT, `from` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MsgRefer model) {
    model.id = cursor.getStringOrDefault("id");
    model.msgid = cursor.getStringOrDefault("msgid");
    model.con = cursor.getStringOrDefault("con");
    // Parsing gives a fresh MsgReferUserEntity on each load, so edits to it are stored only when
    // the MsgRefer itself is saved again.
    model.from = GSON.fromJson(cursor.getStringOrDefault("from"), MsgReferUserEntity.class);
  }

  @Override
  public final boolean exists(MsgRefer model, DatabaseWrapper wrapper) {
    // Counts the rows that match the id clause and reports whether any exist.
    return SQLite.selectCountOf()
    .from(MsgRefer.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MsgRefer model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}

/*
 * Maps MsgCard to the SQLite table `MsgCard` for DBFlow: seven TEXT columns, one per field, with
 * id as primary key. The static Property fields name the columns for query building, and
 * getProperty resolves a column name to one of them. The bind methods fill the ? placeholders of
 * the insert, update and delete strings in the same column order those strings list.
 * loadFromCursor reads a row back into a model, and exists and getPrimaryConditionClause select a
 * row by id alone.
 */
package com.lorbedor.data.model.local.chat;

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
 * Column SQL and bindings here track MsgCard's seven public fields; a new field needs a Property,
 * an ALL_COLUMN_PROPERTIES entry, a switch case and a bind in each method.
 */
public final class MsgCard_Table extends ModelAdapter<MsgCard> {

  /**
   * Holds the id;, all conditions and columns should use this.
   */
  public static final Property<String> id = new Property<String>(MsgCard.class, "id");

  /**
   * Holds the title;, all conditions and columns should use this.
   */
  public static final Property<String> title = new Property<String>(MsgCard.class, "title");

  /**
   * Holds the md;, all conditions and columns should use this.
   */
  public static final Property<String> md = new Property<String>(MsgCard.class, "md");

  /**
   * Holds the text;, all conditions and columns should use this.
   */
  public static final Property<String> text = new Property<String>(MsgCard.class, "text");

  /**
   * Holds the url;, all conditions and columns should use this.
   */
  public static final Property<String> url = new Property<String>(MsgCard.class, "url");

  /**
   * Holds the pic;, all conditions and columns should use this.
   */
  public static final Property<String> pic = new Property<String>(MsgCard.class, "pic");

  /**
   * Holds the entityid;, all conditions and columns should use this.
   */
  public static final Property<String> entityid = new Property<String>(MsgCard.class, "entityid");

  /**
   * Holds all column properties of this table.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = {id, title, md, text, url, pic, entityid};

  public MsgCard_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MsgCard> getModelClass() {
    return MsgCard.class;
  }

  @Override
  public final String getTableName() {
    // Name is backquoted to match the quoted name used in every SQL string below.
    return "`MsgCard`";
  }

  @Override
  public final MsgCard newInstance() {
    return new MsgCard();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets plain and backquoted names both match: "title" becomes "`title`" and
    // returns title; any other name throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":
        return id;
      case "`title`":
        return title;
      case "`md`":
        return md;
      case "`text`":
        return text;
      case "`url`":
        return url;
      case "`pic`":
        return pic;
      case "`entityid`":
        return entityid;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MsgCard model) {
    // Keys are the quoted column names; a null field goes in as a null value.
    values.put("`id`", model.id);
    values.put("`title`", model.title);
    values.put("`md`", model.md);
    values.put("`text`", model.text);
    values.put("`url`", model.url);
    values.put("`pic`", model.pic);
    values.put("`entityid`", model.entityid);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, MsgCard model, int start) {
    // Placeholders start+1 to start+7 follow the column order of getCompiledStatementQuery; with
    // start 0, id binds to 1 and entityid to 7, and a null field binds SQL NULL.
    sqLiteStatement.bindStringOrNull(1 + start, model.id);
    sqLiteStatement.bindStringOrNull(2 + start, model.title);
    sqLiteStatement.bindStringOrNull(3 + start, model.md);
    sqLiteStatement.bindStringOrNull(4 + start, model.text);
    sqLiteStatement.bindStringOrNull(5 + start, model.url);
    sqLiteStatement.bindStringOrNull(6 + start, model.pic);
    sqLiteStatement.bindStringOrNull(7 + start, model.entityid);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, MsgCard model) {
    // Positions 1 to 7 fill the SET list and 8 fills WHERE `id`=?; both take model.id, so the
    // update rewrites the row with the model's current id and leaves its key unchanged.
    sqLiteStatement.bindStringOrNull(1, model.id);
    sqLiteStatement.bindStringOrNull(2, model.title);
    sqLiteStatement.bindStringOrNull(3, model.md);
    sqLiteStatement.bindStringOrNull(4, model.text);
    sqLiteStatement.bindStringOrNull(5, model.url);
    sqLiteStatement.bindStringOrNull(6, model.pic);
    sqLiteStatement.bindStringOrNull(7, model.entityid);
    sqLiteStatement.bindStringOrNull(8, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, MsgCard model) {
    // The only placeholder is the id in the WHERE clause.
    sqLiteStatement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MsgCard`(`id`,`title`,`md`,`text`,`url`,`pic`,`entityid`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `MsgCard` SET `id`=?,`title`=?,`md`=?,`text`=?,`url`=?,`pic`=?,`entityid`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MsgCard` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already has the table without error.
    return "CREATE TABLE IF NOT EXISTS `MsgCard`(`id` TEXT, `title` TEXT, `md` TEXT, `text` TEXT, `url` TEXT, `pic` TEXT, `entityid` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MsgCard model) {
    // Columns are looked up by name, so the row's column order does not matter.
    model.id = cursor.getStringOrDefault("id");
    model.title = cursor.getStringOrDefault("title");
    model.md = cursor.getStringOrDefault("md");
    model.text = cursor.getStringOrDefault("text");
    model.url = cursor.getStringOrDefault("url");
    model.pic = cursor.getStringOrDefault("pic");
    model.entityid = cursor.getStringOrDefault("entityid");
  }

  @Override
  public final boolean exists(MsgCard model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals model.id; true when that count is above zero.
    return SQLite.selectCountOf()
    .from(MsgCard.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MsgCard model) {
    // Only id goes into the clause, so two cards with the same id match the same row whatever
    // their other fields hold.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}

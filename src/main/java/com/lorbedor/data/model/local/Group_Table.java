/*
 * Maps Group objects to rows of the `Group` table for DBFlow. Static Property objects name the
 * columns for queries. The bind methods copy model fields into SQL placeholders, and
 * loadFromCursor copies a row back. A row is identified by the pair curUserId and groupId, which
 * getPrimaryConditionClause, the update WHERE, the delete and exists all use. isSelected is never
 * stored.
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
 * Maps Group to the `Group` table; each user keeps their own rows.
 */
public final class Group_Table extends ModelAdapter<Group> {

  /**
   * First part of the composite key, so the same groupId can exist once per user.
   */
  public static final Property<String> curUserId = new Property<String>(Group.class, "curUserId");

  public static final Property<String> groupId = new Property<String>(Group.class, "groupId");

  public static final Property<String> groupName = new Property<String>(Group.class, "groupName");

  public static final Property<String> avatar = new Property<String>(Group.class, "avatar");

  public static final Property<String> companyId = new Property<String>(Group.class, "companyId");

  /**
   * Order matches the column lists of the CREATE and INSERT statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,groupId,groupName,avatar,companyId};

  public Group_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Group> getModelClass() {
    return Group.class;
  }

  @Override
  public final String getTableName() {
    // The backticks are needed because GROUP is an SQL keyword; without them the statements would
    // not parse.
    return "`Group`";
  }

  @Override
  public final Group newInstance() {
    return new Group();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both groupId and `groupId` match a case. Any other name, including
    // another table's column, throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`groupId`": {
        return groupId;
      }
      case "`groupName`": {
        return groupName;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`companyId`": {
        return companyId;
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
  public final void bindToInsertValues(ContentValues values, Group model) {
    // ContentValues keys carry backticks so they match the quoted column names.
    values.put("`curUserId`", model.curUserId);
    values.put("`groupId`", model.groupId);
    values.put("`groupName`", model.groupName);
    values.put("`avatar`", model.avatar);
    values.put("`companyId`", model.companyId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Group model, int start) {
    // start shifts every placeholder index. With start 0 the five values fill placeholders 1 to 5
    // of the INSERT; with start 2 they fill 3 to 7.
    statement.bindStringOrNull(start + 1, model.curUserId);
    statement.bindStringOrNull(start + 2, model.groupId);
    statement.bindStringOrNull(start + 3, model.groupName);
    statement.bindStringOrNull(start + 4, model.avatar);
    statement.bindStringOrNull(start + 5, model.companyId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Group model) {
    // Indexes 1 to 5 fill the SET list, and 6 and 7 fill the WHERE key, both from the same model.
    // An update matches only the row whose key the model already holds, so changing curUserId or
    // groupId on a model makes the update find no row.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.groupId);
    statement.bindStringOrNull(3, model.groupName);
    statement.bindStringOrNull(4, model.avatar);
    statement.bindStringOrNull(5, model.companyId);
    statement.bindStringOrNull(6, model.curUserId);
    statement.bindStringOrNull(7, model.groupId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Group model) {
    // Binds the two key columns in the order the DELETE WHERE names them.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.groupId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Group`(`curUserId`,`groupId`,`groupName`,`avatar`,`companyId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Group` SET `curUserId`=?,`groupId`=?,`groupName`=?,`avatar`=?,`companyId`=? WHERE `curUserId`=? AND `groupId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Group` WHERE `curUserId`=? AND `groupId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op on an existing table, so a column added here does not reach
    // databases already created.
    return "CREATE TABLE IF NOT EXISTS `Group`(`curUserId` TEXT, `groupId` TEXT, `groupName` TEXT, `avatar` TEXT, `companyId` TEXT, PRIMARY KEY(`curUserId`, `groupId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Group model) {
    // getStringOrDefault gives null for a NULL or absent column, so every field of a sparse row
    // comes back as null.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.groupId = cursor.getStringOrDefault("groupId");
    model.groupName = cursor.getStringOrDefault("groupName");
    model.avatar = cursor.getStringOrDefault("avatar");
    model.companyId = cursor.getStringOrDefault("companyId");
  }

  @Override
  public final boolean exists(Group model, DatabaseWrapper wrapper) {
    // Counts rows matching the composite key; true when at least one row has this curUserId and
    // groupId.
    return SQLite.selectCountOf()
    .from(Group.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Group model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both key columns are joined with AND, the same pair the update and delete WHERE use.
    clause.and(curUserId.eq(model.curUserId));
    clause.and(groupId.eq(model.groupId));
    return clause;
  }
}

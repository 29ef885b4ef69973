/*
 * Maps Contact objects to the `Contact` SQLite table for DBFlow. Rows are identified by a
 * three-column key of curUserId, contactId and companyId. The static Property fields are typed
 * column references for building queries, and getProperty looks them up by name. Writes bind model
 * fields into the insert, update and delete SQL by position, so each bind method must follow the
 * column order of its query string; loadFromCursor reads in the other direction. Only twenty
 * columns exist, so mobileName, isSelected, isShield, roleId and roleName are not stored and keep
 * their defaults on a loaded model.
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

public final class Contact_Table extends ModelAdapter<com.lorbedor.data.model.local.Contact> {
  /**
   * Typed column handles. Each name must equal the column name used in the SQL strings below,
   * because queries built from these handles refer to columns by these names.
   */
  public static final Property<String> curUserId = new Property<String>(Contact.class, "curUserId");

  public static final Property<String> contactId = new Property<String>(Contact.class, "contactId");

  public static final Property<String> companyId = new Property<String>(Contact.class, "companyId");

  public static final Property<String> fullName = new Property<String>(Contact.class, "fullName");

  public static final Property<String> enFullName = new Property<String>(Contact.class, "enFullName");

  public static final Property<String> mobilePhone = new Property<String>(Contact.class, "mobilePhone");

  public static final Property<String> email = new Property<String>(Contact.class, "email");

  public static final Property<String> avatar = new Property<String>(Contact.class, "avatar");

  public static final Property<String> companyName = new Property<String>(Contact.class, "companyName");

  public static final Property<String> projectCompanyName = new Property<String>(Contact.class, "projectCompanyName");

  public static final Property<String> profession = new Property<String>(Contact.class, "profession");

  public static final Property<String> projectProfession = new Property<String>(Contact.class, "projectProfession");

  public static final Property<String> department = new Property<String>(Contact.class, "department");

  public static final Property<Integer> status = new Property<Integer>(Contact.class, "status");

  public static final Property<Integer> friendStatus = new Property<Integer>(Contact.class, "friendStatus");

  public static final Property<String> message = new Property<String>(Contact.class, "message");

  public static final Property<String> createTime = new Property<String>(Contact.class, "createTime");

  public static final Property<String> initial = new Property<String>(Contact.class, "initial");

  public static final Property<Boolean> isPrivateMobile = new Property<Boolean>(Contact.class, "isPrivateMobile");

  public static final Property<Boolean> isPrivateEmail = new Property<Boolean>(Contact.class, "isPrivateEmail");

  /**
   * Listed in the same order as the columns of the insert and creation queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,contactId,companyId,fullName,enFullName,mobilePhone,email,avatar,companyName,projectCompanyName,profession,projectProfession,department,status,friendStatus,message,createTime,initial,isPrivateMobile,isPrivateEmail};

  public Contact_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Contact> getModelClass() {
    return Contact.class;
  }

  @Override
  public final String getTableName() {
    // The backticks quote the name so the same string works as an SQL identifier.
    return "`Contact`";
  }

  @Override
  public final Contact newInstance() {
    return new Contact();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks when they are absent, so "fullName" and "`fullName`" reach the
    // same case. Any other name throws, including a Contact field without a column, such as
    // roleName.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`contactId`": {
        return contactId;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`fullName`": {
        return fullName;
      }
      case "`enFullName`": {
        return enFullName;
      }
      case "`mobilePhone`": {
        return mobilePhone;
      }
      case "`email`": {
        return email;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`companyName`": {
        return companyName;
      }
      case "`projectCompanyName`": {
        return projectCompanyName;
      }
      case "`profession`": {
        return profession;
      }
      case "`projectProfession`": {
        return projectProfession;
      }
      case "`department`": {
        return department;
      }
      case "`status`": {
        return status;
      }
      case "`friendStatus`": {
        return friendStatus;
      }
      case "`message`": {
        return message;
      }
      case "`createTime`": {
        return createTime;
      }
      case "`initial`": {
        return initial;
      }
      case "`isPrivateMobile`": {
        return isPrivateMobile;
      }
      case "`isPrivateEmail`": {
        return isPrivateEmail;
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
  public final void bindToInsertValues(ContentValues values, Contact model) {
    // Keys carry the same backticks as the SQL. Booleans become 1 or 0 because those columns are
    // INTEGER.
    values.put("`curUserId`", model.curUserId);
    values.put("`contactId`", model.contactId);
    values.put("`companyId`", model.companyId);
    values.put("`fullName`", model.fullName);
    values.put("`enFullName`", model.enFullName);
    values.put("`mobilePhone`", model.mobilePhone);
    values.put("`email`", model.email);
    values.put("`avatar`", model.avatar);
    values.put("`companyName`", model.companyName);
    values.put("`projectCompanyName`", model.projectCompanyName);
    values.put("`profession`", model.profession);
    values.put("`projectProfession`", model.projectProfession);
    values.put("`department`", model.department);
    values.put("`status`", model.status);
    values.put("`friendStatus`", model.friendStatus);
    values.put("`message`", model.message);
    values.put("`createTime`", model.createTime);
    values.put("`initial`", model.initial);
    values.put("`isPrivateMobile`", model.isPrivateMobile ? 1 : 0);
    values.put("`isPrivateEmail`", model.isPrivateEmail ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Contact model, int start) {
    // Positions follow the column list of getCompiledStatementQuery. start shifts them all when
    // these parameters follow others in the statement: with start 0, contactId goes to parameter 2
    // and isPrivateEmail to 20.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindStringOrNull(2 + start, model.contactId);
    statement.bindStringOrNull(3 + start, model.companyId);
    statement.bindStringOrNull(4 + start, model.fullName);
    statement.bindStringOrNull(5 + start, model.enFullName);
    statement.bindStringOrNull(6 + start, model.mobilePhone);
    statement.bindStringOrNull(7 + start, model.email);
    statement.bindStringOrNull(8 + start, model.avatar);
    statement.bindStringOrNull(9 + start, model.companyName);
    statement.bindStringOrNull(10 + start, model.projectCompanyName);
    statement.bindStringOrNull(11 + start, model.profession);
    statement.bindStringOrNull(12 + start, model.projectProfession);
    statement.bindStringOrNull(13 + start, model.department);
    statement.bindLong(14 + start, model.status);
    statement.bindLong(15 + start, model.friendStatus);
    statement.bindStringOrNull(16 + start, model.message);
    statement.bindStringOrNull(17 + start, model.createTime);
    statement.bindStringOrNull(18 + start, model.initial);
    statement.bindLong(19 + start, model.isPrivateMobile ? 1 : 0);
    statement.bindLong(20 + start, model.isPrivateEmail ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Contact model) {
    // Parameters 1 to 20 fill the SET list in column order. Parameters 21 to 23 repeat the three
    // key fields for the WHERE clause. If a key field was changed on the model, the update
    // therefore looks for a row under the new key, not the old one.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.contactId);
    statement.bindStringOrNull(3, model.companyId);
    statement.bindStringOrNull(4, model.fullName);
    statement.bindStringOrNull(5, model.enFullName);
    statement.bindStringOrNull(6, model.mobilePhone);
    statement.bindStringOrNull(7, model.email);
    statement.bindStringOrNull(8, model.avatar);
    statement.bindStringOrNull(9, model.companyName);
    statement.bindStringOrNull(10, model.projectCompanyName);
    statement.bindStringOrNull(11, model.profession);
    statement.bindStringOrNull(12, model.projectProfession);
    statement.bindStringOrNull(13, model.department);
    statement.bindLong(14, model.status);
    statement.bindLong(15, model.friendStatus);
    statement.bindStringOrNull(16, model.message);
    statement.bindStringOrNull(17, model.createTime);
    statement.bindStringOrNull(18, model.initial);
    statement.bindLong(19, model.isPrivateMobile ? 1 : 0);
    statement.bindLong(20, model.isPrivateEmail ? 1 : 0);
    statement.bindStringOrNull(21, model.curUserId);
    statement.bindStringOrNull(22, model.contactId);
    statement.bindStringOrNull(23, model.companyId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Contact model) {
    // Only the three key columns are bound, matching the WHERE clause of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.contactId);
    statement.bindStringOrNull(3, model.companyId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Twenty placeholders, one per column, in the order bindToInsertStatement fills them.
    return "INSERT INTO `Contact`(`curUserId`,`contactId`,`companyId`,`fullName`,`enFullName`,`mobilePhone`,`email`,`avatar`,`companyName`,`projectCompanyName`,`profession`,`projectProfession`,`department`,`status`,`friendStatus`,`message`,`createTime`,`initial`,`isPrivateMobile`,`isPrivateEmail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Twenty SET placeholders plus three WHERE placeholders give the 23 that bindToUpdateStatement
    // binds.
    return "UPDATE `Contact` SET `curUserId`=?,`contactId`=?,`companyId`=?,`fullName`=?,`enFullName`=?,`mobilePhone`=?,`email`=?,`avatar`=?,`companyName`=?,`projectCompanyName`=?,`profession`=?,`projectProfession`=?,`department`=?,`status`=?,`friendStatus`=?,`message`=?,`createTime`=?,`initial`=?,`isPrivateMobile`=?,`isPrivateEmail`=? WHERE `curUserId`=? AND `contactId`=? AND `companyId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Contact` WHERE `curUserId`=? AND `contactId`=? AND `companyId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless. The composite key allows the same contactId
    // once per pair of curUserId and companyId, and booleans are stored as INTEGER 0 or 1.
    return "CREATE TABLE IF NOT EXISTS `Contact`(`curUserId` TEXT, `contactId` TEXT, `companyId` TEXT, `fullName` TEXT, `enFullName` TEXT, `mobilePhone` TEXT, `email` TEXT, `avatar` TEXT, `companyName` TEXT, `projectCompanyName` TEXT, `profession` TEXT, `projectProfession` TEXT, `department` TEXT, `status` INTEGER, `friendStatus` INTEGER, `message` TEXT, `createTime` TEXT, `initial` TEXT, `isPrivateMobile` INTEGER, `isPrivateEmail` INTEGER, PRIMARY KEY(`curUserId`, `contactId`, `companyId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Contact model) {
    // Columns are read by name rather than index, so their order in the cursor does not matter.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.contactId = cursor.getStringOrDefault("contactId");
    model.companyId = cursor.getStringOrDefault("companyId");
    model.fullName = cursor.getStringOrDefault("fullName");
    model.enFullName = cursor.getStringOrDefault("enFullName");
    model.mobilePhone = cursor.getStringOrDefault("mobilePhone");
    model.email = cursor.getStringOrDefault("email");
    model.avatar = cursor.getStringOrDefault("avatar");
    model.companyName = cursor.getStringOrDefault("companyName");
    model.projectCompanyName = cursor.getStringOrDefault("projectCompanyName");
    model.profession = cursor.getStringOrDefault("profession");
    model.projectProfession = cursor.getStringOrDefault("projectProfession");
    model.department = cursor.getStringOrDefault("department");
    // The int columns also fall back to a default, which replaces the -2 that friendStatus holds
    // on a new Contact.
    model.status = cursor.getIntOrDefault("status");
    model.friendStatus = cursor.getIntOrDefault("friendStatus");
    model.message = cursor.getStringOrDefault("message");
    model.createTime = cursor.getStringOrDefault("createTime");
    model.initial = cursor.getStringOrDefault("initial");
    // getColumnIndex returns -1 when the column is absent from the result set. Both that case and
    // an SQL NULL yield false instead of failing.
    final int index_isPrivateMobile = cursor.getColumnIndex("isPrivateMobile");
    if(index_isPrivateMobile != -1 && !cursor.isNull(index_isPrivateMobile)) {
      model.isPrivateMobile = cursor.getBoolean(index_isPrivateMobile);
    } else {
      model.isPrivateMobile = false;
    }
    final int index_isPrivateEmail = cursor.getColumnIndex("isPrivateEmail");
    if(index_isPrivateEmail != -1 && !cursor.isNull(index_isPrivateEmail)) {
      model.isPrivateEmail = cursor.getBoolean(index_isPrivateEmail);
    } else {
      model.isPrivateEmail = false;
    }
  }

  @Override
  public final boolean exists(Contact model, DatabaseWrapper wrapper) {
    // Runs a COUNT query restricted to the model's three key values and reports whether it returns
    // data. Existence therefore depends only on the key, not on any other field.
    return SQLite.selectCountOf()
    .from(Contact.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Contact model) {
    // Each key column is compared for equality, and the three tests are joined by AND, matching
    // the WHERE clauses of the update and delete queries.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(contactId.eq(model.contactId));
    clause.and(companyId.eq(model.companyId));
    return clause;
  }
}

/*
 * Maps the CurUser model to the SQLite table `CurUser` through DBFlow's ModelAdapter, covering SQL
 * generation, parameter binding and cursor reads. The static Property fields,
 * ALL_COLUMN_PROPERTIES, the INSERT/UPDATE/CREATE strings and the bind methods all list the same
 * 39 columns in the same order, so positional placeholders line up across them. The four columns
 * curUserId, contactId, companyId and id form a composite key that drives the UPDATE and DELETE
 * WHERE clauses, exists() and getPrimaryConditionClause(). Each save, insert, update and delete
 * override first acts on the CurUser row through the superclass. It then applies the same
 * operation to the model's nested Job and Education lists through their own adapters.
 */
package com.lorbedor.data.model.local;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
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
 * Holds no state of its own beyond the DatabaseDefinition handed to the superclass; all column
 * metadata lives in static fields, so every instance shares it.
 */
public final class CurUser_Table extends ModelAdapter<CurUser> {
  /**
   * Each Property ties a model field to the column of the same name and is used to build typed
   * conditions such as curUserId.eq(value), as getPrimaryConditionClause does for the four key
   * columns.
   */
  public static final Property<String> curUserId = new Property<>(CurUser.class, "curUserId");

  public static final Property<String> contactId = new Property<>(CurUser.class, "contactId");

  public static final Property<String> companyId = new Property<>(CurUser.class, "companyId");

  public static final Property<String> fullName = new Property<>(CurUser.class, "fullName");

  public static final Property<String> enFullName = new Property<>(CurUser.class, "enFullName");

  public static final Property<String> mobilePhone = new Property<>(CurUser.class, "mobilePhone");

  public static final Property<String> email = new Property<>(CurUser.class, "email");

  public static final Property<String> avatar = new Property<>(CurUser.class, "avatar");

  public static final Property<String> companyName = new Property<>(CurUser.class, "companyName");

  public static final Property<String> projectCompanyName = new Property<>(CurUser.class, "projectCompanyName");

  public static final Property<String> profession = new Property<>(CurUser.class, "profession");

  public static final Property<String> projectProfession = new Property<>(CurUser.class, "projectProfession");

  public static final Property<String> department = new Property<>(CurUser.class, "department");

  /**
   * Integer-typed column read back with getIntOrDefault and bound with bindLong, as are
   * friendStatus and gender.
   */
  public static final Property<Integer> status = new Property<>(CurUser.class, "status");

  public static final Property<Integer> friendStatus = new Property<>(CurUser.class, "friendStatus");

  public static final Property<String> message = new Property<>(CurUser.class, "message");

  public static final Property<String> createTime = new Property<>(CurUser.class, "createTime");

  public static final Property<String> initial = new Property<>(CurUser.class, "initial");

  /**
   * Boolean properties (isPrivateMobile, isPrivateEmail, selectScale, isVerify) are stored as
   * INTEGER 1 or 0, because SQLite has no boolean type; every write path converts them with a
   * ternary.
   */
  public static final Property<Boolean> isPrivateMobile = new Property<>(CurUser.class, "isPrivateMobile");

  public static final Property<Boolean> isPrivateEmail = new Property<>(CurUser.class, "isPrivateEmail");

  /**
   * The only numeric key column; unlike status or gender it is bound with bindNumberOrNull and
   * read with a null default, so a row may hold NULL here.
   */
  public static final Property<Integer> id = new Property<>(CurUser.class, "id");

  public static final Property<String> userId = new Property<>(CurUser.class, "userId");

  public static final Property<String> projectId = new Property<>(CurUser.class, "projectId");

  public static final Property<String> grade = new Property<>(CurUser.class, "grade");

  public static final Property<String> mark = new Property<>(CurUser.class, "mark");

  public static final Property<String> birth = new Property<>(CurUser.class, "birth");

  public static final Property<String> company = new Property<>(CurUser.class, "company");

  public static final Property<String> job = new Property<>(CurUser.class, "job");

  public static final Property<String> city = new Property<>(CurUser.class, "city");

  public static final Property<String> jobNumber = new Property<>(CurUser.class, "jobNumber");

  public static final Property<String> workSite = new Property<>(CurUser.class, "workSite");

  public static final Property<String> followedStatus = new Property<>(CurUser.class, "followedStatus");

  public static final Property<String> licence = new Property<>(CurUser.class, "licence");

  public static final Property<String> unitName = new Property<>(CurUser.class, "unitName");

  public static final Property<Integer> gender = new Property<>(CurUser.class, "gender");

  public static final Property<String> accountType = new Property<>(CurUser.class, "accountType");

  public static final Property<String> expireDate = new Property<>(CurUser.class, "expireDate");

  public static final Property<Boolean> selectScale = new Property<>(CurUser.class, "selectScale");

  public static final Property<Boolean> isVerify = new Property<>(CurUser.class, "isVerify");

  /**
   * Order here matches the INSERT column list and placeholder positions 1 to 39; a new column must
   * go in the same position in this array, both query strings, all three bind methods and the
   * creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,contactId,companyId,fullName,enFullName,mobilePhone,email,avatar,companyName,projectCompanyName,profession,projectProfession,department,status,friendStatus,message,createTime,initial,isPrivateMobile,isPrivateEmail,id,userId,projectId,grade,mark,birth,company,job,city,jobNumber,workSite,followedStatus,licence,unitName,gender,accountType,expireDate,selectScale,isVerify};

  public CurUser_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CurUser> getModelClass() {
    return CurUser.class;
  }

  @Override
  public final String getTableName() {
    // Backticks quote the name so SQL keywords or unusual names stay valid identifiers.
    return "`CurUser`";
  }

  @Override
  public final CurUser newInstance() {
    // Supplies the empty object that loadFromCursor then fills, so CurUser needs a no-argument
    // constructor.
    return new CurUser();
  }

  @Override
  public final Property getProperty(String name) {
    // Adds backticks when they are missing, so "email" and "`email`" both reach the same case
    // below.
    String formattedName = QueryBuilder.quoteIfNeeded(name);
    switch (formattedName) {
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
      case "`id`": {
        return id;
      }
      case "`userId`": {
        return userId;
      }
      case "`projectId`": {
        return projectId;
      }
      case "`grade`": {
        return grade;
      }
      case "`mark`": {
        return mark;
      }
      case "`birth`": {
        return birth;
      }
      case "`company`": {
        return company;
      }
      case "`job`": {
        return job;
      }
      case "`city`": {
        return city;
      }
      case "`jobNumber`": {
        return jobNumber;
      }
      case "`workSite`": {
        return workSite;
      }
      case "`followedStatus`": {
        return followedStatus;
      }
      case "`licence`": {
        return licence;
      }
      case "`unitName`": {
        return unitName;
      }
      case "`gender`": {
        return gender;
      }
      case "`accountType`": {
        return accountType;
      }
      case "`expireDate`": {
        return expireDate;
      }
      case "`selectScale`": {
        return selectScale;
      }
      case "`isVerify`": {
        return isVerify;
      }
      // Any name that is not one of the 39 columns fails fast rather than returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Hands out the shared static array itself, so a caller that writes into it changes the
    // columns seen by every later call.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      CurUser model) {
    // ContentValues keys use the same backtick-quoted names as the SQL strings, so these values
    // can feed the library's insert directly.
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
    // true becomes 1 and false becomes 0, the same encoding the statement binders use and
    // loadFromCursor reads back.
    values.put("`isPrivateMobile`", model.isPrivateMobile ? 1 : 0);
    values.put("`isPrivateEmail`", model.isPrivateEmail ? 1 : 0);
    // A null id is stored as NULL rather than 0.
    values.put("`id`", model.id);
    values.put("`userId`", model.userId);
    values.put("`projectId`", model.projectId);
    values.put("`grade`", model.grade);
    values.put("`mark`", model.mark);
    values.put("`birth`", model.birth);
    values.put("`company`", model.company);
    values.put("`job`", model.job);
    values.put("`city`", model.city);
    values.put("`jobNumber`", model.jobNumber);
    values.put("`workSite`", model.workSite);
    values.put("`followedStatus`", model.followedStatus);
    values.put("`licence`", model.licence);
    values.put("`unitName`", model.unitName);
    values.put("`gender`", model.gender);
    values.put("`accountType`", model.accountType);
    values.put("`expireDate`", model.expireDate);
    values.put("`selectScale`", model.selectScale ? 1 : 0);
    values.put("`isVerify`", model.isVerify ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CurUser model, int start) {
    // start shifts every index so this block can sit after other parameters in one statement; with
    // start 0 curUserId binds to placeholder 1 and isVerify to 39, and with start 5 they bind to 6
    // and 44.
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
    // bindLong needs a primitive long, so status, friendStatus and gender are unboxed here, while
    // strings go through bindStringOrNull to allow NULL.
    statement.bindLong(14 + start, model.status);
    statement.bindLong(15 + start, model.friendStatus);
    statement.bindStringOrNull(16 + start, model.message);
    statement.bindStringOrNull(17 + start, model.createTime);
    statement.bindStringOrNull(18 + start, model.initial);
    statement.bindLong(19 + start, model.isPrivateMobile ? 1L : 0L);
    statement.bindLong(20 + start, model.isPrivateEmail ? 1L : 0L);
    // bindNumberOrNull writes SQL NULL when id is null instead of unboxing it.
    statement.bindNumberOrNull(21 + start, model.id);
    statement.bindStringOrNull(22 + start, model.userId);
    statement.bindStringOrNull(23 + start, model.projectId);
    statement.bindStringOrNull(24 + start, model.grade);
    statement.bindStringOrNull(25 + start, model.mark);
    statement.bindStringOrNull(26 + start, model.birth);
    statement.bindStringOrNull(27 + start, model.company);
    statement.bindStringOrNull(28 + start, model.job);
    statement.bindStringOrNull(29 + start, model.city);
    statement.bindStringOrNull(30 + start, model.jobNumber);
    statement.bindStringOrNull(31 + start, model.workSite);
    statement.bindStringOrNull(32 + start, model.followedStatus);
    statement.bindStringOrNull(33 + start, model.licence);
    statement.bindStringOrNull(34 + start, model.unitName);
    statement.bindLong(35 + start, model.gender);
    statement.bindStringOrNull(36 + start, model.accountType);
    statement.bindStringOrNull(37 + start, model.expireDate);
    statement.bindLong(38 + start, model.selectScale ? 1L : 0L);
    statement.bindLong(39 + start, model.isVerify ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CurUser model) {
    // Positions 1 to 39 fill the SET list of getUpdateStatementQuery in its column order.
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
    statement.bindLong(19, model.isPrivateMobile ? 1L : 0L);
    statement.bindLong(20, model.isPrivateEmail ? 1L : 0L);
    statement.bindNumberOrNull(21, model.id);
    statement.bindStringOrNull(22, model.userId);
    statement.bindStringOrNull(23, model.projectId);
    statement.bindStringOrNull(24, model.grade);
    statement.bindStringOrNull(25, model.mark);
    statement.bindStringOrNull(26, model.birth);
    statement.bindStringOrNull(27, model.company);
    statement.bindStringOrNull(28, model.job);
    statement.bindStringOrNull(29, model.city);
    statement.bindStringOrNull(30, model.jobNumber);
    statement.bindStringOrNull(31, model.workSite);
    statement.bindStringOrNull(32, model.followedStatus);
    statement.bindStringOrNull(33, model.licence);
    statement.bindStringOrNull(34, model.unitName);
    statement.bindLong(35, model.gender);
    statement.bindStringOrNull(36, model.accountType);
    statement.bindStringOrNull(37, model.expireDate);
    statement.bindLong(38, model.selectScale ? 1L : 0L);
    statement.bindLong(39, model.isVerify ? 1L : 0L);
    // Positions 40 to 43 fill the WHERE key of the UPDATE and come from the same model as the SET
    // values, so changing a key field in memory makes the update target the row holding the new
    // key, not the old one.
    statement.bindStringOrNull(40, model.curUserId);
    statement.bindStringOrNull(41, model.contactId);
    statement.bindStringOrNull(42, model.companyId);
    statement.bindNumberOrNull(43, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CurUser model) {
    // The four values fill the DELETE WHERE clause in key order: curUserId, contactId, companyId,
    // id.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.contactId);
    statement.bindStringOrNull(3, model.companyId);
    statement.bindNumberOrNull(4, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Thirty-nine placeholders, one per column, filled by bindToInsertStatement with start 0.
    return "INSERT INTO `CurUser`(`curUserId`,`contactId`,`companyId`,`fullName`,`enFullName`,`mobilePhone`,`email`,`avatar`,`companyName`,`projectCompanyName`,`profession`,`projectProfession`,`department`,`status`,`friendStatus`,`message`,`createTime`,`initial`,`isPrivateMobile`,`isPrivateEmail`,`id`,`userId`,`projectId`,`grade`,`mark`,`birth`,`company`,`job`,`city`,`jobNumber`,`workSite`,`followedStatus`,`licence`,`unitName`,`gender`,`accountType`,`expireDate`,`selectScale`,`isVerify`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Every column is rewritten, key columns included, and the row is found by all four key
    // columns joined with AND.
    return "UPDATE `CurUser` SET `curUserId`=?,`contactId`=?,`companyId`=?,`fullName`=?,`enFullName`=?,`mobilePhone`=?,`email`=?,`avatar`=?,`companyName`=?,`projectCompanyName`=?,`profession`=?,`projectProfession`=?,`department`=?,`status`=?,`friendStatus`=?,`message`=?,`createTime`=?,`initial`=?,`isPrivateMobile`=?,`isPrivateEmail`=?,`id`=?,`userId`=?,`projectId`=?,`grade`=?,`mark`=?,`birth`=?,`company`=?,`job`=?,`city`=?,`jobNumber`=?,`workSite`=?,`followedStatus`=?,`licence`=?,`unitName`=?,`gender`=?,`accountType`=?,`expireDate`=?,`selectScale`=?,`isVerify`=? WHERE `curUserId`=? AND `contactId`=? AND `companyId`=? AND `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // A row is removed only when all four key columns equal the bound values; a NULL bound value
    // never equals anything in SQL, so it matches no row.
    return "DELETE FROM `CurUser` WHERE `curUserId`=? AND `contactId`=? AND `companyId`=? AND `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps repeated creation harmless; the composite PRIMARY KEY means uniqueness
    // applies to the four-column combination, not to any single column.
    return "CREATE TABLE IF NOT EXISTS `CurUser`(`curUserId` TEXT, `contactId` TEXT, `companyId` TEXT, `fullName` TEXT, `enFullName` TEXT, `mobilePhone` TEXT, `email` TEXT, `avatar` TEXT, `companyName` TEXT, `projectCompanyName` TEXT, `profession` TEXT, `projectProfession` TEXT, `department` TEXT, `status` INTEGER, `friendStatus` INTEGER, `message` TEXT, `createTime` TEXT, `initial` TEXT, `isPrivateMobile` INTEGER, `isPrivateEmail` INTEGER, `id` INTEGER, `userId` TEXT, `projectId` TEXT, `grade` TEXT, `mark` TEXT, `birth` TEXT, `company` TEXT, `job` TEXT, `city` TEXT, `jobNumber` TEXT, `workSite` TEXT, `followedStatus` TEXT, `licence` TEXT, `unitName` TEXT, `gender` INTEGER, `accountType` TEXT, `expireDate` TEXT, `selectScale` INTEGER, `isVerify` INTEGER, PRIMARY KEY(`curUserId`, `contactId`, `companyId`, `id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CurUser model) {
    // String columns take the cursor's default when the column is absent from the result or holds
    // NULL, so a projection without some columns still loads.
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
    // Integer columns without an explicit default fall back to the cursor's own default when
    // absent or NULL.
    model.status = cursor.getIntOrDefault("status");
    model.friendStatus = cursor.getIntOrDefault("friendStatus");
    model.message = cursor.getStringOrDefault("message");
    model.createTime = cursor.getStringOrDefault("createTime");
    model.initial = cursor.getStringOrDefault("initial");
    // Index -1 means the column is not in this cursor; both that case and a NULL value give false,
    // so the field never keeps a stale value from an earlier load.
    int index_isPrivateMobile = cursor.getColumnIndex("isPrivateMobile");
    if(index_isPrivateMobile != -1 && !cursor.isNull(index_isPrivateMobile)) {
      model.isPrivateMobile = cursor.getBoolean(index_isPrivateMobile);
    } else {
      model.isPrivateMobile = false;
    }
    int index_isPrivateEmail = cursor.getColumnIndex("isPrivateEmail");
    if(index_isPrivateEmail != -1 && !cursor.isNull(index_isPrivateEmail)) {
      model.isPrivateEmail = cursor.getBoolean(index_isPrivateEmail);
    } else {
      model.isPrivateEmail = false;
    }
    // The explicit null default keeps a missing or NULL id as null, matching the nullable binding
    // used on writes.
    model.id = cursor.getIntOrDefault("id", null);
    model.userId = cursor.getStringOrDefault("userId");
    model.projectId = cursor.getStringOrDefault("projectId");
    model.grade = cursor.getStringOrDefault("grade");
    model.mark = cursor.getStringOrDefault("mark");
    model.birth = cursor.getStringOrDefault("birth");
    model.company = cursor.getStringOrDefault("company");
    model.job = cursor.getStringOrDefault("job");
    model.city = cursor.getStringOrDefault("city");
    model.jobNumber = cursor.getStringOrDefault("jobNumber");
    model.workSite = cursor.getStringOrDefault("workSite");
    model.followedStatus = cursor.getStringOrDefault("followedStatus");
    model.licence = cursor.getStringOrDefault("licence");
    model.unitName = cursor.getStringOrDefault("unitName");
    model.gender = cursor.getIntOrDefault("gender");
    model.accountType = cursor.getStringOrDefault("accountType");
    model.expireDate = cursor.getStringOrDefault("expireDate");
    int index_selectScale = cursor.getColumnIndex("selectScale");
    if(index_selectScale != -1 && !cursor.isNull(index_selectScale)) {
      model.selectScale = cursor.getBoolean(index_selectScale);
    } else {
      model.selectScale = false;
    }
    int index_isVerify = cursor.getColumnIndex("isVerify");
    if(index_isVerify != -1 && !cursor.isNull(index_isVerify)) {
      model.isVerify = cursor.getBoolean(index_isVerify);
    } else {
      model.isVerify = false;
    }
    // Called only after every column, key fields included, has been assigned; their return values
    // are discarded here.
    model.getJobs();
    model.getEducations();
  }

  @Override
  public final boolean exists(CurUser model, DatabaseWrapper wrapper) {
    // Counts rows matching all four key columns and reports whether any exist, without loading the
    // row.
    return SQLite.selectCountOf()
    .from(CurUser.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CurUser model) {
    // Builds curUserId = ? AND contactId = ? AND companyId = ? AND id = ? from the model's current
    // key values, the same key used by the UPDATE and DELETE strings.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(contactId.eq(model.contactId));
    clause.and(companyId.eq(model.companyId));
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final boolean delete(CurUser model) {
    // The CurUser row is deleted first; the child lists are then deleted whatever the result, and
    // only the parent's result is returned.
    boolean successful = super.delete(model);
    if (model.getJobs() != null) {
      ModelAdapter<CurUser.Job> adapter = FlowManager.getModelAdapter(CurUser.Job.class);
      adapter.deleteAll(model.getJobs());
    }
    // Both child references are cleared even when the lists were null or the parent delete failed.
    model.jobs = null;
    if (model.getEducations() != null) {
      ModelAdapter<CurUser.Education> adapter = FlowManager.getModelAdapter(CurUser.Education.class);
      adapter.deleteAll(model.getEducations());
    }
    model.educations = null;
    return successful;
  }

  @Override
  public final boolean delete(CurUser model, DatabaseWrapper wrapper) {
    boolean successful = super.delete(model, wrapper);
    if (model.getJobs() != null) {
      ModelAdapter<CurUser.Job> adapter = FlowManager.getModelAdapter(CurUser.Job.class);
      adapter.deleteAll(model.getJobs(), wrapper);
    }
    model.jobs = null;
    if (model.getEducations() != null) {
      ModelAdapter<CurUser.Education> adapter = FlowManager.getModelAdapter(CurUser.Education.class);
      adapter.deleteAll(model.getEducations(), wrapper);
    }
    model.educations = null;
    return successful;
  }


  @Override
  public final boolean save(CurUser model) {
    // The parent row is written first, then each non-null child list is saved through its own
    // adapter; a failure among the children does not change the returned flag.
    boolean successful = super.save(model);
    if (model.getJobs() != null) {
      ModelAdapter<CurUser.Job> adapter = FlowManager.getModelAdapter(CurUser.Job.class);
      adapter.saveAll(model.getJobs());
    }
    if (model.getEducations() != null) {
      ModelAdapter<CurUser.Education> adapter = FlowManager.getModelAdapter(CurUser.Education.class);
      adapter.saveAll(model.getEducations());
    }
    return successful;
  }

  @Override
  public final long insert(CurUser model) {
    // The long from the superclass insert is returned unchanged; child inserts run afterwards and
    // their results are ignored.
    long successful = super.insert(model);
    if (model.getJobs() != null) {
      ModelAdapter<CurUser.Job> adapter = FlowManager.getModelAdapter(CurUser.Job.class);
      adapter.insertAll(model.getJobs());
    }
    if (model.getEducations() != null) {
      ModelAdapter<CurUser.Education> adapter = FlowManager.getModelAdapter(CurUser.Education.class);
      adapter.insertAll(model.getEducations());
    }
    return successful;
  }

  @Override
  public final boolean update(CurUser model) {
    // Child lists are updated only when non-null, and the result reflects the CurUser row alone.
    boolean successful = super.update(model);
    if (model.getJobs() != null) {
      ModelAdapter<CurUser.Job> adapter = FlowManager.getModelAdapter(CurUser.Job.class);
      adapter.updateAll(model.getJobs());
    }
    if (model.getEducations() != null) {
      ModelAdapter<CurUser.Education> adapter = FlowManager.getModelAdapter(CurUser.Education.class);
      adapter.updateAll(model.getEducations());
    }
    return successful;
  }

  @Override
  public final boolean save(CurUser model, DatabaseWrapper wrapper) {
    // Same order as the single-argument save, but parent and children share the caller's wrapper,
    // so they run on the same database connection.
    boolean successful = super.save(model, wrapper);
    if (model.getJobs() != null) {
      ModelAdapter<CurUser.Job> adapter = FlowManager.getModelAdapter(CurUser.Job.class);
      adapter.saveAll(model.getJobs(), wrapper);
    }
    if (model.getEducations() != null) {
      ModelAdapter<CurUser.Education> adapter = FlowManager.getModelAdapter(CurUser.Education.class);
      adapter.saveAll(model.getEducations(), wrapper);
    }
    return successful;
  }

  @Override
  public final long insert(CurUser model, DatabaseWrapper wrapper) {
    // The wrapper is passed to both child insertAll calls, keeping parent and child inserts on one
    // connection.
    long successful = super.insert(model, wrapper);
    if (model.getJobs() != null) {
      ModelAdapter<CurUser.Job> adapter = FlowManager.getModelAdapter(CurUser.Job.class);
      adapter.insertAll(model.getJobs(), wrapper);
    }
    if (model.getEducations() != null) {
      ModelAdapter<CurUser.Education> adapter = FlowManager.getModelAdapter(CurUser.Education.class);
      adapter.insertAll(model.getEducations(), wrapper);
    }
    return successful;
  }

  @Override
  public final boolean update(CurUser model, DatabaseWrapper wrapper) {
    // As in update(model), the CurUser row goes first and its flag is returned; child updates
    // reuse the same wrapper.
    boolean successful = super.update(model, wrapper);
    if (model.getJobs() != null) {
      ModelAdapter<CurUser.Job> adapter = FlowManager.getModelAdapter(CurUser.Job.class);
      adapter.updateAll(model.getJobs(), wrapper);
    }
    if (model.getEducations() != null) {
      ModelAdapter<CurUser.Education> adapter = FlowManager.getModelAdapter(CurUser.Education.class);
      adapter.updateAll(model.getEducations(), wrapper);
    }
    return successful;
  }
}

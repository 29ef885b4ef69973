/*
 * Sets up one DBFlow database definition. The constructor links each model class to this database
 * in the holder. It then fills the migration map with a list of migrations for each schema
 * version. Finally it records each model's class, table name and adapter in the inherited
 * collections. The overrides below return fixed answers that the framework reads when it opens the
 * database: name, version, flags and the open helper. The version from getDatabaseVersion and the
 * keys of the migration map go together. On upgrade, the framework compares the stored version
 * with this one and runs the lists for the versions in between. No SQL runs in this class itself.
 */
package com.raizlabs.android.dbflow.config;

import com.lorbedor.data.cache.db.migration.version11.Migration11Session;
import com.lorbedor.data.cache.db.migration.version12.Migration12SessionEntity;
import com.lorbedor.data.cache.db.migration.version12.Migration12SessionMsgEntity;
import com.lorbedor.data.cache.db.migration.version13.Migration13MsgRefer;
import com.lorbedor.data.cache.db.migration.version14.Migration14SessionInnerMsgEntity;
import com.lorbedor.data.cache.db.migration.version15.Migration15CurUser;
import com.lorbedor.data.cache.db.migration.version6.Migration6Company;
import com.lorbedor.data.cache.db.migration.version6.Migration6Contact;
import com.lorbedor.data.cache.db.migration.version6.Migration6CurUser;
import com.lorbedor.data.cache.db.migration.version7.Migration7SessionMsgEntity;
import com.lorbedor.data.cache.db.migration.version8.Migration8MsgFileEntity;
import com.lorbedor.data.cache.db.migration.version9.Migration9MsgFileEntity;
import com.lorbedor.data.cache.db.migration.version9.Migration9Session;
import com.lorbedor.data.cache.db.migration.version9.Migration9SessionMsgEntity;
import com.lorbedor.data.cache.db.migration.vesrion5.Migration5Company;
import com.lorbedor.data.cache.file.DownloadInfoFile;
import com.lorbedor.data.cache.file.DownloadInfoFile_Table;
import com.lorbedor.data.cache.file.DownloadedInfoFile;
import com.lorbedor.data.cache.file.DownloadedInfoFile_Table;
import com.lorbedor.data.cache.file.UploadInfoFile;
import com.lorbedor.data.cache.file.UploadInfoFile_Table;
import com.lorbedor.data.cache.file.UploadedInfoFile;
import com.lorbedor.data.cache.file.UploadedInfoFile_Table;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Company_Table;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Contact_Table;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.CurUser_Table;
import com.lorbedor.data.model.local.Education_Table;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.Group_Table;
import com.lorbedor.data.model.local.Job_Table;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.local.QiNiuInfo_Table;
import com.lorbedor.data.model.local.app.AccountAppsEntity;
import com.lorbedor.data.model.local.app.AccountAppsEntity_Table;
import com.lorbedor.data.model.local.chat.MsgCard;
import com.lorbedor.data.model.local.chat.MsgCard_Table;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.MsgEntity_Table;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.MsgFileEntity_Table;
import com.lorbedor.data.model.local.chat.MsgRefer;
import com.lorbedor.data.model.local.chat.MsgReferUserEntity;
import com.lorbedor.data.model.local.chat.MsgReferUserEntity_Table;
import com.lorbedor.data.model.local.chat.MsgRefer_Table;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionAtMsgEntity;
import com.lorbedor.data.model.local.chat.SessionAtMsgEntity_Table;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity_Table;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity_Table;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.lorbedor.data.model.local.chat.SessionUser_Table;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.local.preview.DownloadRecord_Table;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.local.register.CountryCode_Table;
import com.lorbedor.data.model.net.chat.SessionGroupEntity;
import com.lorbedor.data.model.net.chat.SessionGroupEntity_Table;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.AuthEntity_Table;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Definition of the "Lorbedor_new" database at schema version 15. It is file-backed and has no
 * foreign key enforcement, backup or consistency checks.
 */
public final class LorbedorDBLorbedor_new_Database extends BaseDatabaseDefinition {

  /**
   * Every step here only fills maps and lists, so the constructor does no database work. Adding a
   * model means three changes: a holder registration, a models entry and matching table-name and
   * adapter entries.
   */
  public LorbedorDBLorbedor_new_Database(DatabaseHolder holder) {
    // putDatabaseForTable links a model class to this definition, so a lookup by that class finds
    // this database. A model missing from this list would not resolve to this database, even if
    // its adapter is added further down.
    holder.putDatabaseForTable(MsgRefer.class, this);
    holder.putDatabaseForTable(SessionAtMsgEntity.class, this);
    holder.putDatabaseForTable(AccountAppsEntity.class, this);
    // Nested classes such as CurUser.Education and CurUser.Job are registered as tables of their
    // own, apart from CurUser.
    holder.putDatabaseForTable(CurUser.Education.class, this);
    holder.putDatabaseForTable(SessionUser.class, this);
    holder.putDatabaseForTable(Company.class, this);
    holder.putDatabaseForTable(Group.class, this);
    holder.putDatabaseForTable(MsgEntity.class, this);
    holder.putDatabaseForTable(MsgReferUserEntity.class, this);
    holder.putDatabaseForTable(CountryCode.class, this);
    holder.putDatabaseForTable(CurUser.class, this);
    holder.putDatabaseForTable(AuthEntity.class, this);
    holder.putDatabaseForTable(Contact.class, this);
    holder.putDatabaseForTable(SessionInnerMsgEntity.class, this);
    holder.putDatabaseForTable(UploadInfoFile.class, this);
    holder.putDatabaseForTable(QiNiuInfo.class, this);
    holder.putDatabaseForTable(DownloadedInfoFile.class, this);
    holder.putDatabaseForTable(SessionGroupEntity.class, this);
    holder.putDatabaseForTable(SessionMsgEntity.class, this);
    holder.putDatabaseForTable(UploadedInfoFile.class, this);
    holder.putDatabaseForTable(CurUser.Job.class, this);
    holder.putDatabaseForTable(DownloadRecord.class, this);
    holder.putDatabaseForTable(MsgCard.class, this);
    holder.putDatabaseForTable(Session.class, this);
    holder.putDatabaseForTable(DownloadInfoFile.class, this);
    holder.putDatabaseForTable(MsgFileEntity.class, this);

    // Each migration list is put into migrationMap before it is filled. The map holds the same
    // list object, so later add calls still land in the map's entry.
    List<Migration> migrations5 = new ArrayList<>();
    migrationMap.put(5, migrations5);
    // The smallest key is 5, so a database stored at version 4 or lower runs every list from 5
    // upward. A database stored at 5 or higher skips the lists up to its own version.
    migrations5.add(new Migration5Company());

    List<Migration> migrations6 = new ArrayList<>();
    migrationMap.put(6, migrations6);
    // Within one version, migrations run in the order they are added. Migration6CurUser runs
    // before Migration6Contact, which runs before Migration6Company, so reordering these lines
    // changes the upgrade sequence.
    migrations6.add(new Migration6CurUser());
    migrations6.add(new Migration6Contact());
    migrations6.add(new Migration6Company());

    List<Migration> migrations7 = new ArrayList<>();
    migrationMap.put(7, migrations7);
    migrations7.add(new Migration7SessionMsgEntity());

    List<Migration> migrations8 = new ArrayList<>();
    migrationMap.put(8, migrations8);
    migrations8.add(new Migration8MsgFileEntity());

    // Example: a database stored at version 8 that opens at version 15 runs version 9's three
    // migrations first. It then runs versions 11, 12, 13, 14 and 15 in that order.
    List<Migration> migrations9 = new ArrayList<>();
    migrationMap.put(9, migrations9);
    migrations9.add(new Migration9MsgFileEntity());
    migrations9.add(new Migration9SessionMsgEntity());
    migrations9.add(new Migration9Session());

    // No list is registered for version 10, so an upgrade that passes through 10 runs nothing for
    // that step and goes straight on to 11.
    List<Migration> migrations11 = new ArrayList<>();
    migrationMap.put(11, migrations11);
    migrations11.add(new Migration11Session());

    List<Migration> migrations12 = new ArrayList<>();
    migrationMap.put(12, migrations12);
    migrations12.add(new Migration12SessionEntity());
    migrations12.add(new Migration12SessionMsgEntity());

    List<Migration> migrations13 = new ArrayList<>();
    migrationMap.put(13, migrations13);
    migrations13.add(new Migration13MsgRefer());

    List<Migration> migrations14 = new ArrayList<>();
    migrationMap.put(14, migrations14);
    migrations14.add(new Migration14SessionInnerMsgEntity());

    // Version 15 is the highest key and equals getDatabaseVersion. A new migration under a higher
    // key would only run once getDatabaseVersion is raised to match it.
    List<Migration> migrations15 = new ArrayList<>();
    migrationMap.put(15, migrations15);
    migrations15.add(new Migration15CurUser());

    // Each model gets three matching entries: its class, its table name and its adapter. The
    // adapters are built with this definition, and all tables are registered in the holder above
    // before they are used.
    models.add(MsgRefer.class);
    // The string key is the table name used to map a name back to its model class. A second put
    // with the same name would replace the earlier class.
    modelTableNames.put("MsgRefer", MsgRefer.class);
    // Each adapter gets this definition, so the adapter and the database it serves refer to the
    // same object.
    modelAdapters.put(MsgRefer.class, new MsgRefer_Table(this));
    models.add(SessionAtMsgEntity.class);
    modelTableNames.put("SessionAtMsgEntity", SessionAtMsgEntity.class);
    modelAdapters.put(SessionAtMsgEntity.class, new SessionAtMsgEntity_Table(this));
    models.add(AccountAppsEntity.class);
    modelTableNames.put("AccountAppsEntity", AccountAppsEntity.class);
    modelAdapters.put(AccountAppsEntity.class, new AccountAppsEntity_Table(this));
    models.add(CurUser.Education.class);
    // The table-name key for the nested class is "Education", not "CurUser.Education". Another
    // model with a table of that name would clash with this entry in modelTableNames.
    modelTableNames.put("Education", CurUser.Education.class);
    modelAdapters.put(CurUser.Education.class, new Education_Table(this));
    models.add(SessionUser.class);
    modelTableNames.put("SessionUser", SessionUser.class);
    modelAdapters.put(SessionUser.class, new SessionUser_Table(this));
    models.add(Company.class);
    modelTableNames.put("Company", Company.class);
    modelAdapters.put(Company.class, new Company_Table(this));
    models.add(Group.class);
    modelTableNames.put("Group", Group.class);
    modelAdapters.put(Group.class, new Group_Table(this));
    models.add(MsgEntity.class);
    modelTableNames.put("MsgEntity", MsgEntity.class);
    modelAdapters.put(MsgEntity.class, new MsgEntity_Table(this));
    models.add(MsgReferUserEntity.class);
    modelTableNames.put("MsgReferUserEntity", MsgReferUserEntity.class);
    modelAdapters.put(MsgReferUserEntity.class, new MsgReferUserEntity_Table(this));
    models.add(CountryCode.class);
    modelTableNames.put("CountryCode", CountryCode.class);
    modelAdapters.put(CountryCode.class, new CountryCode_Table(this));
    models.add(CurUser.class);
    modelTableNames.put("CurUser", CurUser.class);
    modelAdapters.put(CurUser.class, new CurUser_Table(this));
    models.add(AuthEntity.class);
    modelTableNames.put("AuthEntity", AuthEntity.class);
    modelAdapters.put(AuthEntity.class, new AuthEntity_Table(this));
    models.add(Contact.class);
    modelTableNames.put("Contact", Contact.class);
    modelAdapters.put(Contact.class, new Contact_Table(this));
    models.add(SessionInnerMsgEntity.class);
    modelTableNames.put("SessionInnerMsgEntity", SessionInnerMsgEntity.class);
    modelAdapters.put(SessionInnerMsgEntity.class, new SessionInnerMsgEntity_Table(this));
    models.add(UploadInfoFile.class);
    modelTableNames.put("UploadInfoFile", UploadInfoFile.class);
    modelAdapters.put(UploadInfoFile.class, new UploadInfoFile_Table(this));
    models.add(QiNiuInfo.class);
    modelTableNames.put("QiNiuInfo", QiNiuInfo.class);
    modelAdapters.put(QiNiuInfo.class, new QiNiuInfo_Table(this));
    models.add(DownloadedInfoFile.class);
    modelTableNames.put("DownloadedInfoFile", DownloadedInfoFile.class);
    modelAdapters.put(DownloadedInfoFile.class, new DownloadedInfoFile_Table(this));
    models.add(SessionGroupEntity.class);
    modelTableNames.put("SessionGroupEntity", SessionGroupEntity.class);
    modelAdapters.put(SessionGroupEntity.class, new SessionGroupEntity_Table(this));
    models.add(SessionMsgEntity.class);
    modelTableNames.put("SessionMsgEntity", SessionMsgEntity.class);
    modelAdapters.put(SessionMsgEntity.class, new SessionMsgEntity_Table(this));
    models.add(UploadedInfoFile.class);
    modelTableNames.put("UploadedInfoFile", UploadedInfoFile.class);
    modelAdapters.put(UploadedInfoFile.class, new UploadedInfoFile_Table(this));
    models.add(CurUser.Job.class);
    // As with Education, the nested class is keyed by the plain name "Job". Its adapter class is
    // Job_Table, with no CurUser prefix.
    modelTableNames.put("Job", CurUser.Job.class);
    modelAdapters.put(CurUser.Job.class, new Job_Table(this));
    models.add(DownloadRecord.class);
    modelTableNames.put("DownloadRecord", DownloadRecord.class);
    modelAdapters.put(DownloadRecord.class, new DownloadRecord_Table(this));
    models.add(MsgCard.class);
    modelTableNames.put("MsgCard", MsgCard.class);
    modelAdapters.put(MsgCard.class, new MsgCard_Table(this));
    models.add(Session.class);
    modelTableNames.put("Session", Session.class);
    modelAdapters.put(Session.class, new Session_Table(this));
    models.add(DownloadInfoFile.class);
    modelTableNames.put("DownloadInfoFile", DownloadInfoFile.class);
    modelAdapters.put(DownloadInfoFile.class, new DownloadInfoFile_Table(this));
    models.add(MsgFileEntity.class);
    modelTableNames.put("MsgFileEntity", MsgFileEntity.class);
    modelAdapters.put(MsgFileEntity.class, new MsgFileEntity_Table(this));
  }

  /**
   * Returning false means the open helper does not switch on SQLite's foreign key enforcement.
   * Links between tables such as Session and SessionMsgEntity are not checked by SQLite on insert
   * or delete.
   */
  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  /**
   * Returning false makes the database a file rather than memory-only, so its rows persist after
   * the process ends.
   */
  @Override
  public final boolean isInMemory() {
    return false;
  }

  /**
   * With backups off, the framework keeps no second copy of the file to restore from if the
   * database is found to be damaged.
   */
  @Override
  public final boolean backupEnabled() {
    return false;
  }

  /**
   * With consistency checks off, no integrity check runs when the database is opened. A damaged
   * file is not detected at that point.
   */
  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  /**
   * The framework compares this value with the version stored in the file. A stored 12 triggers
   * the lists for 13, 14 and 15, and a stored 15 triggers none.
   */
  @Override
  public final int getDatabaseVersion() {
    return 15;
  }

  /**
   * The helper gets this definition, so it reads the flags, name and version above.
   * internalHelperListener is inherited and passes open and upgrade events back to the definition.
   */
  @Override
  public final OpenHelper createHelper() {
    return new FlowSQLiteOpenHelper(this, internalHelperListener);
  }

  /**
   * This name identifies the database to the open helper. Changing it points the app at a
   * different database, and the data under the old name is not carried over.
   */
  @Override
  public final String getDatabaseName() {
    return "Lorbedor_new";
  }
}

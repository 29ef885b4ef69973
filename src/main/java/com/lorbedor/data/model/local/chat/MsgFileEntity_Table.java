/*
 * Persists MsgFileEntity objects as flat rows of twenty columns keyed by _id, supplying the SQL
 * text, the statement bind order and the cursor mapping the persistence framework uses. Every
 * write path (ContentValues, insert statement, update statement) walks the same column order as
 * ALL_COLUMN_PROPERTIES and the INSERT and UPDATE strings. Adding, removing or moving a column
 * therefore means editing all of them together, plus getCreationQuery and loadFromCursor. Booleans
 * are stored as INTEGER 1 or 0 and read back with a null-and-missing check, while the other
 * columns map straight to TEXT, INTEGER or REAL.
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
 * Maps MsgFileEntity to the `MsgFileEntity` table, keyed by _id.
 */
public final class MsgFileEntity_Table extends ModelAdapter<MsgFileEntity> {

  /**
   * Primary-key column. It is distinct from the plain id column further down, which is stored but
   * not used for lookups.
   */
  public static final Property<String> _id = new Property<String>(MsgFileEntity.class, "_id");

  /**
   * Boolean property over an INTEGER column that holds 1 for true and 0 for false.
   */
  public static final Property<Boolean> isEmotion = new Property<Boolean>(MsgFileEntity.class, "isEmotion");

  public static final Property<String> aid = new Property<String>(MsgFileEntity.class, "aid");

  public static final Property<String> hash = new Property<String>(MsgFileEntity.class, "hash");

  public static final Property<String> name = new Property<String>(MsgFileEntity.class, "name");

  public static final Property<String> id = new Property<String>(MsgFileEntity.class, "id");

  public static final Property<Integer> ft = new Property<Integer>(MsgFileEntity.class, "ft");

  public static final Property<String> url = new Property<String>(MsgFileEntity.class, "url");

  public static final Property<Integer> sendStatus = new Property<Integer>(MsgFileEntity.class, "sendStatus");

  public static final Property<String> key = new Property<String>(MsgFileEntity.class, "key");

  public static final Property<Long> size = new Property<Long>(MsgFileEntity.class, "size");

  public static final Property<Integer> len = new Property<Integer>(MsgFileEntity.class, "len");

  public static final Property<Boolean> read = new Property<Boolean>(MsgFileEntity.class, "read");

  public static final Property<String> thumb = new Property<String>(MsgFileEntity.class, "thumb");

  public static final Property<Boolean> isOriginFile = new Property<Boolean>(MsgFileEntity.class, "isOriginFile");

  public static final Property<Integer> videoWidth = new Property<Integer>(MsgFileEntity.class, "videoWidth");

  public static final Property<Integer> videoHeight = new Property<Integer>(MsgFileEntity.class, "videoHeight");

  public static final Property<String> videoDuration = new Property<String>(MsgFileEntity.class, "videoDuration");

  public static final Property<String> video_pic = new Property<String>(MsgFileEntity.class, "video_pic");

  public static final Property<Double> percent = new Property<Double>(MsgFileEntity.class, "percent");

  /**
   * Order here matches the INSERT column list and the bind positions 1 to 20.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,isEmotion,aid,hash,name,id,ft,url,sendStatus,key,size,len,read,thumb,isOriginFile,videoWidth,videoHeight,videoDuration,video_pic,percent};

  public MsgFileEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MsgFileEntity> getModelClass() {
    return MsgFileEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`MsgFileEntity`";
  }

  @Override
  public final MsgFileEntity newInstance() {
    return new MsgFileEntity();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backticks are added if absent, so name and `name` resolve alike; a name outside the twenty
    // columns throws IllegalArgumentException rather than returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`isEmotion`": {
        return isEmotion;
      }
      case "`aid`": {
        return aid;
      }
      case "`hash`": {
        return hash;
      }
      case "`name`": {
        return name;
      }
      case "`id`": {
        return id;
      }
      case "`ft`": {
        return ft;
      }
      case "`url`": {
        return url;
      }
      case "`sendStatus`": {
        return sendStatus;
      }
      case "`key`": {
        return key;
      }
      case "`size`": {
        return size;
      }
      case "`len`": {
        return len;
      }
      case "`read`": {
        return read;
      }
      case "`thumb`": {
        return thumb;
      }
      case "`isOriginFile`": {
        return isOriginFile;
      }
      case "`videoWidth`": {
        return videoWidth;
      }
      case "`videoHeight`": {
        return videoHeight;
      }
      case "`videoDuration`": {
        return videoDuration;
      }
      case "`video_pic`": {
        return video_pic;
      }
      case "`percent`": {
        return percent;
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
  public final void bindToInsertValues(ContentValues values, MsgFileEntity model) {
    // ContentValues keys are the backticked column names, the same form getProperty accepts after
    // quoting.
    values.put("`_id`", model._id);
    // Booleans become 1 or 0 because SQLite has no boolean type; loadFromCursor turns them back.
    values.put("`isEmotion`", model.isEmotion ? 1 : 0);
    values.put("`aid`", model.aid);
    values.put("`hash`", model.hash);
    values.put("`name`", model.name);
    values.put("`id`", model.id);
    values.put("`ft`", model.ft);
    values.put("`url`", model.url);
    values.put("`sendStatus`", model.sendStatus);
    values.put("`key`", model.key);
    values.put("`size`", model.size);
    values.put("`len`", model.len);
    values.put("`read`", model.read ? 1 : 0);
    values.put("`thumb`", model.thumb);
    values.put("`isOriginFile`", model.isOriginFile ? 1 : 0);
    values.put("`videoWidth`", model.videoWidth);
    values.put("`videoHeight`", model.videoHeight);
    // videoDuration is text even though videoWidth and videoHeight are numbers, so it is stored
    // exactly as given.
    values.put("`videoDuration`", model.videoDuration);
    values.put("`video_pic`", model.video_pic);
    values.put("`percent`", model.percent);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MsgFileEntity model, int start) {
    // Placeholder start + n holds column n of the INSERT list; with start 0, _id binds to 1 and
    // percent to 20.
    statement.bindStringOrNull(start + 1, model._id);
    // Boolean and numeric fields use bindLong, so ft, sendStatus, len and the video sizes are
    // widened to long. String fields use bindStringOrNull, so a null field becomes SQL NULL.
    statement.bindLong(start + 2, model.isEmotion ? 1 : 0);
    statement.bindStringOrNull(start + 3, model.aid);
    statement.bindStringOrNull(start + 4, model.hash);
    statement.bindStringOrNull(start + 5, model.name);
    statement.bindStringOrNull(start + 6, model.id);
    statement.bindLong(start + 7, model.ft);
    statement.bindStringOrNull(start + 8, model.url);
    statement.bindLong(start + 9, model.sendStatus);
    statement.bindStringOrNull(start + 10, model.key);
    statement.bindLong(start + 11, model.size);
    statement.bindLong(start + 12, model.len);
    statement.bindLong(start + 13, model.read ? 1 : 0);
    statement.bindStringOrNull(start + 14, model.thumb);
    statement.bindLong(start + 15, model.isOriginFile ? 1 : 0);
    statement.bindLong(start + 16, model.videoWidth);
    statement.bindLong(start + 17, model.videoHeight);
    statement.bindStringOrNull(start + 18, model.videoDuration);
    statement.bindStringOrNull(start + 19, model.video_pic);
    // percent is the one floating-point column and is bound with bindDouble into the REAL column.
    statement.bindDouble(start + 20, model.percent);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MsgFileEntity model) {
    // Positions 1 to 20 feed the SET list in the same order as the insert.
    statement.bindStringOrNull(1, model._id);
    statement.bindLong(2, model.isEmotion ? 1 : 0);
    statement.bindStringOrNull(3, model.aid);
    statement.bindStringOrNull(4, model.hash);
    statement.bindStringOrNull(5, model.name);
    statement.bindStringOrNull(6, model.id);
    statement.bindLong(7, model.ft);
    statement.bindStringOrNull(8, model.url);
    statement.bindLong(9, model.sendStatus);
    statement.bindStringOrNull(10, model.key);
    statement.bindLong(11, model.size);
    statement.bindLong(12, model.len);
    statement.bindLong(13, model.read ? 1 : 0);
    statement.bindStringOrNull(14, model.thumb);
    statement.bindLong(15, model.isOriginFile ? 1 : 0);
    statement.bindLong(16, model.videoWidth);
    statement.bindLong(17, model.videoHeight);
    statement.bindStringOrNull(18, model.videoDuration);
    statement.bindStringOrNull(19, model.video_pic);
    statement.bindDouble(20, model.percent);
    // Position 21 is the WHERE key and uses the model's current _id, so only a row already holding
    // that _id is updated.
    statement.bindStringOrNull(21, model._id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MsgFileEntity model) {
    statement.bindStringOrNull(1, model._id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Twenty placeholders, one per column, in the order the insert binders fill them.
    return "INSERT INTO `MsgFileEntity`(`_id`,`isEmotion`,`aid`,`hash`,`name`,`id`,`ft`,`url`,`sendStatus`,`key`,`size`,`len`,`read`,`thumb`,`isOriginFile`,`videoWidth`,`videoHeight`,`videoDuration`,`video_pic`,`percent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Every column, including the key, is rewritten on update; the placeholder after WHERE is the
    // 21st binding.
    return "UPDATE `MsgFileEntity` SET `_id`=?,`isEmotion`=?,`aid`=?,`hash`=?,`name`=?,`id`=?,`ft`=?,`url`=?,`sendStatus`=?,`key`=?,`size`=?,`len`=?,`read`=?,`thumb`=?,`isOriginFile`=?,`videoWidth`=?,`videoHeight`=?,`videoDuration`=?,`video_pic`=?,`percent`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Only the _id binding is needed, as in bindToDeleteStatement.
    return "DELETE FROM `MsgFileEntity` WHERE `_id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Each column's SQL type follows its field: TEXT for strings, INTEGER for booleans, ints and
    // the long size, and REAL for percent. IF NOT EXISTS makes repeated creation harmless.
    return "CREATE TABLE IF NOT EXISTS `MsgFileEntity`(`_id` TEXT, `isEmotion` INTEGER, `aid` TEXT, `hash` TEXT, `name` TEXT, `id` TEXT, `ft` INTEGER, `url` TEXT, `sendStatus` INTEGER, `key` TEXT, `size` INTEGER, `len` INTEGER, `read` INTEGER, `thumb` TEXT, `isOriginFile` INTEGER, `videoWidth` INTEGER, `videoHeight` INTEGER, `videoDuration` TEXT, `video_pic` TEXT, `percent` REAL, PRIMARY KEY(`_id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MsgFileEntity model) {
    // Strings and numbers are read by column name through the OrDefault getters, which fall back
    // to a default when the column is absent or NULL instead of throwing.
    model._id = cursor.getStringOrDefault("_id");
    // Booleans need this explicit check. Index -1 means the column is not in the result set, and a
    // NULL cell or a missing column both yield false.
    int index_isEmotion = cursor.getColumnIndex("isEmotion");
    if(index_isEmotion != -1 && !cursor.isNull(index_isEmotion)) {
      // Reads back the 1 or 0 written by the bind methods.
      model.isEmotion = cursor.getBoolean(index_isEmotion);
    } else {
      model.isEmotion = false;
    }
    model.aid = cursor.getStringOrDefault("aid");
    model.hash = cursor.getStringOrDefault("hash");
    model.name = cursor.getStringOrDefault("name");
    model.id = cursor.getStringOrDefault("id");
    // A NULL or missing integer column loads as 0, so an absent ft or sendStatus reads as 0.
    model.ft = cursor.getIntOrDefault("ft");
    model.url = cursor.getStringOrDefault("url");
    model.sendStatus = cursor.getIntOrDefault("sendStatus");
    model.key = cursor.getStringOrDefault("key");
    model.size = cursor.getLongOrDefault("size");
    model.len = cursor.getIntOrDefault("len");
    int index_read = cursor.getColumnIndex("read");
    if(index_read != -1 && !cursor.isNull(index_read)) {
      model.read = cursor.getBoolean(index_read);
    } else {
      model.read = false;
    }
    model.thumb = cursor.getStringOrDefault("thumb");
    // isOriginFile follows the same missing-or-NULL-means-false rule as isEmotion and read.
    int index_isOriginFile = cursor.getColumnIndex("isOriginFile");
    if(index_isOriginFile != -1 && !cursor.isNull(index_isOriginFile)) {
      model.isOriginFile = cursor.getBoolean(index_isOriginFile);
    } else {
      model.isOriginFile = false;
    }
    model.videoWidth = cursor.getIntOrDefault("videoWidth");
    model.videoHeight = cursor.getIntOrDefault("videoHeight");
    model.videoDuration = cursor.getStringOrDefault("videoDuration");
    model.video_pic = cursor.getStringOrDefault("video_pic");
    model.percent = cursor.getDoubleOrDefault("percent");
  }

  @Override
  public final boolean exists(MsgFileEntity model, DatabaseWrapper wrapper) {
    // Counts the rows whose _id equals the model's and reports whether any exist; a model whose
    // _id was never saved gives false.
    return SQLite.selectCountOf()
    .from(MsgFileEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MsgFileEntity model) {
    // OperatorGroup.clause() starts an empty group, and the single key condition is added to it
    // with and.
    OperatorGroup clause = OperatorGroup.clause();
    // The key clause uses _id only; the id column plays no part in identity.
    clause.and(_id.eq(model._id));
    return clause;
  }
}

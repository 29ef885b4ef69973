/*
 * Data-access layer for LorbedorDB built on DBFlow: each method builds a query or transaction for
 * a model class passed in by the caller. For classes extending BaseDbModel, most reads, updates
 * and deletes get an extra clause from andCondition, which matches curUserId to the id that the
 * shared GlobalEntity returns at that moment. Model-based writes first pass each model through
 * setModelCurUserId, and a SessionMsgEntity also goes through setMsgId there, which may delete an
 * older row before the new one is saved. List queries come back as RxJava Observables through
 * RXSQLite, with a few synchronous variants ending in Normal. Writes run either in a manual begin,
 * mark-successful, end transaction on the writable database or through executeTransaction.
 */
package com.lorbedor.data.cache.db;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser_Table;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity_Table;
import com.dalteza.assist.L;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.rx.language.RXSQLite;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Wraps DBFlow queries on LorbedorDB. For any model type extending BaseDbModel, reads, updates and
 * deletes are narrowed to the current user's rows, and writes stamp that user's id first. Write
 * methods log failures and return false instead of throwing.
 */
@Singleton
public class DbHelper {

    /**
     * Source of the current user id; getCurUserId is called again on each query or stamp, so
     * whatever it returns at that moment decides which user's rows are touched.
     */
    private GlobalEntity mGlobalEntity;
    /**
     * Declared volatile so that a thread passing the unlocked null check in getInstance sees a
     * fully constructed helper.
     */
    private volatile static DbHelper instance = null;

    /**
     * The injector builds its object through this constructor without setting the static instance
     * field, so an injected helper and the one from getInstance are separate objects sharing only
     * what GlobalEntity shares.
     */
    @Inject
    public DbHelper(GlobalEntity globalEntity) {
        mGlobalEntity = globalEntity;
    }

    /**
     * Double-checked lazy creation under the class lock. Only the first call that finds instance
     * null uses the argument; every later call returns the existing helper and ignores the
     * GlobalEntity passed in.
     */
    public static DbHelper getInstance(GlobalEntity globalEntity) {
        if (instance == null) {
            synchronized (DbHelper.class) {
                if (instance == null) {
                    instance = new DbHelper(globalEntity);
                }
            }
        }
        return instance;
    }

    /**
     * Runs one UPDATE with the given SET clauses in its own transaction. For BaseDbModel tables
     * the WHERE also requires the current user's id, so other users' rows stay unchanged even when
     * wheres would match them. Any exception is logged and turned into false.
     */
    public <T extends BaseModel> boolean update(Class<T> cls, SQLOperator[] sets, SQLOperator... wheres) {
        try {
            DatabaseWrapper database = FlowManager.getDatabase(LorbedorDB.class).getWritableDatabase();
            database.beginTransaction();
            try {
                if (BaseDbModel.class.isAssignableFrom(cls)) {
                    SQLite.update(cls)
                            .set(sets)
                            .where(wheres)
                            .and(andCondition())
                            .execute();
                } else {
                    SQLite.update(cls)
                            .set(sets)
                            .where(wheres)
                            .execute();
                }

                // Reached only if execute did not throw; without this mark, endTransaction in the
                // finally block rolls the update back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return true;
        } catch (Exception e) {
            L.e(e);
            return false;
        }
    }

    /**
     * Saves two models in two separate transactions, so if the second save throws, the first stays
     * committed while the method still returns false. Either argument may be null:
     * setModelCurUserId ignores null because instanceof fails, and the null check then skips the
     * save.
     */
    public <T extends BaseModel, F extends BaseModel> boolean save(T model, F selfContactModel) {
        try {
            DatabaseWrapper database = FlowManager.getDatabase(LorbedorDB.class).getWritableDatabase();
            database.beginTransaction();
            try {
                // Stamping must come before save so the row is written with the current user id
                // and, for a message, under its final id.
                setModelCurUserId(model);
                if (model != null) {
                    model.save();
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }

            database.beginTransaction();
            try {
                setModelCurUserId(selfContactModel);
                if (selfContactModel != null) {
                    selfContactModel.save();
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return true;
        } catch (Exception e) {
            L.e(e.toString());
            return false;
        }
    }

    /**
     * Only BaseDbModel instances are changed; other models and null pass through untouched. A
     * SessionMsgEntity also gets its ids rewritten here, before any caller saves it.
     */
    private <T extends BaseModel> void setModelCurUserId(T model) {
        if (model instanceof BaseDbModel) {
            BaseDbModel dbModel = (BaseDbModel) model;
            dbModel.curUserId = mGlobalEntity.getCurUserId();
            if (model instanceof SessionMsgEntity) {
                setMsgId((SessionMsgEntity) model);
            }
        }
    }

    // Once the server id is known, replaces the local auto id with it on the message and its parts
    public void setMsgId(SessionMsgEntity sessionMsgEntity) {
        // Nothing changes while the server id is null or empty. Example: autoId "local-1" and id
        // "srv-9" differ, so the row found by autoId "local-1" is deleted, then autoId and each
        // attached part become "srv-9", and the save that follows writes the message under
        // "srv-9".
        if (!TextUtils.isEmpty(sessionMsgEntity.id)) {
            // When autoId already equals id, the stored row already carries the right key, so no
            // delete is needed.
            if (!TextUtils.equals(sessionMsgEntity.autoId, sessionMsgEntity.id)) {
                Observable<SessionMsgEntity> oldMsg = selectSingle(SessionMsgEntity.class, SessionMsgEntity_Table.autoId.eq(sessionMsgEntity.autoId));
                if (oldMsg != null) {
                    delete(SessionMsgEntity.class, SessionMsgEntity_Table.autoId.eq(sessionMsgEntity.autoId));
                }
            }
            // From here each attached part that is present gets the message id; absent parts are
            // skipped, as a message may carry any subset of them.
            sessionMsgEntity.autoId = sessionMsgEntity.id;
            if (sessionMsgEntity.msg != null) {
                sessionMsgEntity.msg.id = sessionMsgEntity.id;
            }
            if (sessionMsgEntity.refer != null) {
                sessionMsgEntity.refer.id = sessionMsgEntity.id;
            }
            if (sessionMsgEntity.msgCard != null) {
                sessionMsgEntity.msgCard.id = sessionMsgEntity.id;
            }
            if (sessionMsgEntity.msg != null && sessionMsgEntity.msg.fileEntity != null) {
                // The file entity hangs under msg and takes the id through its _id field rather
                // than id.
                sessionMsgEntity.msg.fileEntity._id = sessionMsgEntity.id;
            }
            if (sessionMsgEntity.msgLocation != null) {
                sessionMsgEntity.msgLocation.id = sessionMsgEntity.id;
            }
        }
    }

    /**
     * Both collections are saved in one transaction, so an exception on any element rolls back
     * every row of both and returns false. A null or empty collection is skipped; a null element
     * inside a non-empty one throws at save.
     */
    public <T extends BaseModel, F extends BaseModel> boolean save(Collection<T> models, Collection<F> otherModels) {
        try {
            DatabaseWrapper database = FlowManager.getDatabase(LorbedorDB.class).getWritableDatabase();
            database.beginTransaction();
            try {
                if (models != null && models.size() > 0) {
                    for (T model : models) {
                        setModelCurUserId(model);
                        model.save();
                    }
                }

                if (otherModels != null && otherModels.size() > 0) {
                    for (F f : otherModels) {
                        setModelCurUserId(f);
                        f.save();
                    }
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return true;
        } catch (Exception e) {
            L.d(e.toString());
            return false;
        }
    }

    /**
     * Saves the collection and the single model in one transaction opened by executeTransaction. A
     * null or empty collection and a null otherModel are each skipped.
     */
    public <T extends BaseModel, F extends BaseModel> boolean save(Collection<T> models, F otherModel) {
        try {
            FlowManager.getDatabase(LorbedorDB.class).executeTransaction(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    if (models != null && models.size() > 0) {
                        for (T model : models) {
                            setModelCurUserId(model);
                            model.save();
                        }
                    }

                    setModelCurUserId(otherModel);
                    if (otherModel != null) {
                        otherModel.save();
                    }
                }
            });
            return true;
        } catch (Exception e) {
            L.d(e.toString());
            return false;
        }
    }

    /**
     * Counts the matching rows, narrowed to the current user for BaseDbModel tables, and emits the
     * count as one Long.
     */
    public <T extends BaseModel> Observable<Long> count(Class<T> cls, SQLOperator... condition) {
        if (BaseDbModel.class.isAssignableFrom(cls)) {
            return RXSQLite.rx(SQLite.selectCountOf().from(cls).where(condition).and(andCondition())).count().toObservable();
        } else {
            return RXSQLite.rx(SQLite.selectCountOf().from(cls).where(condition)).count().toObservable();
        }
    }

    /**
     * With no conditions passed, where receives an empty array, so a BaseDbModel table returns
     * just the current user's rows and any other table returns all of them.
     */
    public <T extends BaseModel> Observable<List<T>> select(Class<T> cls, SQLOperator... condition) {
        if (BaseDbModel.class.isAssignableFrom(cls)) {
            return RXSQLite.rx(SQLite.select().from(cls).where(condition).and(andCondition())).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(cls).where(condition)).queryList().toObservable();
        }
    }

    /**
     * Same filter as the plain select, with results sorted on one column in the given direction.
     */
    public <T extends BaseModel> Observable<List<T>> select(Class<T> cls, IProperty orderProperty, boolean isAscending, SQLOperator... condition) {
        if (BaseDbModel.class.isAssignableFrom(cls)) {
            return RXSQLite.rx(SQLite.select().from(cls).where(condition).and(andCondition()).orderBy(orderProperty, isAscending)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(cls).where(condition).orderBy(orderProperty, isAscending)).queryList().toObservable();
        }
    }

    /**
     * Paging is counted after the user clause, so pages hold only the current user's rows.
     * Example: limit 20 with offset 40 skips 40 matching rows and returns the next 20, the third
     * page.
     */
    public <T extends BaseModel> Observable<List<T>> select(Class<T> cls, int limit, int offset, SQLOperator... condition) {
        if (BaseDbModel.class.isAssignableFrom(cls)) {
            return RXSQLite.rx(SQLite.select().from(cls).where(condition).and(andCondition()).limit(limit).offset(offset)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(cls).where(condition).limit(limit).offset(offset)).queryList().toObservable();
        }
    }

    /**
     * Combines paging with one ordering; both are added after the user clause, as in the other
     * variants.
     */
    public <T extends BaseModel> Observable<List<T>> select(Class<T> cls, int limit, int offset, IProperty orderProperty, boolean isAscending, SQLOperator... condition) {
        if (BaseDbModel.class.isAssignableFrom(cls)) {
            return RXSQLite.rx(SQLite.select().from(cls).where(condition).and(andCondition()).limit(limit).offset(offset).orderBy(orderProperty, isAscending)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(cls).where(condition).limit(limit).offset(offset).orderBy(orderProperty, isAscending)).queryList().toObservable();
        }
    }

    /**
     * Runs the given SQL at call time and wraps the list in an Observable that emits it once. No
     * user clause is added, so the SQL itself must filter by user where needed. On any exception
     * it prints the stack trace and returns null rather than an Observable, so callers must check
     * for null.
     */
    public <T extends BaseModel> Observable<List<T>> select(Class<T> cls, String sql) {
        Observable<List<T>> result = null;
        try {
            StringQuery<T> sq = new StringQuery<>(cls, sql);
            List<T> models = sq.queryList();
            result = Observable.just(models);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reactive form of selectSingleNormal; setMsgId calls it with the autoId condition.
     */
    public <T extends BaseModel> Observable<T> selectSingle(Class<T> cls, SQLOperator... condition) {
        if (BaseDbModel.class.isAssignableFrom(cls)) {
            return RXSQLite.rx(SQLite.select().from(cls).where(condition).and(andCondition())).querySingle().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(cls).where(condition)).querySingle().toObservable();
        }
    }

    /**
     * Runs on the caller's thread and returns the first matching row, or null when DBFlow's
     * querySingle finds none.
     */
    public <T extends BaseModel> T selectSingleNormal(Class<T> cls, SQLOperator... condition) {
        if (BaseDbModel.class.isAssignableFrom(cls)) {
            return (T) SQLite.select().from(cls).where(condition).and(andCondition()).querySingle();
        } else {
            return (T) SQLite.select().from(cls).where(condition).querySingle();
        }
    }

    /**
     * Same query as select with one ordering.
     */
    public <T extends BaseModel> Observable<List<T>> orderBy(Class<T> cls, IProperty orderProperty, boolean isAscending, SQLOperator... condition) {
        if (BaseDbModel.class.isAssignableFrom(cls)) {
            return RXSQLite.rx(SQLite.select().from(cls).where(condition).and(andCondition()).orderBy(orderProperty, isAscending)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(cls).where(condition).orderBy(orderProperty, isAscending)).queryList().toObservable();
        }
    }

    /**
     * Orders before paging. Example: descending on a column with limit 10 and offset 0 returns the
     * ten matching rows with the highest values in that column.
     */
    public <T extends BaseModel> Observable<List<T>> orderBy(Class<T> cls, IProperty orderProperty, boolean isAscending, int limit, int offset, SQLOperator... condition) {
        if (BaseDbModel.class.isAssignableFrom(cls)) {
            return RXSQLite.rx(SQLite.select().from(cls).where(condition).and(andCondition()).orderBy(orderProperty, isAscending).limit(limit).offset(offset)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(cls).where(condition).orderBy(orderProperty, isAscending).limit(limit).offset(offset)).queryList().toObservable();
        }
    }

    /**
     * indexedBy makes SQLite plan the query through the named index; SQLite reports an error if
     * that index does not exist on the table.
     */
    public <T extends BaseModel> Observable<List<T>> orderBy(Class<T> cls, IndexProperty index, IProperty orderProperty, boolean isAscending, int limit, int offset, SQLOperator... condition) {
        if (BaseDbModel.class.isAssignableFrom(cls)) {
            return RXSQLite.rx(SQLite.select().from(cls).indexedBy(index).where(condition).and(andCondition()).orderBy(orderProperty, isAscending).limit(limit).offset(offset)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(cls).indexedBy(index).where(condition).orderBy(orderProperty, isAscending).limit(limit).offset(offset)).queryList().toObservable();
        }
    }

    /**
     * The second ordering only decides among rows that tie on the first, for example one column
     * descending and then another ascending among equal values.
     */
    public <T extends BaseModel> Observable<List<T>> orderBy(Class<T> cls,
                                                             IProperty orderProperty1, boolean isAscending1,
                                                             IProperty orderProperty2, boolean isAscending2,
                                                             SQLOperator... condition) {
        if (BaseDbModel.class.isAssignableFrom(cls)) {
            return RXSQLite.rx(SQLite.select().from(cls).where(condition).and(andCondition())
                    .orderBy(orderProperty1, isAscending1)
                    .orderBy(orderProperty2, isAscending2)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(cls).where(condition)
                    .orderBy(orderProperty1, isAscending1)
                    .orderBy(orderProperty2, isAscending2)).queryList().toObservable();
        }
    }

    /**
     * Runs synchronously and returns the first row of the ordered result, which is the row with
     * the lowest or highest orderProperty value, or null if none match.
     */
    public <T extends BaseModel> T orderBySingleNormal(Class<T> cls, IProperty orderProperty, boolean isAscending, SQLOperator... condition) {
        if (BaseDbModel.class.isAssignableFrom(cls)) {
            return (T) SQLite.select().from(cls).where(condition).and(andCondition()).orderBy(orderProperty, isAscending).querySingle();
        } else {
            return (T) SQLite.select().from(cls).where(condition).orderBy(orderProperty, isAscending).querySingle();
        }
    }

    //按某列分组取出
    public <T extends BaseModel> Observable<List<T>> groupBy(Class<T> cls, Property<String>... property) {
        // For BaseDbModel tables the user clause is the only filter; any other table is grouped
        // across all of its rows.
        if (BaseDbModel.class.isAssignableFrom(cls)) {
            return RXSQLite.rx(SQLite.select().from(cls).where(andCondition()).groupBy(property)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(cls).groupBy(property)).queryList().toObservable();
        }
    }

    //按某列分组并过滤(以下方法）
    public <T extends BaseModel> Observable<List<T>> groupBy(Class<T> cls, SQLOperator having, Property<String>... property) {
        // having filters whole groups, while the user clause filters rows before grouping, so only
        // the current user's rows form groups.
        if (BaseDbModel.class.isAssignableFrom(cls)) {
            return RXSQLite.rx(SQLite.select().from(cls).where(andCondition()).groupBy(property).having(having)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(cls).groupBy(property).having(having)).queryList().toObservable();
        }
    }

    public <T extends BaseModel> Observable<List<T>> groupBy(Class<T> cls, SQLOperator where, SQLOperator having, Property<String>... property) {
        // where is a single operator here, not varargs; it is combined with the user clause before
        // grouping.
        if (BaseDbModel.class.isAssignableFrom(cls)) {
            return RXSQLite.rx(SQLite.select().from(cls).where(where).and(andCondition()).groupBy(property).having(having)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(cls).where(where).groupBy(property).having(having)).queryList().toObservable();
        }
    }

    /**
     * Builds the query in steps so both extras are optional: a null having adds no HAVING and a
     * null orderByProperty adds no ORDER BY. The where argument and grouping are applied in every
     * case.
     */
    public <T extends BaseModel> Observable<List<T>> groupByAndOrderBy(Class<T> cls, SQLOperator where, SQLOperator having, Property orderByProperty, boolean ascending, Property<String>... property) {
        Where<T> s;
        if (BaseDbModel.class.isAssignableFrom(cls)) {
            s = SQLite.select().from(cls).where(where).and(andCondition()).groupBy(property);
        } else {
            s = SQLite.select().from(cls).where(where).groupBy(property);
        }

        if (having != null) {
            s = s.having(having);
        }

        if (orderByProperty != null) {
            s = s.orderBy(orderByProperty, ascending);
        }
        return RXSQLite.rx(s).queryList().toObservable();
    }

    /**
     * Stamps the model, then saves it through the table's ModelAdapter with a
     * FastStoreModelTransaction rather than model.save.
     */
    public <T extends BaseModel> boolean save(Class<T> cls, T model) {
        try {
            setModelCurUserId(model);
            FlowManager
                    .getDatabase(LorbedorDB.class)
                    .executeTransaction(FastStoreModelTransaction
                            .saveBuilder(FlowManager.getModelAdapter(cls))
                            .add(model)
                            .build());
            return true;
        } catch (Exception e) {
            L.e(e);
            return false;
        }
    }

    /**
     * A null model makes model.save throw; the exception is logged and the method returns false,
     * with the transaction rolled back.
     */
    public <T extends BaseModel> boolean save(T model) {
        try {
            DatabaseWrapper database = FlowManager.getDatabase(LorbedorDB.class).getWritableDatabase();
            database.beginTransaction();
            try {
                setModelCurUserId(model);
                model.save();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return true;
        } catch (Exception e) {
            L.e(e);
            return false;
        }
    }

    /**
     * Every entity is stamped before the transaction is built, so a SessionMsgEntity's id rewrite
     * and old-row delete all happen first; all entities are then saved in one transaction. A null
     * list throws in the loop and returns false.
     */
    public <T extends BaseModel> boolean save(Class<T> cls, List<T> model) {
        try {
            for (T entity : model) {
                setModelCurUserId(entity);
            }
            FlowManager
                    .getDatabase(LorbedorDB.class)
                    .executeTransaction(FastStoreModelTransaction
                            .saveBuilder(FlowManager.getModelAdapter(cls))
                            .addAll(model)
                            .build());
            return true;
        } catch (Exception e) {
            L.e(e);
            return false;
        }
    }

    /**
     * Uses the insert builder, so the adapter inserts the row rather than choosing between insert
     * and update as save does.
     */
    public <T extends BaseModel> boolean insert(Class<T> cls, T model) {
        try {
            setModelCurUserId(model);
            FlowManager
                    .getDatabase(LorbedorDB.class)
                    .executeTransaction(FastStoreModelTransaction
                            .insertBuilder(FlowManager.getModelAdapter(cls))
                            .add(model)
                            .build());
            return true;
        } catch (Exception e) {
            L.e(e);
            return false;
        }
    }

    /**
     * Stamps every entity first, then inserts them all in one transaction through the table's
     * ModelAdapter.
     */
    public <T extends BaseModel> boolean insert(Class<T> cls, List<T> model) {
        try {
            for (T entity : model) {
                setModelCurUserId(entity);
            }
            FlowManager
                    .getDatabase(LorbedorDB.class)
                    .executeTransaction(FastStoreModelTransaction
                            .insertBuilder(FlowManager.getModelAdapter(cls))
                            .addAll(model)
                            .build());
            return true;
        } catch (Exception e) {
            L.e(e);
            return false;
        }
    }

    /**
     * Stamps the model like every other write, then deletes it through the table's ModelAdapter.
     */
    public <T extends BaseModel> boolean delete(Class<T> cls, T model) {
        try {
            setModelCurUserId(model);
            FlowManager
                    .getDatabase(LorbedorDB.class)
                    .executeTransaction(FastStoreModelTransaction
                            .deleteBuilder(FlowManager.getModelAdapter(cls))
                            .add(model)
                            .build());
            return true;
        } catch (Exception e) {
            L.e(e);
            return false;
        }
    }

    /**
     * Stamps each model, then deletes all of them in one transaction.
     */
    public <T extends BaseModel> boolean delete(Class<T> cls, List<T> models) {
        try {
            for (T model : models) {
                setModelCurUserId(model);
            }
            FlowManager
                    .getDatabase(LorbedorDB.class)
                    .executeTransaction(FastStoreModelTransaction
                            .deleteBuilder(FlowManager.getModelAdapter(cls))
                            .addAll(models)
                            .build());
            return true;
        } catch (Exception e) {
            L.e(e);
            return false;
        }
    }

    /**
     * For BaseDbModel tables only the current user's rows are removed; any other table is emptied
     * completely. Failures print the stack trace and return false.
     */
    public <T extends BaseModel> boolean delete(Class<T> cls) {
        try {
            DatabaseWrapper database = FlowManager.getDatabase(LorbedorDB.class).getWritableDatabase();
            database.beginTransaction();
            try {
                if (BaseDbModel.class.isAssignableFrom(cls)) {
                    Delete.table(cls, andCondition());
                } else {
                    Delete.table(cls);
                }

                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Empties the whole table for every user, with no curUserId clause; result stays false only
     * when an exception was logged.
     */
    public <T extends BaseModel> boolean deleteUserStateless(Class<T> cls) {
        boolean result = false;
        try {
            DatabaseWrapper database = FlowManager.getDatabase(LorbedorDB.class).getWritableDatabase();
            database.beginTransaction();
            try {
                Delete.table(cls);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            result = true;
        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }

    /**
     * With a non-null array, BaseDbModel tables also need the current user's id, and an empty
     * array there leaves only that clause. A null array deletes by the user clause alone.
     */
    public <T extends BaseModel> boolean delete(Class<T> cls, SQLOperator... conditions) {
        try {
            DatabaseWrapper database = FlowManager.getDatabase(LorbedorDB.class).getWritableDatabase();
            database.beginTransaction();
            try {
                if (conditions != null) {
                    if (BaseDbModel.class.isAssignableFrom(cls)) {
                        SQLite.delete(cls).where(conditions).and(andCondition()).execute();
                    } else {
                        SQLite.delete(cls).where(conditions).execute();
                    }
                } else {
                    SQLite.delete(cls).where(andCondition()).execute();
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return true;
        } catch (Exception e) {
            L.e(e);
            return false;
        }
    }

    /**
     * Matches only the given conditions, with no user clause, so rows of any user can be removed.
     * The conditions are copied into a new array before Delete.table; a null array empties the
     * table.
     */
    public <T extends BaseModel> boolean deleteUserStateless(Class<T> cls, SQLOperator... conditions) {
        try {
            DatabaseWrapper database = FlowManager.getDatabase(LorbedorDB.class).getWritableDatabase();
            database.beginTransaction();
            try {
                if (conditions != null) {
                    List<SQLOperator> arrayList = new ArrayList<>();
                    Collections.addAll(arrayList, conditions);
                    SQLOperator[] sqlConditions = new SQLOperator[arrayList.size()];
                    Delete.table(cls, arrayList.toArray(sqlConditions));
                } else {
                    Delete.table(cls);
                }

                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return true;
        } catch (Exception e) {
            L.e(e);
            return false;
        }
    }

    // Restricts a query to rows belonging to the current user
    private SQLOperator andCondition() {
        // getCurUserId is called on each use, so a query built after the current user changes is
        // scoped to the new user.
        return CurUser_Table.curUserId.eq(mGlobalEntity.getCurUserId());
    }

    public GlobalEntity getGlobalEntity() {
        return mGlobalEntity;
    }

    /**
     * Selects the SUM of sumProperties under the alias as and maps the single result row onto
     * newClass with queryCustomSingle. For BaseDbModel base classes the sum covers only the
     * current user's rows.
     */
    public Object queryCount(Class baseClass, Class newClass, IProperty[] sumProperties, String as, SQLOperator... condition) {
        if (BaseDbModel.class.isAssignableFrom(baseClass)) {
            return SQLite.select(Method.sum(sumProperties).as(as)).from(baseClass).where(condition).and(andCondition()).queryCustomSingle(newClass);
        } else {
            return SQLite.select(Method.sum(sumProperties).as(as)).from(baseClass).where(condition).queryCustomSingle(newClass);
        }
    }
}

/*
 * Supplies the concrete Room database behind StickerDb, holding one table, DataBaseModel, keyed by
 * a text pack id. Room calls createOpenHelper to get a helper whose delegate creates, drops, opens
 * and validates that table, and calls createInvalidationTracker so observers hear of writes to it.
 * On open, the delegate keeps the raw database and starts the tracker before running any
 * registered callbacks. getDao hands out a single PackDaoImpl per database object, built on first
 * request under a lock, and clearAllTables empties the table inside a transaction.
 */
package com.selrevex.funnychatsemoji.wastickersnew.database;

import android.content.Context;

import app.cutout.storage.PackDao;
import app.cutout.storage.PackDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StickerDb_Impl extends StickerDb {
    // Volatile so that a DAO published inside the synchronized block in getDao is seen by threads
    // that read it without taking the lock.
    public volatile PackDao _packDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 is passed to the delegate; the two hash strings after it are what
        // RoomOpenHelper compares with room_master_table when the file is opened.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The only table has a single TEXT packId column as primary key; the check in onValidateSchema()
                // below expects exactly this shape.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DataBaseModel` (`packId` TEXT NOT NULL, PRIMARY KEY(`packId`))");
                // room_master_table keeps one row, id 42, whose hash Room reads back on later
                // opens to detect a changed schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must equal the first hash passed to the RoomOpenHelper constructor
                // below; change both together with the schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd2a9304a6bf6cdf0b2bdf82ac1a14c9')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `DataBaseModel`");
                // The null check lets the loop run only when a callback list exists; each callback
                // learns that all data was dropped.
                if (StickerDb_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = StickerDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        StickerDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (StickerDb_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = StickerDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        StickerDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker is initialised on this same connection, and
                // callbacks run last so they see a fully prepared database.
                StickerDb_Impl.this.mDatabase = _db;
                StickerDb_Impl.this.internalInitInvalidationTracker(_db);
                if (StickerDb_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = StickerDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        StickerDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops any full-text-search sync triggers before migration steps run;
                // onPostMigrate below does no extra work.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsDataBaseModel = new HashMap<String, TableInfo.Column>(1);
                // Arguments are name, type affinity TEXT, not null, primary-key position 1 and no
                // default value.
                _columnsDataBaseModel.put("packId", new TableInfo.Column("packId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDataBaseModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDataBaseModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDataBaseModel = new TableInfo("DataBaseModel", _columnsDataBaseModel, _foreignKeysDataBaseModel, _indicesDataBaseModel);
                // TableInfo.read takes the columns, foreign keys and indices from the opened file;
                // any difference, such as a nullable packId or an added index, fails validation,
                // and the message lists both shapes.
                final TableInfo _existingDataBaseModel = TableInfo.read(_db, "DataBaseModel");
                if (!_infoDataBaseModel.equals(_existingDataBaseModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "DataBaseModel(com.selrevex.funnychatsemoji.wastickersnew.database.DataBaseModel).\n"
                            + " Expected:\n" + _infoDataBaseModel + "\n"
                            + " Found:\n" + _existingDataBaseModel);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "bd2a9304a6bf6cdf0b2bdf82ac1a14c9", "f636694578462c0678e6e524ce4f956b");
        // Context and name come from the builder configuration; a null name gives an in-memory
        // database.
        final Context _context = configuration.context;
        final String _name = configuration.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The factory taken from the configuration chooses the SQLite implementation; the callback
        // ties it to the delegate above.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
    }

    @Override
    public void clearAllTables() {
        // Deletes every stored pack id in one transaction; the table itself stays.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        // endTransaction sits in finally so the transaction always closes; if the DELETE throws,
        // setTransactionSuccessful is skipped and the delete is rolled back.
        beginTransaction();
        try {
            _db.execSQL("DELETE FROM `DataBaseModel`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so only DataBaseModel is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DataBaseModel");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // PackDao is registered with an empty list, so it needs no type converters.
        _typeConvertersMap.put(PackDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public PackDao getDao() {
        // The fast path reads without locking; the second check inside the lock makes two threads
        // racing on the first call share one PackDaoImpl.
        if (_packDao != null) {
            return _packDao;
        } else {
            synchronized(this) {
                if(_packDao == null) {
                    _packDao = new PackDaoImpl(this);
                }
                return _packDao;
            }
        }
    }
}

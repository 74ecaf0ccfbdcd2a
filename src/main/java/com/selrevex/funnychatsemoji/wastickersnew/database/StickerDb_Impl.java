package com.selrevex.funnychatsemoji.wastickersnew.database;

import android.content.Context;

import app.cutout.storage.PackDao;
import app.cutout.storage.PackDaoImpl;

import d.u.h_2;
import d.u.i_2;
import d.u.j_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Generated implementation of StickerDb with one table, DataBaseModel, and one DAO, PackDaoImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StickerDb_Impl extends StickerDb {
    public volatile PackDao _packDao;

    @Override
    public d.w.a.c_2 e(d.u.c_2 configuration) {
        final j_2 _openCallback = new j_2(configuration, new j_2.a(1) {
            @Override
            public void a(d.w.a.b_2 _db) {
                // The only table has a single TEXT packId column as primary key; the check in g()
                // below expects exactly this shape.
                _db.o("CREATE TABLE IF NOT EXISTS `DataBaseModel` (`packId` TEXT NOT NULL, PRIMARY KEY(`packId`))");
                _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must equal the first hash passed to the j_2 constructor
                // below; change both together with the schema.
                _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd2a9304a6bf6cdf0b2bdf82ac1a14c9')");
            }

            @Override
            public void b(d.w.a.b_2 _db) {
                // Drops the only table, so all stored pack ids are lost.
                _db.o("DROP TABLE IF EXISTS `DataBaseModel`");
                if (StickerDb_Impl.this.g != null) {
                    for (int _i = 0, _size = StickerDb_Impl.this.g.size(); _i < _size; _i++) {
                        Objects.requireNonNull(StickerDb_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void c(d.w.a.b_2 _db) {
                if (StickerDb_Impl.this.g != null) {
                    for (int _i = 0, _size = StickerDb_Impl.this.g.size(); _i < _size; _i++) {
                        Objects.requireNonNull(StickerDb_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void d(d.w.a.b_2 _db) {
                StickerDb_Impl.this.a_4 = _db;
                StickerDb_Impl.this.k(_db);
                if (StickerDb_Impl.this.g != null) {
                    for (int _i = 0, _size = StickerDb_Impl.this.g.size(); _i < _size; _i++) {
                        StickerDb_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void f(d.w.a.b_2 _db) {
                d.u.o.b_2.a(_db);
            }

            @Override
            public void e(d.w.a.b_2 _db) {
            }

            @Override
            public j_2.b_2 g(d.w.a.b_2 _db) {
                // Expected shape is one column packId, TEXT, not null, primary key position 1,
                // with no foreign keys or indices. Any difference from the table on disk returns a
                // failed result carrying both descriptions.
                final HashMap<String, d.u.o.c_2.a> _columnsDataBaseModel = new HashMap<String, d.u.o.c_2.a>(1);
                _columnsDataBaseModel.put("packId", new d.u.o.c_2.a("packId", "TEXT", true, 1, null, 1));
                final HashSet<d.u.o.c_2.b_2> _foreignKeysDataBaseModel = new HashSet<d.u.o.c_2.b_2>(0);
                final HashSet<d.u.o.c_2.d_2> _indicesDataBaseModel = new HashSet<d.u.o.c_2.d_2>(0);
                final d.u.o.c_2 _infoDataBaseModel = new d.u.o.c_2("DataBaseModel", _columnsDataBaseModel, _foreignKeysDataBaseModel, _indicesDataBaseModel);
                final d.u.o.c_2 _existingDataBaseModel = d.u.o.c_2.a(_db, "DataBaseModel");
                if (!_infoDataBaseModel.equals(_existingDataBaseModel)) {
                    return new j_2.b_2(false, "DataBaseModel(com.selrevex.funnychatsemoji.wastickersnew.database.DataBaseModel).\n"
                            + " Expected:\n" + _infoDataBaseModel + "\n"
                            + " Found:\n" + _existingDataBaseModel);
                }
                return new j_2.b_2(true, null);
            }
        }, "bd2a9304a6bf6cdf0b2bdf82ac1a14c9", "f636694578462c0678e6e524ce4f956b");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // Only the context is checked; the name is passed on unchanged.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new d.w.a.g.b_2(_context, _name, _openCallback, false);
    }

    @Override
    public h_2 d() {
        // No shadow or view tables; DataBaseModel is the only table listed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new h_2(this, _shadowTablesMap, _viewTables, "DataBaseModel");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // PackDao needs no type converters, so its list is empty.
        _typeConvertersMap.put(PackDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public PackDao getDao() {
        // Double-checked creation: the volatile field lets later calls skip the lock, and the
        // second check inside the lock keeps two threads from each building a PackDaoImpl.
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

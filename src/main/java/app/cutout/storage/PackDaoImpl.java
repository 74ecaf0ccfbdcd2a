package app.cutout.storage;

import android.database.Cursor;

import d.u.e_2;
import d.u.i_2;
import d.u.k_2;
import d.w.a.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Database access for PackEntity rows in the DataBaseModel table.
 */
@SuppressWarnings("all")
public final class PackDaoImpl implements PackDao {
    public final i_2 __db;

    public final e_2<PackEntity> __insertionAdapterOfPackEntity;

    public PackDaoImpl(final i_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfPackEntity = new e_2<PackEntity>(__db) {
            @Override
            public String c() {
                // OR REPLACE overwrites a conflicting row instead of failing the insert.
                return "INSERT OR REPLACE INTO `DataBaseModel` (`packId`) VALUES (?)";
            }

            @Override
            public void e(final f_2 statement, final PackEntity entity) {
                // A null packId is bound as SQL NULL.
                if (entity.packId == null) {
                    statement.x(1);
                } else {
                    statement.p(1, entity.packId);
                }
            }
        };
    }

    @Override
    public void insert(final PackEntity packEntity) {
        __db.b();
        __db.c();
        // The finally block makes __db.f() run even when the insert throws.
        try {
            __insertionAdapterOfPackEntity.f(packEntity);
            __db.n();
        } finally {
            __db.f();
        }
    }

    @Override
    public List<PackEntity> getAll() {
        final String _sql = "SELECT * FROM DataBaseModel";
        final k_2 _statement = k_2.n(_sql, 0);
        __db.b();
        final Cursor _cursor = d.u.o.b_2.c(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPackId = d.q.c0.a.t(_cursor, "packId");
            // Sized from the row count. An empty table yields an empty list, never null.
            final List<PackEntity> _result = new ArrayList<PackEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PackEntity _item;
                final String _tmpPackId;
                // A NULL column comes back as a null packId.
                if (_cursor.isNull(_cursorIndexOfPackId)) {
                    _tmpPackId = null;
                } else {
                    _tmpPackId = _cursor.getString(_cursorIndexOfPackId);
                }
                _item = new PackEntity(_tmpPackId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the statement are released on every path, including when reading a
            // row throws.
            _cursor.close();
            _statement.z();
        }
    }
}

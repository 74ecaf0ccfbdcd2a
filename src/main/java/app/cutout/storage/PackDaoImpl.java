/*
 * Implements PackDao over a Room database in the shape of Room's generated code, storing each
 * PackEntity as a single packId column in the DataBaseModel table. Inserts go through an insertion
 * adapter inside a transaction. Reads run a plain query and map each cursor row back to a
 * PackEntity.
 */
package app.cutout.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class PackDaoImpl implements PackDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<PackEntity> __insertionAdapterOfPackEntity;

    public PackDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPackEntity = new EntityInsertionAdapter<PackEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that would break a uniqueness constraint replaces the
                // existing row instead of making the insert fail.
                return "INSERT OR REPLACE INTO `DataBaseModel` (`packId`) VALUES (?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final PackEntity entity) {
                // A null packId is bound as SQL NULL, because bindString is called only for
                // non-null values.
                if (entity.packId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.packId);
                }
            }
        };
    }

    @Override
    public void insert(final PackEntity packEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // The finally block makes __db.endTransaction() run even when the insert throws.
        try {
            __insertionAdapterOfPackEntity.insert(packEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PackEntity> getAll() {
        final String _sql = "SELECT * FROM DataBaseModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The column index is looked up by name once, before the loop, and this throws if the
            // query result has no packId column.
            final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "packId");
            final List<PackEntity> _result = new ArrayList<PackEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PackEntity _item;
                final String _tmpPackId;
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
            // The cursor is closed and the pooled statement released whether the mapping succeeds
            // or throws.
            _cursor.close();
            _statement.release();
        }
    }
}

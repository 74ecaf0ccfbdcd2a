/*
 * Declares the storage operations for pack records: insert one, read all.
 */
package app.cutout.storage;

import java.util.List;

public interface PackDao {
    void insert(PackEntity packEntity);

    List<PackEntity> getAll();
}

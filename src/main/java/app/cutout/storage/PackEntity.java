/*
 * Holds one pack record: a packId, which may be null.
 */
package app.cutout.storage;

public class PackEntity {
    public String packId;

    public PackEntity(String packId) {
        this.packId = packId;
    }
}

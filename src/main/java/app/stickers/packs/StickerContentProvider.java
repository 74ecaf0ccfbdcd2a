/*
 * Exposes sticker packs to other apps as a read-only content provider. query answers with
 * MatrixCursors built on each call, and openFile opens the files behind those rows. Both read
 * through getStickerPacks, which restores StickerPackStore's static list when it is empty, so rows
 * and files come from the same in-memory packs. Clients link the two by name: the tray and
 * file-name columns hold only the last path segment of each Uri, and openFile finds the file again
 * by comparing that segment within the pack named in the request. Writes are rejected.
 */
package app.stickers.packs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Serves the packs of StickerPackStore to WhatsApp under the names of its sticker provider
 * contract: metadata of all packs or one pack, the sticker list of a pack, and the sticker and
 * tray files of a pack's folder (read-only).
 */
public class StickerContentProvider extends ContentProvider {

    /**
     * Every Uri registered below uses this authority, and requests under any other authority get
     * NO_MATCH.
     */
    public static final String AUTHORITY = "com.selrevex.funnychatsemoji.wastickersnew.stickercontentprovider";

    public static final int METADATA_CODE = 1;
    public static final int METADATA_SINGLE_PACK_CODE = 2;
    public static final int STICKERS_CODE = 3;
    public static final int STICKERS_ASSET_CODE = 4;

    public static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "metadata", METADATA_CODE);
        MATCHER.addURI(AUTHORITY, "metadata/*", METADATA_SINGLE_PACK_CODE);
        MATCHER.addURI(AUTHORITY, "stickers/*", STICKERS_CODE);
        MATCHER.addURI(AUTHORITY, "stickers_asset/*/*", STICKERS_ASSET_CODE);
    }

    @Override
    public boolean onCreate() {
        // Nothing is loaded here. The packs are read on the first query or openFile call.
        return true;
    }

    /**
     * The store starts empty in every process, so the packs kept in prefs are restored first.
     */
    public List<StickerPack> getStickerPacks() {
        // An empty list also counts as not loaded, so a process with no saved packs reads the
        // prefs again on every request.
        if (StickerPackStore.stickerPacks == null || StickerPackStore.stickerPacks.isEmpty()) {
            StickerPackStore.loadStickerPacks(getContext());
        }
        return StickerPackStore.stickerPacks;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = MATCHER.match(uri);
        if (code == METADATA_CODE || code == METADATA_SINGLE_PACK_CODE) {
            // The column names and their order form the contract the client reads, so each row
            // below must give its values in exactly this order.
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name",
                    "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
                    "sticker_pack_publisher_email", "sticker_pack_publisher_website",
                    "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website",
                    "image_data_version", "whatsapp_will_not_cache_stickers"});
            for (StickerPack pack : getStickerPacks()) {
                // "metadata" lists every pack, "metadata/<identifier>" only that one.
                if (code == METADATA_CODE || uri.getLastPathSegment().equals(pack.identifier)) {
                    // Only the tray file's name is published and both download links are empty.
                    // The final 0 marks the stickers as cacheable.
                    cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher,
                            pack.trayIcon.getLastPathSegment(), "", "", pack.publisherEmail, pack.publisherWebsite,
                            pack.privacyPolicyWebsite, pack.licenseAgreementWebsite, pack.imageDataVersion, 0});
                }
            }
            return cursor;
        } else if (code == STICKERS_CODE) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            for (StickerPack pack : getStickerPacks()) {
                if (uri.getLastPathSegment().equals(pack.identifier)) {
                    for (Uri sticker : pack.stickers) {
                        // Emoji are left empty. The file name is what the client later passes back
                        // to openFile as the last segment.
                        cursor.addRow(new Object[]{sticker.getLastPathSegment(), ""});
                    }
                }
            }
            return cursor;
        }
        // Any other Uri fails here, including stickers_asset ones, which are only for openFile.
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    /**
     * "stickers_asset/<identifier>/<file name>" opens the pack's tray or sticker file of that name.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) == STICKERS_ASSET_CODE) {
            // For "stickers_asset/p1/a.webp" the segments are ["stickers_asset", "p1", "a.webp"],
            // so index 1 is the pack identifier and index 2 the file name.
            List<String> segments = uri.getPathSegments();
            for (StickerPack pack : getStickerPacks()) {
                if (segments.get(1).equals(pack.identifier)) {
                    // The tray icon is checked first, so a sticker whose file name equals the
                    // tray's is never reached.
                    if (segments.get(2).equals(pack.trayIcon.getLastPathSegment())) {
                        // The file is opened from the Uri's path, so the pack's Uris must point at
                        // local files. The mode argument is ignored and access is always
                        // read-only.
                        return ParcelFileDescriptor.open(new File(pack.trayIcon.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
                    }
                    for (Uri sticker : pack.stickers) {
                        if (segments.get(2).equals(sticker.getLastPathSegment())) {
                            return ParcelFileDescriptor.open(new File(sticker.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
                        }
                    }
                }
            }
        }
        // Reached alike for a wrong Uri shape, an unknown pack or an unknown file name.
        throw new FileNotFoundException("No sticker file for " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // A single pack gets an item type, and the lists get directory types.
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".metadata";
            case METADATA_SINGLE_PACK_CODE:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata";
            case STICKERS_CODE:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".stickers";
            case STICKERS_ASSET_CODE:
                // Every asset is reported as PNG whatever bytes the file holds.
                return "image/png";
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insert, delete and update all reject writes with this exception.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}

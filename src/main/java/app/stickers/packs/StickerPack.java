package app.stickers.packs;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class StickerPack implements Parcelable {

    @SuppressWarnings("WeakerAccess")
    public String name;
    // Tray image of the sticker pack
    @SuppressWarnings("WeakerAccess")
    public Uri trayIcon;

    // Files associated with the sticker pack
    @SuppressWarnings("WeakerAccess")
    public List<String> stickerFiles;

    public long timestamp;

    // Fields of a pack handed to WhatsApp; the sticker content provider serves them.
    public String identifier;
    public String publisher;
    public String publisherEmail;
    public String publisherWebsite;
    public String privacyPolicyWebsite;
    public String licenseAgreementWebsite;
    public String imageDataVersion;

    // Sticker files of a pack handed to WhatsApp
    public List<Uri> stickers;

    /**
     * A pack to hand to WhatsApp; trayImageUri is kept in trayIcon. The context is not kept.
     */
    public StickerPack(String identifier, String name, String publisher, Uri trayImageUri, String publisherEmail,
                       String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite,
                       String imageDataVersion, Context context) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayIcon = trayImageUri;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
        this.imageDataVersion = imageDataVersion;
        this.stickers = new ArrayList<>();
    }

    /**
     * Adds the sticker once, then stores StickerPackStore.stickerPacks in the prefs that
     * StickerPackStore.loadStickerPacks reads, each Uri as its string.
     */
    public void addSticker(Uri uri, Context context) {
        if (!stickers.contains(uri)) {
            stickers.add(uri);
        }
        Gson gson = new GsonBuilder()
                .registerTypeHierarchyAdapter(Uri.class, new UriSerializer())
                .create();
        context.getSharedPreferences("NewSticker", Context.MODE_PRIVATE).edit()
                .putString("stickerPackOperation", gson.toJson(StickerPackStore.stickerPacks, new StickerPackListType().getType()))
                .apply();
    }

    /**
     * timestamp stays 0 when built through this constructor.
     */
    public StickerPack(String name, Uri trayIcon, List<String> stickerFiles) {
        this.name = name;
        this.stickerFiles = stickerFiles;
        this.trayIcon = trayIcon;
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel parcel) {
            return new StickerPack(parcel);
        }

        @Override
        public StickerPack[] newArray(int i) {
            return new StickerPack[i];
        }
    };

    /**
     * Reads name, stickerFiles and timestamp in the same order writeToParcel writes them, so both
     * sides must change together. trayIcon follows them.
     */
    public StickerPack(Parcel in) {
        this.name = in.readString();
        this.stickerFiles = in.createStringArrayList();
        this.timestamp = in.readLong();
        this.trayIcon = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeStringList(stickerFiles);
        parcel.writeLong(timestamp);
        parcel.writeParcelable(trayIcon, i);
    }
}

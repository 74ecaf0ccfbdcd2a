package app.stickers.packs;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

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
     * sides must change together. trayIcon is never written, so it is null after a parcel round
     * trip.
     */
    public StickerPack(Parcel in) {
        this.name = in.readString();
        this.stickerFiles = in.createStringArrayList();
        this.timestamp = in.readLong();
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
    }
}

/*
 * Rebuilds, on every resume, the list of user-made sticker packs from the "Cutouts" folder under
 * the app's external files directory, where each subfolder becomes one pack holding the Uris of
 * its files. allPacks keeps the scanned packs, while displayedPacks is what the adapter shows,
 * with "ad" placeholder entries mixed in when ads are allowed. The adapter holds displayedPacks by
 * reference, so the delete listener can change that list and just notify the adapter.
 * deleteRecursively removes a pack folder from disk.
 */
package app.stickers.created;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.firebasadsrelated.Ads;
import com.selrevex.funnychatsemoji.wastickersnew.models.DownloadedStickerModel;

import ads.helper.prefs.AdPrefs;
import app.sticker.adapter.CreatedStickerAdapter;

import java.io.File;
import java.util.ArrayList;

//LIFECYCLE : attach->create->createView->activityCreated->start->resume

public class CreatedStickersFragment extends Fragment implements CreatedStickerAdapter.CreatedStickerActionListener {

    public RecyclerView recyclerView;

    public CreatedStickerAdapter adapter;
    public ArrayList<DownloadedStickerModel> allPacks = new ArrayList<>();
    public ArrayList<DownloadedStickerModel> displayedPacks = new ArrayList<>();

    public static ArrayList<Uri> stickersFinalList = new ArrayList<>();
    public File stickerDir;
    public String selectedPackName;

    public CreatedStickersFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both lists are emptied first so that coming back to the fragment does not add every pack
        // a second time.
        if (displayedPacks.size() > 0 | allPacks.size() > 0) {
            displayedPacks.clear();
            allPacks.clear();
        }

        //Reading images
        File head = getActivity().getExternalFilesDir(null);
        // Each child directory of this folder is read as one pack, and the files inside it are
        // that pack's stickers.
        stickerDir = new File(head, "Cutouts");

        // Any exception in this block, such as listFiles returning null when the folder does not
        // exist or a file that cannot be opened, goes to the catch below, shows the toast and
        // leaves the adapter unset.
        try {
            File[] filesArray = stickerDir.listFiles();
            // An existing but empty folder only shows a toast; allPacks stays empty, so no adapter
            // is attached.
            if (filesArray.length > 0) {
                for (int i = 0; i < filesArray.length; i++) {
                    String folderName = filesArray[i].getName();
                    File[] f = filesArray[i].listFiles();
                    ArrayList<Uri> folderData = new ArrayList<>();
                    for (int j = 0; j < f.length; j++) {
                        Uri uri = Uri.fromFile(f[j].getAbsoluteFile());
                        // throws if the file cannot be opened, which ends the whole scan
                        ParcelFileDescriptor parcelFileDescriptor = getActivity().getApplicationContext().getContentResolver().openFileDescriptor(uri, "r");
                        parcelFileDescriptor.close();
                        folderData.add(uri);
                    }
                    // The folder name is used as the pack name.
                    allPacks.add(new DownloadedStickerModel(folderName, folderData));
                }
            } else {
                Toast.makeText(getActivity(), "No Sticker Pack Created yet....", Toast.LENGTH_SHORT).show();
            }

            if (allPacks.size() > 0) {
                // A new adapter is built on each resume, with this fragment as its action
                // listener.
                adapter = new CreatedStickerAdapter(getContext(), this);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                Ads ads = AdPrefs.getAds(getContext());
                // Defaults to "disable", so a missing ad configuration means no placeholders are
                // added.
                String adStatus = "disable";
                if (ads != null) {
                    adStatus = ads.getAdStatus();
                }
                // Placeholders are added only when the user is not ad-free, canShowAds is true and
                // the status is exactly "enable".
                if (AdPrefs.isAdFree(getContext()) || !AdPrefs.canShowAds(getContext()) || !adStatus.equals("enable")) {
                    displayedPacks.addAll(allPacks);
                    // The list is assigned by reference, so later changes to displayedPacks appear
                    // after a notify.
                    adapter.downloadedStickers = displayedPacks;
                    adapter.notifyDataSetChanged();
                } else {
                    // an "ad" placeholder goes before every third pack
                    for (int i = 0; i < allPacks.size(); i++) {
                        // With 7 packs, indices 3 and 6 get a placeholder first, giving P0 P1 P2
                        // ad P3 P4 P5 ad P6, which is 9 entries.
                        if (i != 0 && i % 3 == 0) {
                            displayedPacks.add(new DownloadedStickerModel("ad", null));
                        }
                        displayedPacks.add(allPacks.get(i));
                    }
                    adapter.downloadedStickers = displayedPacks;
                    adapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "No stickers pack Created yet...", Toast.LENGTH_SHORT).show();
        }
        Log.d("TAG====>", "onResume: ");
    }

    /**
     * Deletes the children of file and then file itself, returning the result of that last delete,
     * which is false if it did not exist. It recurses only into child directories whose name
     * matches folderName ignoring case; every other entry gets a single File.delete.
     */
    public static boolean deleteRecursively(File file,String folderName) {
        if (file.exists()) {
            File[] subfiles = file.listFiles();
            for (int i = 0; i < subfiles.length; i++) {
                if (subfiles[i].isDirectory() && subfiles[i].getName().equalsIgnoreCase(folderName)) {
                    deleteRecursively(subfiles[i], folderName);
                } else {
                    subfiles[i].delete();
                }
            }
        }
        return (file.delete());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_created_sticker, container, false);

        // Set here so that onResume, which runs later in the lifecycle, can attach the adapter to
        // it.
        recyclerView = view.findViewById(R.id.downloaded_stickerRv);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("TAG====>", "onViewCreated: ");
    }
}

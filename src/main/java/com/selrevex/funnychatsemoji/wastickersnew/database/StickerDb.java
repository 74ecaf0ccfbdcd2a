/*
 * Provides one process-wide Room database stored as "NewStickersDb"; getInstance builds it on the
 * first call and returns that same object afterward, and getDao is the only way in to its data.
 */
package com.selrevex.funnychatsemoji.wastickersnew.database;

import android.content.Context;

import app.cutout.storage.PackDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class StickerDb extends RoomDatabase {

    public abstract PackDao getDao();

    public static StickerDb instance;

    public static StickerDb getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<StickerDb> builder = Room.databaseBuilder(context, StickerDb.class, "NewStickersDb");
            // Without this, Room refuses queries issued on the main thread.
            builder.allowMainThreadQueries();
            instance = builder.build();
        }

        return instance;

    }

}

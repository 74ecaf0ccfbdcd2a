package com.selrevex.funnychatsemoji.wastickersnew.database;

import android.content.Context;

import app.cutout.storage.PackDao;

import d.u.i_2;

public abstract class StickerDb extends i_2 {

    public abstract PackDao getDao();

    public static StickerDb instance;

    /**
     * Lazily builds the database file "NewStickersDb" on the first call and returns that same
     * instance on every later call.
     */
    public static StickerDb getInstance(Context context) {
        if (instance == null) {
            i_2.a builder = d.q.c0.a.k(context, StickerDb.class, "NewStickersDb");
            builder.g = true;
            instance = (StickerDb) builder.b();
        }

        return instance;

    }

}

/*
 * Collects a sticker pack name and an author name, then starts pack creation on a background
 * thread through OpenDetailRunnable, and shows a toast instead when either field is blank.
 */
package com.selrevex.funnychatsemoji.wastickersnew.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selrevex.funnychatsemoji.wastickersnew.R;

import app.sticker.ui.OpenDetailRunnable;
import app.ads.views.AdsBaseActivity;

public class CreateStickerActivity extends AdsBaseActivity {
    public EditText stickerNameEdit, authorNameEdit;

    @Override
    public String getScreenName() {
        setContentView(R.layout.activity_create_sticker);
        return "CreateStickerActivity";
    }

    @Override
    public void onAdsReady() {
        stickerNameEdit = findViewById(R.id.new_pack_name_edt);
        authorNameEdit = findViewById(R.id.new_pack_author_edt);
    }


    public void ShowTextONButton(View view) {
        // True when either field is blank after trimming, so an input of only spaces, such as "
        // ", counts as empty.
        boolean flag = stickerNameEdit.getText().toString().trim().length() == 0 || authorNameEdit.getText().toString().trim().length() == 0;

        if (flag) {

            Toast.makeText(this, "please fill the fields", Toast.LENGTH_SHORT).show();

        } else {

            // The untrimmed text is passed on, so any leading or trailing spaces stay in the
            // names.
            String strName = stickerNameEdit.getText().toString();
            String strAuthor = authorNameEdit.getText().toString();
            if (TextUtils.isEmpty(strName)) {
                Toast.makeText(CreateStickerActivity.this, "Please Enter Sticker Name", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(strAuthor)) {
                Toast.makeText(CreateStickerActivity.this, "Please Enter Author Name", Toast.LENGTH_SHORT).show();
            } else {
                // OpenDetailRunnable runs on a new thread, not on the UI thread.
                Thread t = new Thread(new OpenDetailRunnable(CreateStickerActivity.this, strName, strAuthor));
                t.start();
            }

        }


    }


    public void backToMain(View view) {
        onBackPressed();

    }
}

/*
 * Receives a parsed JSON array or object, or an error message, each tagged with the caller's
 * integer code.
 */
package app.sticker.api;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ResultCallback {

    void onJsonArray(JSONArray jsonArray,int resultCode);

    void onJsonObject(JSONObject jsonObject,int requestCode);

    void onError(String error,int requestCode);

}

package app.stickers.packs;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class UriDeserializer implements JsonDeserializer<Uri> {

    @Override
    public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // toString gives quoted JSON text. Every double quote is stripped, including any inside
        // the value.
        Uri uri= Uri.parse(json.toString().replace("\"",""));
        return uri;
    }
}

package app.sticker.api;

import android.util.Log;

import h.i0;

import java.util.List;

import l.f_2;
import l.y;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands each response to resultCallback as a JSON array, a JSON object or an error, always tagged
 * with resultCode.
 */
public final class StickerResultCallback implements f_2<i0> {

    public final ResultCallback resultCallback;
    public final int resultCode;


    @Override
    public void a(l.d_2<i0> call,  y<i0> response) {
        g.j.b.d_2.e(call, "call");
        g.j.b.d_2.e(response, "response");
        String errorMessage  = "Something went wrong";
        // A successful body is parsed as an array first; any failure drops into the catch below.
        if (response.a()) {
            try {
                i0 body = (i0) response.b;
                g.j.b.d_2.c(body);
                String bodyText = body.J();
                JSONArray jsonArray = new JSONArray(bodyText);
                resultCallback.onJsonArray(jsonArray, resultCode);

            } catch (Exception exception) {
                // A single object instead of an array: recover its text from the parse error message
                List<String> parts = g.o.e_2.h(String.valueOf(exception.getMessage()), new String[]{" of type org.json"}, false, 0, 6);
                // The message reads "Value <text> of type org.json.JSONObject cannot be converted
                // to JSONArray"; splitting on both markers leaves <text>.
                if (parts.size() > 1 && g.o.e_2.f(parts.get(1), ".JSONObject cannot be converted to JSONArray", 0, false, 2) >= 0) {
                    String objectText = (String) g.o.e_2.h(parts.get(0), new String[]{"Value "}, false, 0, 6).get(1);
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(objectText);
                    } catch (JSONException jsonException) {
                        // Thrown unchecked from inside the catch, so it leaves this method without
                        // reaching onError.
                        throw rethrow(jsonException);
                    }
                    resultCallback.onJsonObject(jsonObject, resultCode);
                    return;
                }
                resultCallback.onError(String.valueOf(exception.getMessage() != null ? exception.getMessage() : errorMessage), resultCode);
            }

        } else {
            // Error bodies must be a JSON object with boolean "status"; onError fires only when it
            // is false, otherwise nothing is reported.
            try {
                i0 errorBody = response.c;
                g.j.b.d_2.c(errorBody);
                String errorText = errorBody.J();
                JSONObject errorJson = new JSONObject(errorText);
                if (!errorJson.getBoolean("status")) {
                    ResultCallback maybeResult = resultCallback;
                    String message = errorJson.get("message").toString();
                    maybeResult.onError(message, resultCode);
                }
            } catch (Exception exception) {
                // An unreadable or malformed error body reports the exception message, else the
                // default text.
                if (exception.getMessage() != null){

                    String exceptionMessage = exception.getMessage();
                    errorMessage = exceptionMessage;
                }

                resultCallback.onError(errorMessage, resultCode);
            }
        }
    }

    @Override
    public void b(l.d_2<i0> call,  Throwable throwable) {
        g.j.b.d_2.e(call, "call");
        g.j.b.d_2.e(throwable, "t");
        Log.e("TAG-LIMIT", "Direct failure");
        ResultCallback maybeResult = resultCallback;
        String message = throwable.getMessage();
        maybeResult.onError(message == null ? "Something went wrong" : message, resultCode);
    }


    public final void fetchCategoriesFromOffset(int offset) {
        RetrofitClient.getRetrofit().b(StickerApi.class).postCategoriesWithOffset(offset).J(this);
    }

    public final void fetchAllCategories() {
        RetrofitClient.getRetrofit().b(StickerApi.class).getAllCategories().J(this);
    }

    public StickerResultCallback(ResultCallback resultDataCallback, int code) {
        g.j.b.d_2.e(resultDataCallback, "resultDataCallback");
        this.resultCallback = resultDataCallback;
        resultCode = code;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the exception is thrown unchanged; the return type
        // only permits "throw rethrow(...)".
        throw (T) thrown;
    }

}

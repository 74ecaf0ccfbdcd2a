/*
 * Turns a Retrofit response into calls on a ResultCallback, passing along the integer code this
 * object was built with. A successful body is parsed as a JSON array. When that parse fails
 * because the body was a single object, the object text is cut out of the parse error message and
 * delivered as a JSONObject. Unsuccessful responses report the error body's message field.
 * Transport failures report the throwable's message. The two fetch methods enqueue this same
 * instance as the callback for their request.
 */
package app.sticker.api;

import android.util.Log;

import okhttp3.ResponseBody;

import java.util.Objects;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StickerResultCallback implements Callback<ResponseBody> {

    public final ResultCallback resultCallback;
    /**
     * Passed unchanged to every callback so that one ResultCallback can tell several requests
     * apart.
     */
    public final int resultCode;


    @Override
    public void onResponse(Call<ResponseBody> call,  Response<ResponseBody> response) {
        // Fallback text for exceptions without a message; the error branch replaces it with the
        // exception message when there is one.
        String errorMessage  = "Something went wrong";
        if (response.isSuccessful()) {
            try {
                ResponseBody body = response.body();
                Objects.requireNonNull(body);
                // Reading the body consumes it, so the object case below takes its text from the
                // exception message rather than reading the body again.
                String bodyText = body.string();
                JSONArray jsonArray = new JSONArray(bodyText);
                resultCallback.onJsonArray(jsonArray, resultCode);

            } catch (Exception exception) {
                // A single object instead of an array: recover its text from the parse error message
                String[] parts = String.valueOf(exception.getMessage()).split(Pattern.quote(" of type org.json"), -1);
                // For a message such as Value {"a":1} of type org.json.JSONObject cannot be
                // converted to JSONArray, parts[0] is Value {"a":1} and parts[1] starts with
                // .JSONObject, so the text after "Value " gives {"a":1}.
                if (parts.length > 1 && parts[1].contains(".JSONObject cannot be converted to JSONArray")) {
                    String objectText = parts[0].split(Pattern.quote("Value "), -1)[1];
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(objectText);
                    } catch (JSONException jsonException) {
                        // This JSONException leaves onResponse without being caught here, so
                        // onError is not called for it.
                        throw rethrow(jsonException);
                    }
                    resultCallback.onJsonObject(jsonObject, resultCode);
                    return;
                }
                // Any other failure, including a null body rejected by requireNonNull, reports the
                // exception message, or the default text when that message is null.
                resultCallback.onError(String.valueOf(exception.getMessage() != null ? exception.getMessage() : errorMessage), resultCode);
            }

        } else {
            try {
                ResponseBody errorBody = response.errorBody();
                Objects.requireNonNull(errorBody);
                String errorText = errorBody.string();
                JSONObject errorJson = new JSONObject(errorText);
                // A callback follows only when status is false; a true status ends the call
                // without notifying anyone.
                if (!errorJson.getBoolean("status")) {
                    ResultCallback maybeResult = resultCallback;
                    String message = errorJson.get("message").toString();
                    maybeResult.onError(message, resultCode);
                }
            } catch (Exception exception) {
                if (exception.getMessage() != null){

                    String exceptionMessage = exception.getMessage();
                    errorMessage = exceptionMessage;
                }

                // Reached when the error body is null, is not JSON, or lacks status or message.
                resultCallback.onError(errorMessage, resultCode);
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call,  Throwable throwable) {
        Log.e("TAG-LIMIT", "Direct failure");
        ResultCallback maybeResult = resultCallback;
        String message = throwable.getMessage();
        maybeResult.onError(message == null ? "Something went wrong" : message, resultCode);
    }


    public final void fetchCategoriesFromOffset(int offset) {
        // Each call builds a StickerApi proxy from the shared Retrofit instance, so every answer
        // carries this object's code.
        RetrofitClient.getRetrofit().create(StickerApi.class).postCategoriesWithOffset(offset).enqueue(this);
    }

    public final void fetchAllCategories() {
        RetrofitClient.getRetrofit().create(StickerApi.class).getAllCategories().enqueue(this);
    }

    public StickerResultCallback(ResultCallback resultDataCallback, int code) {
        this.resultCallback = resultDataCallback;
        resultCode = code;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}

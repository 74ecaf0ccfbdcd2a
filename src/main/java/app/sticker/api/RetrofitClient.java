package app.sticker.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {

    /**
     * The server the API and every picture URL point at (system property "sticker.server"); ends in "/".
     */
    public static final String SERVER_URL = System.getProperty("sticker.server", "https://app-server.example/");

    /**
     * Created on the first getRetrofit call and reused afterwards.
     */
    public static Retrofit retrofit;

    public static final Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Connect, read and write timeouts are all 15 seconds.
            clientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(15L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(15L, TimeUnit.SECONDS);
            retrofit = new Retrofit.Builder()
                    .baseUrl(SERVER_URL)
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    // Answers reach the callbacks on the main thread, as Retrofit's Android platform does.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}

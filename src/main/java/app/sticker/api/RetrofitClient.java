package app.sticker.api;

import e.g.e.j_2;

import h.l0.e_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l.g_2;
import l.i_2;
import l.r;
import l.v;
import l.z;

public final class RetrofitClient {

    /**
     * Created on the first getRetrofit call and reused afterwards.
     */
    public static z retrofit;

    public static final z getRetrofit() {
        if (retrofit == null) {
            h.z.b_2 clientBuilder = new h.z.b_2();
            // Connect, read and write timeouts are all 15 seconds.
            clientBuilder.t = e_2.c("timeout", 15L, TimeUnit.SECONDS);
            clientBuilder.u = e_2.c("timeout", 15L, TimeUnit.SECONDS);
            clientBuilder.s = e_2.c("timeout", 15L, TimeUnit.SECONDS);
            v platform = v.a;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            j_2 gson = new j_2();
            converterFactories.add(new l.e0.a.a(gson));
            h.v.a urlBuilder = new h.v.a();
            urlBuilder.c(null, "https://app-server.example/");
            h.v baseUrl = urlBuilder.a();
            List<String> pathSegments = baseUrl.g;
            // An empty last path segment means the URL ends in "/"; without it, relative endpoint
            // paths would replace the last segment.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1)))
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);

            h.z client = new h.z(clientBuilder);
            Executor callbackExecutor = platform.a();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            i_2 defaultAdapterFactory = new i_2(callbackExecutor);
            // Order matters: earlier factories are consulted first, so added factories take
            // precedence over the default.
            adapterFactories.addAll(platform.b ? Arrays.asList(new l.e_2.a[]{g_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
            // Exact capacity: one built-in converter, the added ones, plus one when platform.b is
            // set.
            ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.b ? 1 : 0));
            // The built-in converter goes first, ahead of Gson.
            allConverterFactories.add(new l.c_2());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.b ? Collections.singletonList(r.a) : Collections.emptyList());

            retrofit = new z(
                    client,
                    baseUrl,
                    Collections.unmodifiableList(allConverterFactories),
                    Collections.unmodifiableList(adapterFactories),
                    callbackExecutor,
                    false);
        }
        z instance = retrofit;
        g.j.b.d_2.c(instance);
        return instance;
    }
}

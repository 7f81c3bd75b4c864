package app.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;

import oy.u_2;

import retrofit.coroutines.v_2;

import w10.g_2;

public final class ApiClient {

    /**
     * Shared client; the constructor passes it to Retrofit and it must not be null.
     */
    public final u_2 httpClient;
    public ApiService service;
    public v_2 retrofit;
    public Gson gson;

    public ApiClient (u_2 client, String apiUrl) {
        this.httpClient = client;
        GsonBuilder builder = new GsonBuilder();
        builder.j = true;
        this.gson = builder.create();
        initService(apiUrl);

    }

    /**
     * Can be called again to point the service at another base URL with the same client and Gson.
     */
    public void initService(String baseurl) {
        v_2.b_2 builder = new v_2.b_2();
        builder.a(baseurl);
        // Gson converter first, then the call adapter.
        builder.d.add(x10.a_2.c(gson));
        builder.e.add(new g_2());
        u_2 client = httpClient;
        Objects.requireNonNull(client, "client == null");
        builder.b = client;
        retrofit = builder.b();

        service = retrofit.b(ApiService.class);
    }

}

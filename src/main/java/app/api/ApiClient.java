/*
 * Builds the Retrofit stack for one base URL. The constructor makes a lenient Gson first, because
 * initService reads it. initService then combines that Gson, an RxJava2 call adapter and the
 * shared OkHttpClient, and creates the ApiService proxy. Calling initService again replaces
 * retrofit and service.
 */
package app.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;




public final class ApiClient {

    public final OkHttpClient httpClient;
    public ApiService service;
    public Retrofit retrofit;
    public Gson gson;

    public ApiClient (OkHttpClient client, String apiUrl) {
        this.httpClient = client;
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        this.gson = builder.create();
        initService(apiUrl);

    }

    public void initService(String baseurl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseurl);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        OkHttpClient client = httpClient;
        // A null client from the constructor stops construction here with a NullPointerException.
        Objects.requireNonNull(client, "client == null");
        builder.client(client);
        retrofit = builder.build();

        service = retrofit.create(ApiService.class);
    }

}

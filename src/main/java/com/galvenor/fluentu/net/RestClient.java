/*
 * Wraps a Retrofit instance and the FluentUAPI proxy built from it, both sharing one OkHttpClient
 * and a lenient Gson. changeApi rebuilds both from a host, revision, locale and level, and it also
 * updates the relative path.
 */
package com.galvenor.fluentu.net;

import android.text.TextUtils;

import com.galvenor.fluentu.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    private FluentUAPI api;

    private final OkHttpClient okHttpClient;
    private String relativeUrlPath;
    private Retrofit retrofit;

    private Gson gson;

    public RestClient(OkHttpClient okHttpClient, String host, String path) {
        this.okHttpClient = okHttpClient;

        // Gson must exist before initApi, because the converter factory is created from it.
        initGson();
        initApi(host);

        relativeUrlPath = path;
    }

    private void initGson() {
        gson = new GsonBuilder()
                .setLenient()
                .create();
    }

    public String getRelativeUrlPath() {
        return relativeUrlPath;
    }

    /**
     * Callers that kept an earlier getApi or getRetrofit result keep the old base URL. Only later
     * calls see the new one.
     */
    public void changeApi(String host, String revision, String locale, String level) {

        String url = Utils.buildMobileRestUrl(host, revision, locale, level);
        initApi(url);
        relativeUrlPath = Utils.buildMobileRestRelativePath(revision, locale, level);

    }

    private void initApi(String host) {
        retrofit = new Retrofit.Builder()
                .baseUrl(host)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();

        api = retrofit.create(FluentUAPI.class);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public FluentUAPI getApi() {
        return api;
    }

    public String getHost() {
        return retrofit.baseUrl().host();
    }

    public String getRevision() {
        // This fallback is returned when no base URL path segment consists only of digits.
        String result = "312101";
        List<String> pathSegments = retrofit.baseUrl().pathSegments();
        for (String path:pathSegments) {
            // The first non-empty all-digit segment wins, so segments ["api", "42", "x"] give
            // "42". Retrofit base URLs end in a slash, which leaves an empty last segment, and the
            // emptiness check keeps that segment from being taken as the revision.
            if (!TextUtils.isEmpty(path) && TextUtils.isDigitsOnly(path)) {
                return path;
            }
        }
        return result;
    }
}

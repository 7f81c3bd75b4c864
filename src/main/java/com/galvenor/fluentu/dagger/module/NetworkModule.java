/*
 * Supplies the network objects to Dagger: an OkHttpClient with pinning, timeouts and three
 * interceptors; a RestClient built on it; a RecombeeClient; an ImageUrlBuilder; and the strings
 * they are made from. Host, revision, locale and language are read from SharedHelper on each
 * request, and serverUrl and relativeUrl are assembled from them. The module keeps the RestClient
 * and ImageUrlBuilder it created in fields so the two reset bindings can act on them.
 * resetRestClient re-points the existing RestClient using current SharedHelper values.
 * resetImageBuilder drops the cached builder so that the next request builds a new one.
 */
package com.galvenor.fluentu.dagger.module;

import android.content.Context;

import com.galvenor.fluentu.net.ParamsInterceptor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.requestholder.RequestsQueueInterceptor;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor;
import com.recombee.api_client.RecombeeClient;
import com.recombee.api_client.util.Region;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import timber.log.Timber;

@dagger.Module
public class NetworkModule {

    /**
     * Set by provideNetManager and read by resetRestClient, so the reset binding may only be
     * requested after the RestClient has been created.
     */
    private RestClient restClient;
    private RecombeeClient recombeeClient;
    /**
     * Cache for the unscoped provideImageUrlBuilder. When it is null, the next request builds a
     * new builder from the serverUrl current at that time.
     */
    private ImageUrlBuilder imageUrlBuilder;

    @Provides
    @Singleton
    RecombeeClient provideRecombeeClient() {
        recombeeClient = new RecombeeClient("YOUR_RECOMBEE_DATABASE_ID", "YOUR_RECOMBEE_SECRET_TOKEN");
        // The RAPI_URI setting, which the client reads, keeps its host (as app.di2.NetworkModule).
        if (System.getenv("RAPI_URI") == null) {
            recombeeClient.setRegion(Region.EU_WEST);
        }
        return recombeeClient;
    }

    @Provides
    @Singleton
    RestClient provideNetManager(OkHttpClient okHttpClient, @Named("serverUrl") String serverUrl, @Named("relativeUrl") String relativeUrl) {
        Timber.tag("LOCKED DB").d("provideNetManager");
        // Stored as well as returned, so resetRestClient can later call changeApi on this same
        // singleton instead of building a new client.
        restClient = new RestClient(okHttpClient, serverUrl, relativeUrl);
        return restClient;
    }


    @Provides
    ImageUrlBuilder provideImageUrlBuilder(Context context, @Named("serverUrl") String serverUrl) {
        // Templates are built only on the first request after creation or after resetImageBuilder.
        // Later requests return the cached builder even if serverUrl has changed since.
        if (imageUrlBuilder == null) {
            StringBuilder posterImageTemplate = new StringBuilder(serverUrl);
            // serverUrl is prefixed with no separator added. For a serverUrl S the result is S +
            // "token-free/?action=get-poster&id=%s&type=%s&size-type=%s", which has three format
            // slots in the order id, type, size-type.
            posterImageTemplate.append("token-free/?action=get-poster")
                    .append("&id=")
                    .append("%s")
                    .append("&type=")
                    .append("%s")
                    .append("&size-type=")
                    .append("%s");
            Timber.d("image loader%s", posterImageTemplate.toString());
            // poster template without the id parameter
            StringBuilder videoPosterTemplate = new StringBuilder(serverUrl);
            // Same endpoint with two slots only: S +
            // "token-free/?action=get-poster&type=%s&size-type=%s".
            videoPosterTemplate.append("token-free/?action=get-poster")
                    .append("&type=")
                    .append("%s")
                    .append("&size-type=")
                    .append("%s");
            imageUrlBuilder = new ImageUrlBuilder(context, posterImageTemplate.toString(), videoPosterTemplate.toString());
        }
        return imageUrlBuilder;
    }

    @Provides
    @Named("serverUrl")
    String provideServerUrl(@Named("host") String host,
                            @Named("locale") String locale,
                            @Named("lang") String lang,
                            @Named("revision") String revision) {
        Timber.tag("LOCKED DB").d("provideServerUrl");
        // Not scoped, so each request rebuilds the URL from whatever SharedHelper holds at that
        // moment. The helper takes revision before locale and lang, which differs from this
        // method's parameter order.
        return Utils.buildMobileRestUrl(host, revision, locale, lang);
    }

    @Provides
    @Named("relativeUrl")
    String provideRelativeUrl(@Named("locale") String locale,
                              @Named("lang") String lang,
                              @Named("revision") String revision) {
        Timber.tag("LOCKED DB").d("provideServerUrl");
        // Same inputs as the server URL but without the host, so the result is a path relative to
        // it.
        return Utils.buildMobileRestRelativePath(revision, locale, lang);
    }

    @Provides
    @Named("revision")
    String provideRevision(SharedHelper helper) {
        return helper.getRevision();
    }

    @Provides
    @Named("locale")
    String provideLocale(SharedHelper helper) {
        Timber.tag("LOCKED DB").d("provideLocale");
        return helper.getUserLocale();
    }

    @Provides
    @Named("lang")
    String provideLanguage(SharedHelper helper) {
        Timber.tag("LOCKED DB").d("provideLanguage");
        return helper.getUserLanguage();
    }

    @Provides
    @Named("host")
    String provideHost(SharedHelper helper) {
        return helper.getHost();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(RxBus rxBus, @Named("host") String host) {
        Timber.tag("LOCKED DB").d("provideOkHttpClient");

        // A pin names a host without its port (a host setting may carry one).
        String pinnedHost = HttpUrl.get("https://" + host + "/").host();
        // OkHttp accepts a connection to pinnedHost only if its certificate chain matches at least
        // one of these five pins. Other hosts are not pinned.
        CertificatePinner certificatePinner =
                new CertificatePinner.Builder()
                        .add(pinnedHost, "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
                        .add(pinnedHost, "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=")
                        .add(pinnedHost, "sha256/NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=")
                        .add(pinnedHost, "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=")
                        .add(pinnedHost, "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=")
                        .build();

        // Read, connect and write timeouts are each 120 seconds. HTTP and HTTPS redirects are
        // followed, and OkHttp may retry a request after a connection failure.
        OkHttpClient.Builder builder =
                new OkHttpClient
                        .Builder()
                        .readTimeout(120, TimeUnit.SECONDS)
                        .connectTimeout(120, TimeUnit.SECONDS)
                        .writeTimeout(120, TimeUnit.SECONDS)
                        .followRedirects(true)
                        .followSslRedirects(true)
                        .certificatePinner(certificatePinner)
                        .retryOnConnectionFailure(true);

        // Application interceptors run in the order they are added. Each request passes
        // ParamsInterceptor, then the Instabug logger, then RequestsQueueInterceptor, so
        // reordering these lines changes what each one sees. Two of them share the same RxBus.
        builder.addInterceptor(new ParamsInterceptor(rxBus));
        builder.addInterceptor(new InstabugOkhttpInterceptor());
        builder.addInterceptor(new RequestsQueueInterceptor(rxBus));

        return builder.build();
    }

    @Provides
    @Named("ResetNetConfig")
    public boolean resetRestClient(SharedHelper helper) {
        Timber.tag("LOCKED DB").d("resetRestClient");
        // Calls the module's own provide methods directly rather than through Dagger, so the
        // values come fresh from SharedHelper, passed in the order host, revision, locale,
        // language. This throws NullPointerException if provideNetManager has not yet run on this
        // module.
        restClient.changeApi(
                provideHost(helper),
                provideRevision(helper),
                provideLocale(helper),
                provideLanguage(helper)
        );
        // The boolean is only a signal value. Because the binding is unscoped, every injection of
        // @Named("ResetNetConfig") repeats the reset.
        return true;
    }

    @Provides
    @Named("ResetImageLoaderConfig")
    public Boolean resetImageBuilder() {
        // Objects that were already injected keep the old builder; only later requests see a
        // rebuilt one.
        imageUrlBuilder = null;
        return true;
    }
}

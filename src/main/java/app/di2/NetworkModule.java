/*
 * Builds the network layer. Host, language, locale and revision come from AppPreferences and are
 * joined into the server URL, which feeds the singleton ApiClient and the image URL templates. The
 * HTTP client gets fixed timeouts and a chain of interceptors. resetNetConfig re-points the stored
 * client at a freshly built URL and needs provideNetManager to have run first. resetImageLoader
 * drops the cached builder so the next request rebuilds it.
 */
package app.di2;

import android.content.Context;

import app.api.ApiClient;
import app.api.TokenRefreshInterceptor;
import app.requests.LoggingInterceptor;
import app.util.AppPreferences;
import app.util.ImageUrlBuilder;
import app.util.TextUtils2;

import com.galvenor.fluentu.utils.rxbus.RxBus;


import dagger.Provides;

import okhttp3.OkHttpClient;


import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor;

import logging.Logger2;

import app.recommend.RecommenderClient;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.logging.HttpLoggingInterceptor;

@dagger.Module
public final class NetworkModule {
    public ImageUrlBuilder imageUrlBuilder;
    public ApiClient apiClient;

    @Provides
    @Named("host")
    public String provideHost() {
        return AppPreferences.getInstance().prefs.getString("host", "www.learning-app.example");
    }

    @Provides
    public ImageUrlBuilder provideImageLoader(Context context, @Named("serverUrl") String serverUrl) {
        // Built once and reused even if serverUrl has since changed; only resetImageLoader forces
        // a rebuild.
        if (imageUrlBuilder == null) {
            // Poster URL template with three placeholders in order id, type and size type; the
            // path is appended right after serverUrl, so serverUrl must end where a path can
            // follow.
            StringBuilder sb = new StringBuilder(serverUrl);
            sb.append("token-free/?action=get-poster&id=");
            sb.append("%s");
            sb.append("&type=");
            sb.append("%s");
            sb.append("&size-type=");
            sb.append("%s");

            Logger2.debug("image loader%s", sb.toString());

            // Same template without the id, leaving two placeholders: type, then size type.
            StringBuilder builderCardUrl = new StringBuilder(serverUrl)
                    .append("token-free/?action=get-poster").append("&type=").append("%s").append("&size-type=")
                    .append("%s");

            imageUrlBuilder = new ImageUrlBuilder(context, sb.toString(), builderCardUrl.toString());
        }
        return imageUrlBuilder;
    }

    @Provides
    @Named("lang")
    public String provideLanguage() {
        Logger2.tag("LOCKED DB").debug("provideLanguage");
        return AppPreferences.getInstance().getUserLang();
    }

    @Provides
    @Named("locale")
    public String provideLocale() {
        Logger2.tag("LOCKED DB").debug("provideLocale");
        return AppPreferences.getInstance().getUserLocale();
    }

    @Provides
    @Singleton
    public ApiClient provideNetManager(OkHttpClient okHttpClient, @Named("serverUrl") String serverUrl) {
        Logger2.tag("LOCKED DB").debug("provideNetManager");
        // Kept so resetNetConfig can re-initialise the very instance every dependent already
        // holds.
        apiClient = new ApiClient(okHttpClient, serverUrl);
        return apiClient;
    }

    @Provides
    @Singleton
    public OkHttpClient provideHttpClient(RxBus rxBus) {
        Logger2.tag("LOCKED DB").debug("provideOkHttpClient");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long time = 120;
        TimeUnit unit = TimeUnit.SECONDS;
        builder.readTimeout(time, unit);
        builder.connectTimeout(time, unit);
        builder.writeTimeout(time, unit);
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        builder.retryOnConnectionFailure(true);
        // OkHttp runs application interceptors in the order added, so the token interceptor sees
        // each request first and the loggers see it after any change it makes.
        builder.addInterceptor(new TokenRefreshInterceptor(rxBus));
        HttpLoggingInterceptor interceptorLog = new HttpLoggingInterceptor();
        // BASIC level logs only request lines and response codes, never headers or bodies.
        interceptorLog.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(interceptorLog);
        builder.addInterceptor(new InstabugOkhttpInterceptor());
        builder.addInterceptor(new LoggingInterceptor());
        return builder.build();
    }

    @Provides
    @Singleton
    public RecommenderClient provideRecommender() {
        RecommenderClient recommenderClient = new RecommenderClient();
        // The RAPI_URI setting, which the client reads, keeps its host.
        if (System.getenv("RAPI_URI") == null) {
            recommenderClient.host = "rapi-eu-west.recombee.com";
        }
        return recommenderClient;
    }

    @Provides
    @Named("revision")
    public String provideRevision() {
        return AppPreferences.getInstance().getRevision();
    }

    @Provides
    @Named("serverUrl")
    public String provideServerUrl(@Named("host") String host, @Named("locale") String locale, @Named("lang") String lang, @Named("revision") String revision) {
        Logger2.tag("LOCKED DB").debug("provideServerUrl");
        // buildApiUrl takes revision before locale and lang, an order that differs from this
        // method's parameters.
        return TextUtils2.buildApiUrl(host, revision, locale, lang);
    }

    @Provides
    @Named("ResetImageLoaderConfig")
    public Boolean resetImageLoader() {
        // The next ImageUrlBuilder injection rebuilds the templates from the current serverUrl;
        // the TRUE result only signals completion.
        imageUrlBuilder = null;
        return Boolean.TRUE;
    }

    @Provides
    @Named("ResetNetConfig")
    public boolean resetNetConfig() {
        Logger2.tag("LOCKED DB").debug("resetRestClient");
        // Calls the provider methods directly, bypassing the graph, so current preferences are
        // read now, in provideServerUrl's argument order; apiClient is null until
        // provideNetManager has run.
        apiClient.initService(TextUtils2.buildApiUrl(provideHost(), provideRevision(), provideLocale(), provideLanguage()));
        return true;
    }
}

/*
 * Runs one signed HTTP request for items recommended to the active user, filtered by the stored
 * language and locale. apply fills the request fields and builds a path carrying hmac_timestamp
 * and hmac_sign. It then creates an OkHttp client with the request's timeout and posts the
 * JSON-serialized parameters. The reply is read into ku.b_2 with the client's ObjectMapper, and
 * any throwable that escapes is rethrown unchanged through sneakyThrow.
 */
package app.sync;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.recombee.api_client.exceptions.ApiTimeoutException;

import app.util.AppPreferences;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class RecombeeItemsFetcher implements Function {
    public final LanguageParamsUpdater updater;
    public final String language;
    public final String locale;

    @Override
    public final Object apply(Object obj) {
        try {
            LanguageParamsUpdater updater = this.updater;
            String language = this.language;
            String locale = this.locale;
            Boolean bool = (Boolean) obj;
            iu.a_2 recombeeClient = updater.client;
            // The active user id becomes the request's string argument, so 57 gives "57".
            ju.a_2 request = new ju.a_2("" + AppPreferences.getInstance().getActiveUserId());
            request.d = "Items-to-User";
            request.e = Boolean.TRUE;
            request.f = Boolean.FALSE;
            // Keeps published, unrestricted items in the stored language and locale; language "es"
            // and locale "en" end the filter with 'language'=="es" and 'locale'=="en".
            request.g = "'published'==true and 'restricted'==false and 'language'==\"" + language + "\" and 'locale'==\"" + locale + "\"";
            request.h = "medium";
            request.i = 0.0;
            recombeeClient.getClass();
            String path = "/" + recombeeClient.a + request.b();
            Iterator iterator = new HashMap<>().entrySet().iterator();
            String separator;
            Object result;
            while (true) {
                boolean hasNext = iterator.hasNext();
                separator = "&";
                String encodedValue = null;
                result = null;
                if (!hasNext) {
                    break;
                }
                Map.Entry entry = (Map.Entry) iterator.next();
                StringBuilder builder = new StringBuilder().append(path);
                if (!path.contains("?")) {
                    separator = "?";
                }
                StringBuilder paramBuilder = new StringBuilder().append(builder.append(separator).toString())
                        .append((String) entry.getKey()).append("=");
                Object value = entry.getValue();
                try {
                    encodedValue = URLEncoder.encode(value.toString(), "UTF-8");
                    result = encodedValue;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                path = paramBuilder.append(encodedValue).toString();
            }
            // The loop above leaves separator as "&", so the timestamp starts with "?" when the
            // path has no query yet and with "&" otherwise; "/x" becomes "/x?hmac_timestamp="
            // followed by the current seconds.
            String timestampedPath = new StringBuilder().append(path).append(!path.contains("?") ? "?" : separator)
                    .append("hmac_timestamp=").append(System.currentTimeMillis() / 1000L).toString();
            String signedPath;
            try {
                // The MAC, keyed with the bytes of recombeeClient.b, covers the whole timestamped
                // path. The timestamp must therefore be added before signing, and only hmac_sign
                // is appended afterwards.
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(recombeeClient.b.getBytes(), "HmacSHA1"));
                signedPath = timestampedPath + "&hmac_sign=" + dz.c_2.a(mac.doFinal(timestampedPath.getBytes()));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                signedPath = null;
            } catch (InvalidKeyException e) {
                e.printStackTrace();
                signedPath = null;
            }
            String url = new StringBuilder().append("HTTPS".toLowerCase()).append("://").append(recombeeClient.c).append(signedPath).toString();
            OkHttpClient.Builder clientBuilder = recombeeClient.e.b();
            long timeout = request.a;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Intrinsics.checkNotNullParameter(unit, "unit");
            // All three builder timeouts take request.a, read as milliseconds and converted by
            // Util.b, before a new OkHttpClient is created from the builder.
            clientBuilder.y = Util.b(timeout, unit);
            clientBuilder.z = Util.b(request.a, unit);
            clientBuilder.A = Util.b(request.a, unit);
            OkHttpClient httpClient = new OkHttpClient(clientBuilder);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.f(url);
            requestBuilder.a("User-Agent", "recombee-java-api-client/4.0.0");
            requestBuilder.a("Content-Type", "application/json; charset=utf-8");
            oy.y_2 body;
            try {
                ObjectMapper mapper = recombeeClient.d;
                // The request parameters are serialized to JSON with the client's ObjectMapper. An
                // IOException from the generator is wrapped as JsonMappingException, which the
                // catch below turns into a null body.
                HashMap params = request.a();
                mapper.getClass();
                r6.h_2 writer = new r6.h_2(mapper._jsonFactory.m());
                try {
                    JsonGenerator generator = mapper._jsonFactory.q(writer);
                    mapper._serializationConfig.v(generator);
                    mapper.d(generator, params);
                } catch (JsonProcessingException e) {
                    throw e;
                } catch (IOException e) {
                    throw JsonMappingException.g(e);
                }
                String json = writer.a.g();
                writer.a.m();
                MediaType.g.getClass();
                body = RequestBody.create(MediaType.a_2.b("application/json; charset=utf-8"), json);
            } catch (JsonProcessingException e) {
                e.printStackTrace();
                body = null;
            }
            // A body is attached, with method "POST", only when serialization succeeded.
            if (body != null) {
                requestBuilder.d("POST", body);
            }
            String responseBody;
            try {
                Request httpRequest = requestBuilder.b();
                // The response passes through iu.a_2.a together with the request before its body
                // is read as a string.
                Response response = new sy.e_2(httpClient, httpRequest, false).d();
                iu.a_2.a(response, request);
                responseBody = response.h.string();
            } catch (InterruptedIOException e) {
                throw new ApiTimeoutException(request);
            } catch (IOException e) {
                e.printStackTrace();
                responseBody = null;
            }
            try {
                ObjectMapper mapper = recombeeClient.d;
                mapper.getClass();
                // A null responseBody fails here with IllegalArgumentException, which is not an
                // IOException, so it escapes to the outer catch.
                if (responseBody == null) {
                    throw new IllegalArgumentException(String.format("argument \"%s\" is null", "content"));
                }
                JavaType type = mapper._typeFactory.l(ku.b_2.class);
                Object parsed;
                try {
                    parsed = mapper.c(mapper._jsonFactory.s(responseBody), type);
                } catch (JsonProcessingException e) {
                    throw e;
                } catch (IOException e) {
                    throw JsonMappingException.g(e);
                }
                result = (ku.b_2) parsed;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RecombeeItemsFetcher(LanguageParamsUpdater updater, String language, String locale) {
        this.updater = updater;
        this.language = language;
        this.locale = locale;
    }

    // Rethrows checked exceptions without declaring them on apply().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

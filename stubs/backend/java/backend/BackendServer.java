// Stands in for the app's backend (the server behind net/FluentUAPI.kt), which can't be had.
// It serves the same form-encoded POST endpoints (token/, refresh/, ordinary-auth/, signup/,
// token-free/, access/) under <base>[/<locale>]/<lang>/api/mobile/<revision>/, on 127.0.0.1,
// from the small data set in stubs/backend/data, and keeps what the app posts in memory. On the
// same port it serves Segment's calls (Segment) and Recombee's recommendations (Recombee).
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class BackendServer {

    private static final String STORE_PASSWORD = "backend-stand-in";
    private static Path keyStorePath;
    private static Path trustStorePath;

    final DataSet data;
    final Accounts accounts;
    final Actions actions;
    private final Segment segment = new Segment();
    private final Recombee recombee;
    private final List<String> calls = java.util.Collections.synchronizedList(new ArrayList<>());
    private final boolean https;
    private String bindHost;
    private HttpServer server;
    private ExecutorService executor;

    /** Serves HTTPS with the generated certificate (see trustStorePath / clientSslContext). */
    public BackendServer() {
        this(true);
    }

    public BackendServer(boolean https) {
        this.https = https;
        this.data = DataSet.load();
        this.accounts = new Accounts(data);
        this.actions = new Actions(data, accounts);
        this.recombee = new Recombee(data, accounts);
    }

    /** Address to listen on (an IP literal); unset = this machine's loopback address. */
    public void setBindHost(String host) {
        this.bindHost = host;
    }

    /** Starts on the loopback address (or the bind host) and port (0 = a free port); returns the port. */
    public synchronized int start(int port) throws IOException {
        InetAddress host = bindHost == null ? InetAddress.getLoopbackAddress() : InetAddress.getByName(bindHost);
        InetSocketAddress address = new InetSocketAddress(host, port);
        if (https) {
            HttpsServer httpsServer = HttpsServer.create(address, 0);
            httpsServer.setHttpsConfigurator(new HttpsConfigurator(serverSslContext(host.getHostAddress())));
            server = httpsServer;
        } else {
            server = HttpServer.create(address, 0);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.createContext("/v1/", segment::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "address:port" (e.g. 127.0.0.1:40123): the value for the app's host setting (the URL builder adds the scheme). */
    public String getHost() {
        return server.getAddress().getAddress().getHostAddress() + ":" + getPort();
    }

    public String getBaseUrl() {
        return (https ? "https://" : "http://") + getHost();
    }

    /** Payment status of a user; unpaid unless a test sets it here. */
    public void setPaid(String userEmail, boolean paid) {
        accounts.require(userEmail).paid = paid;
    }

    /** The review state the server holds for a user: first used the app at that time (epoch seconds), not asked yet. */
    public void setReviewFirstTouch(String userEmail, long epochSecond) {
        accounts.require(userEmail).reviewData = Json.obj("is_shown", false, "first_touch", epochSecond,
                "last_answer", 0, "answers_count", 0, "enabled", true);
    }

    /**
     * Days go by for the answers the server holds for a user (the app's fluency sync): their last
     * answer and due times move that many days back, as if given that much earlier, and go to the
     * app again at its next sync. The device's clock, which a test can't move for the app, stays.
     */
    public void passDays(String userEmail, int days) {
        for (Accounts.LangState state : accounts.require(userEmail).langStates.values()) {
            for (JsonObject answer : state.fluency.values()) {
                for (String time : new String[] {"due", "last_answer"}) {
                    long at = Json.num(answer, time, 0);
                    if (at > 0) answer.addProperty(time, String.valueOf(at - days * 86400L));
                }
                answer.addProperty("updated", Accounts.now());
            }
        }
    }

    /**
     * Points a user earned on the day that many days before today (this machine's day), as the
     * app's daily-goal sync would have posted them then.
     */
    public void earnPoints(String userEmail, int daysAgo, int points) {
        accounts.require(userEmail).points.merge(java.time.LocalDate.now().minusDays(daysAgo).toString(), points, Integer::sum);
    }

    /** A setting the server holds for a user, as the app posts it (android_mobile_help: the tips seen). */
    public void setSetting(String userEmail, String key, String value) {
        accounts.require(userEmail).settings.put(key, value);
    }

    /** Lifetime of new access tokens (a test can shorten it to see the refresh path). */
    public void setTokenLifetimeSeconds(long seconds) {
        accounts.tokenLifetimeSeconds = seconds;
    }

    /** Makes every access token issued so far expire now. */
    public void expireAccessTokens() {
        accounts.expireAll();
    }

    /**
     * Key for the encrypted streams (definitions, words, content audio): given the name the app
     * passes to its decrypt helper ("definitions", "words" or the user id), returns the AES key
     * text. Unset, those streams go out unencrypted.
     */
    public void setStreamKey(Function<String, String> keyForName) {
        actions.streamKey = keyForName;
    }

    /** What the app posted for a user (settings, events, purchases, ...), for tests to read. */
    public List<JsonObject> getPosted(String userEmail) {
        return new ArrayList<>(accounts.require(userEmail).posted);
    }

    /** The app's calls in the order they came: each access/ call's action, else the endpoint. */
    public List<String> getCalls() {
        return new ArrayList<>(calls);
    }

    /** The analytics events that the app's Segment client has uploaded to this server. */
    public List<JsonObject> getSegmentEvents() {
        return segment.events();
    }

    /** All user data of a user as the app would receive it in get-user-data. */
    public JsonObject getUserData(String userEmail) {
        return accounts.userData(accounts.require(userEmail));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        if (Recombee.RECOMMEND_ITEMS_TO_USER.matcher(exchange.getRequestURI().getPath()).matches()) {
            calls.add("RecommendItemsToUser");
            recombee.handle(exchange);
            return;
        }
        Reply reply;
        try {
            Request request = parse(exchange);
            calls.add(request.get("action") == null ? request.endpoint : request.get("action"));
            reply = route(request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "server-error", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Map<String, List<String>> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        addForm(params, query);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            addForm(params, new String(body, StandardCharsets.UTF_8));
        }
        // Path: [/<locale>]/<lang>/api/mobile/<revision>/<endpoint>/
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.split("/");
        List<String> segments = new ArrayList<>();
        for (String part : parts) {
            if (!part.isEmpty()) segments.add(part);
        }
        String endpoint = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        String lang = null;
        int api = segments.indexOf("api");
        if (api > 0 && api + 1 < segments.size() && segments.get(api + 1).equals("mobile")) {
            lang = segments.get(api - 1);
            endpoint = api + 3 < segments.size() ? segments.get(api + 3) : "";
        }
        return new Request(exchange.getRequestMethod(), endpoint, data.languageCode(lang), params);
    }

    private static void addForm(Map<String, List<String>> params, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private Reply route(Request request) {
        switch (request.endpoint) {
            case "ordinary-auth":
            case "auth":
                return accounts.ordinaryAuth(request);
            case "token":
                return accounts.token(request);
            case "refresh":
                return accounts.refresh(request);
            case "signup":
                return accounts.signUp(request);
            case "token-free":
                return actions.tokenFree(request);
            case "access": {
                Accounts.User user = accounts.userForToken(request.get("access_token"));
                if (user == null) {
                    return accounts.tokenError(request.get("access_token"));
                }
                String lang = request.lang != null ? request.lang : user.primaryLang();
                return actions.access(request, user, lang);
            }
            default:
                return Reply.error(404, "not-found", "No endpoint " + request.endpoint);
        }
    }

    // ---------------------------------------------------------------- TLS

    /**
     * Key store (PKCS12, self-signed certificate for the loopback address, the first bind address
     * and localhost) made once per run with the JDK's keytool in a temp dir.
     */
    static synchronized Path keyStorePath() {
        return keyStorePath(InetAddress.getLoopbackAddress().getHostAddress());
    }

    private static synchronized Path keyStorePath(String ip) {
        if (keyStorePath == null) {
            String loopback = InetAddress.getLoopbackAddress().getHostAddress();
            String san = "SAN=ip:" + loopback + (ip.equals(loopback) ? "" : ",ip:" + ip) + ",dns:localhost";
            try {
                Path dir = Files.createTempDirectory("backend-tls");
                Path ks = dir.resolve("server.p12");
                String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
                Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA",
                        "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + ip,
                        "-ext", san, "-storetype", "PKCS12",
                        "-keystore", ks.toString(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                        .redirectErrorStream(true).start();
                String output = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
                if (p.waitFor() != 0) throw new IOException("keytool failed: " + output);
                KeyStore keyStore = KeyStore.getInstance("PKCS12");
                try (InputStream in = Files.newInputStream(ks)) {
                    keyStore.load(in, STORE_PASSWORD.toCharArray());
                }
                Certificate certificate = keyStore.getCertificate("backend");
                KeyStore trust = KeyStore.getInstance("PKCS12");
                trust.load(null, null);
                trust.setCertificateEntry("backend", certificate);
                Path ts = dir.resolve("trust.p12");
                try (OutputStream out = Files.newOutputStream(ts)) {
                    trust.store(out, STORE_PASSWORD.toCharArray());
                }
                keyStorePath = ks;
                trustStorePath = ts;
            } catch (Exception e) {
                throw new IllegalStateException("Could not make the stand-in's certificate", e);
            }
        }
        return keyStorePath;
    }

    private static SSLContext serverSslContext(String ip) {
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keyStorePath(ip))) {
                keyStore.load(in, STORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, STORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, new SecureRandom());
            return context;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** PKCS12 trust store holding only the stand-in's certificate. */
    public static Path trustStorePath() {
        keyStorePath();
        return trustStorePath;
    }

    public static String trustStorePassword() {
        return STORE_PASSWORD;
    }

    /** Trust manager that trusts the stand-in's certificate (e.g. for OkHttp's sslSocketFactory). */
    public static X509TrustManager trustManager() {
        try {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(trustStorePath())) {
                trust.load(in, STORE_PASSWORD.toCharArray());
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) return (X509TrustManager) tm;
            }
            throw new IllegalStateException("no X509TrustManager");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Client SSLContext that trusts the stand-in's certificate. */
    public static SSLContext clientSslContext() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager()}, new SecureRandom());
            return context;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Points this JVM's default trust (javax.net.ssl.trustStore*) at the stand-in's certificate, so
     * clients built on the platform defaults (the app's OkHttp) accept it. Call before the client
     * is built.
     */
    public static void trustInThisJvm() {
        System.setProperty("javax.net.ssl.trustStore", trustStorePath().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Usage: BackendServer PORT [--http] [--host=IP]. Prints the base URL and the trust store
     * path, and runs until killed.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        boolean http = false;
        String host = null;
        for (String arg : args) {
            if (arg.equals("--http")) http = true;
            if (arg.startsWith("--host=")) host = arg.substring("--host=".length());
        }
        BackendServer server = new BackendServer(!http);
        server.setBindHost(host);
        server.start(port);
        System.out.println(server.getBaseUrl());
        if (!http) {
            System.out.println("trust store: " + trustStorePath() + " (PKCS12, password " + STORE_PASSWORD + ")");
        }
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- request / reply

    static final class Request {
        final String method;
        final String endpoint;
        final String lang;
        final Map<String, List<String>> params;

        Request(String method, String endpoint, String lang, Map<String, List<String>> params) {
            this.method = method;
            this.endpoint = endpoint;
            this.lang = lang;
            this.params = params;
        }

        String get(String key) {
            List<String> values = params.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String get(String key, String fallback) {
            String value = get(key);
            return value == null ? fallback : value;
        }

        long getLong(String key, long fallback) {
            String value = get(key);
            if (value == null || value.isEmpty()) return fallback;
            try {
                return (long) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        List<String> all(String key) {
            List<String> values = params.get(key);
            return values == null ? new ArrayList<>() : values;
        }
    }

    static final class Reply {
        final int code;
        final String contentType;
        final byte[] body;

        Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(Object jsonElement) {
            return json(200, jsonElement);
        }

        static Reply json(int code, Object jsonElement) {
            return new Reply(code, "application/json; charset=utf-8",
                    Json.GSON.toJson(jsonElement).getBytes(StandardCharsets.UTF_8));
        }

        static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }

        /** The error body the app's error mapping reads: {"error": ..., "error_description": ...}. */
        static Reply error(int code, String error, String description) {
            return json(code, Json.obj("success", false, "error", error, "error_description", description));
        }
    }
}

/*
 * Prepares a Robolectric test's application to talk to a local BackendServer. startBackend trusts
 * and starts the server; pointAppAt then clears the per-process singletons (preferences, request
 * queue, Segment client), stores the host and a visitor hash, and rebuilds the application's
 * graph. That order is needed because app.reset() builds the REST and Segment clients from
 * whatever host is stored at that moment. logInAnna and storeALoggedInUser put a logged-in user
 * into preferences and the database, while logInAndSync drives the real screens, with nextStarted
 * polling the shadow application for each screen started.
 */
package com.galvenor.fluentu.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.util.AppPreferences;

import backend.BackendServer;

import app.util.TextUtils2;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.mapping.UserMapper;
import com.galvenor.fluentu.net.FluentUAPI;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.net.requestholder.RequestsQueueHolder;
import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.ui.start.StartActivity;
import com.galvenor.fluentu.ui.start.StartTabHostActivity;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.SingletonHolder;
import com.galvenor.fluentu.utils.Utils;
import com.segment.analytics.Analytics;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;

/**
 * Test fixture: the backend stand-in on a free port of this machine, and the app's host setting
 * pointed at it (or at 127.0.0.1 when a test needs no server), with a fresh graph; Segment
 * (started by the application once it may use the network) sends its calls there too.
 */
public final class AppFixture {

    /**
     * Private so the class holds only static helpers and is never instantiated.
     */
    private AppFixture() {
    }

    /** Starts the backend stand-in; the JVM trusts its certificate before any client is built. */
    public static BackendServer startBackend() throws Exception {
        // Runs first so that clientSslContext and every client built afterwards accept the
        // server's certificate.
        BackendServer.trustInThisJvm();
        // HttpsURLConnection (Segment's) keeps the default factory it made first, perhaps before
        // the stand-in's certificate was trusted.
        HttpsURLConnection.setDefaultSSLSocketFactory(BackendServer.clientSslContext().getSocketFactory());
        BackendServer server = new BackendServer();
        // Port 0 asks the system for any free port, so repeated runs never collide on a fixed one.
        server.start(0);
        return server;
    }

    /**
     * Points the app's host setting at the server (null: 127.0.0.1) and rebuilds the graph, so
     * the REST client is built on that host and Segment is started on this application. A
     * visitor hash from an earlier start is stored, so the launcher needs no request to route.
     */
    public static FluentUApplication pointAppAt(BackendServer server) {
        // Robolectric makes this application for the current test, so every step below acts on
        // this test's instance and not an earlier one.
        FluentUApplication app = (FluentUApplication) RuntimeEnvironment.getApplication();
        // The system grants a manifest's INTERNET permission at install; Robolectric doesn't.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // The three resets come before anything reads preferences or starts Segment; the
        // SharedHelper fetched next is therefore bound to this test's application.
        freshPreferences(app);
        freshSegment();
        freshRequestQueue();
        SharedHelper sharedHelper = SharedHelper.Companion.getInstance(app);
        // With a null server the loopback address is stored in place of a server host; either
        // value must be saved before app.reset() reads it.
        sharedHelper.saveHost(server == null ? "127.0.0.1" : server.getHost());
        sharedHelper.setVisitorHash("visitor-1");
        // Rebuilds the application component, so getApplicationComponent() calls after this line
        // see clients built on the host saved above.
        app.reset();
        // Recombee's client (its own host setting) goes to the stand-in's Recombee replacement.
        if (server != null) app.getApplicationComponent().recombeeclient().setBaseUri(server.getHost());
        return app;
    }

    /**
     * Anna logs in at the stand-in through the app's REST client and is stored as the login stores
     * her (tokens, user row, active user, language, locale and primary language).
     */
    public static FUser logInAnna(FluentUApplication app) {
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        FluentUAPI api = app.getApplicationComponent().restClient().getApi();
        // Two-step login: the password goes as its MD5 hex, the server answers with a code, and
        // that code is exchanged for tokens; blockingFirst makes each call synchronous on the test
        // thread and throws if the request fails.
        String code = api.getOrdinaryAuth("anna@example.test", TextUtils2.md5Hex("anna-pass-1"),
                null, null, 0L, null).blockingFirst().getCode();
        AccessToken token = api.getAccessToken("authorization_code", code, "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET", null).blockingFirst();
        sharedHelper.setAccessToken(token.getAccessToken());
        sharedHelper.setRefreshToken(token.getRefreshToken());
        // The user row is built from the user data carried in the token response, with no separate
        // profile request.
        FUser anna = UserMapper.userMapping(null, token.getUserData());
        anna.setPresetStep(-1);
        app.getApplicationComponent().getDaoSession().getFUserDao().insertOrReplace(anna);
        // This id keys every per-user preference below; intValue() narrows the Long, so the id
        // must fit in an int.
        int id = anna.getUserId().intValue();
        // Language and locale both come from the LanguageModel built on the primary language,
        // while the primary language itself is stored as received.
        LanguageModel language = new LanguageModel(token.getUserData().getPrimaryLang());
        sharedHelper.setActiveUserId(id);
        sharedHelper.setUserLanguage(id, language.lang);
        sharedHelper.setUserLocale(id, language.locale);
        sharedHelper.setUserPrimaryLang(id, token.getUserData().getPrimaryLang());
        return anna;
    }

    /** The device is on Wi-Fi (Robolectric's default networks carry no type names). */
    public static void onWifi(Context context) {
        // Mobile is stored as disconnected next to a connected Wi-Fi entry, and the active network
        // is then read back from the manager as the Wi-Fi entry just stored.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", true));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
    }

    /**
     * Builds a NetworkInfo whose detailed and coarse states agree (both CONNECTED or both
     * DISCONNECTED), with subtype 0 and availability true.
     */
    private static NetworkInfo network(int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // Without this field getTypeName() would report no name; code reading it now sees WIFI or
        // MOBILE.
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    /** A logged-in user (Anna, id 7, Spanish, free) stored as the sync stores one; no server. */
    public static FluentUApplication storeALoggedInUser() {
        // Builds a fresh graph on the loopback host, so this user exists only in local storage and
        // no login request is made.
        FluentUApplication app = pointAppAt(null);
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        // Every field is set explicitly so the row needs no sync; the id 7 must match the active
        // user id and the language key set below.
        FUser user = new FUser(7L);
        user.setEmail("anna@example.test");
        user.setPresetStep(-1);
        user.setExpects_payment(0);
        user.setDailygoal(20);
        user.setGamepoints(0);
        user.setLanguageLevel(1);
        user.setRoleCode("student");
        user.setName("Anna");
        user.setCreateDate(1700000000L);
        user.setStreakdays(0);
        user.setPremiumPlan(0);
        user.setPlanAmount(0);
        user.setIsTrial(false);
        user.setEndDate(0L);
        user.setTrialEnd(0L);
        user.setPlanCancelled(0);
        user.setPlanName("free");
        app.getApplicationComponent().getDaoSession().getFUserDao().insertOrReplace(user);
        sharedHelper.setActiveUserId(7);
        sharedHelper.setUserLanguage(7, "spanish");
        return app;
    }

    /**
     * From the launcher as a user goes: the onboarding's log in, the email and password typed on
     * LoginActivity, the first sync in UpdatingActivity; returns the main menu's started intent.
     * The server shares the keys of the sync's encrypted streams with the app, as the real one
     * does. A user the login sends to the setup or the plans (unpaid, setup not done) fails here.
     */
    public static Intent logInAndSync(BackendServer server, String email, String password) throws InterruptedException {
        // Numeric stream names get getAESKey2 and all others getAESKey; a name "123" takes the
        // first branch, "course" the second.
        server.setStreamKey(name -> name.matches("\\d+") ? Utils.getAESKey2(name) : Utils.getAESKey(name));
        // StartActivity is only set up here; the screen it leads to is read from the started
        // intents, not from this controller.
        Robolectric.buildActivity(StartActivity.class).setup();
        // Each later screen is built from the intent its predecessor started, so a step that
        // starts nothing makes nextStarted throw after its wait.
        Activity slides = Robolectric.buildActivity(StartTabHostActivity.class,
                nextStarted(StartTabHostActivity.class)).setup().get();
        slides.findViewById(R.id.buttonDone).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
        login.binding.etLogin.setText(email);
        login.binding.etPassword.setText(password);
        // The login request starts here; nextStarted idles the main looper while waiting, which
        // lets the request's results be delivered.
        login.binding.bDone.performClick();
        ActivityController<UpdatingActivity> updating =
                Robolectric.buildActivity(UpdatingActivity.class, nextStarted(UpdatingActivity.class)).setup();
        // Waiting for MenuActivity covers the whole first sync; a login that sends the user
        // elsewhere never starts it, and nextStarted throws.
        Intent menu = nextStarted(MenuActivity.class);
        // It finished itself; the system destroys it, as Robolectric doesn't.
        updating.pause().stop().destroy();
        return menu;
    }

    /**
     * The next started screen of the given class; fails if none comes.
     */
    public static Intent nextStarted(Class<? extends Activity> screen) throws InterruptedException {
        // Polls up to 1500 times with a 20 ms sleep, about 30 seconds in all, idling the main
        // looper each round so work posted to it can run.
        for (int i = 0; i < 1500; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents for other screens are taken off the queue and dropped, so a screen started
            // before the wanted one cannot be read afterwards.
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) return next;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /**
     * Nothing logged since the last ShadowLog.clear() holds an exception; the HTTP log is passed
     * over, as it may carry an earlier test's calls still retrying against its stopped server.
     */
    public static void assertNoExceptionLogged() {
        // An entry fails the test if it carries a throwable or its message text contains
        // "Exception", even when that word appears only in ordinary text.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            if ("RequestsQueueInterceptor".equals(log.tag)) continue;
            if (log.throwable != null || log.msg.contains("Exception")) throw new AssertionError(log.tag + ": " + log.msg);
        }
    }

    /** logInAndSync, then the main menu it opens. */
    public static MenuActivity logInFromTheLauncher(BackendServer server, String email, String password) throws InterruptedException {
        // The menu is built from the intent logInAndSync returns, so it receives whatever extras
        // that start carried.
        return Robolectric.buildActivity(MenuActivity.class, logInAndSync(server, email, password)).setup().get();
    }

    /**
     * SharedHelper and AppPreferences are one a process, as on a device; Robolectric makes a new
     * application for each test in the same process: both are made again on this test's.
     */
    public static void freshPreferences(Context app) {
        try {
            // The private instance field is overwritten on the Companion object with a helper made
            // through SharedHelper's private constructor, so getInstance returns one bound to this
            // application.
            Field instance = SingletonHolder.class.getDeclaredField("instance");
            instance.setAccessible(true);
            Constructor<SharedHelper> make = SharedHelper.class.getDeclaredConstructor(Context.class);
            make.setAccessible(true);
            instance.set(SharedHelper.Companion, make.newInstance(app));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // AppPreferences keeps its instance in a public static field, which is simply replaced.
        AppPreferences.instance = new AppPreferences(app);
    }

    /**
     * The request queue's holder is one a process too: a sync an earlier test left running (its
     * server stopped) keeps it syncing, and this test's first sync would be skipped as running.
     */
    private static void freshRequestQueue() {
        try {
            Field instance = RequestsQueueHolder.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // The field is static, so null is passed as the target; the earlier holder is dropped
            // along with its running state.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Segment too is one a process, started on an earlier test's application (perhaps while its
     * host had no server): that client is shut down, and app.reset() starts one on this test's.
     */
    private static void freshSegment() {
        try {
            Field singleton = Analytics.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            Analytics earlier = (Analytics) singleton.get(null);
            // The singleton is cleared before the earlier client is shut down, so nothing can
            // reach that client through Analytics afterwards.
            singleton.set(null, null);
            if (earlier != null) earlier.shutdown();
            // Segment records each client's tag in INSTANCES and refuses to build a second client
            // with a tag already there, so the list is emptied before app.reset() builds one.
            Field tags = Analytics.class.getDeclaredField("INSTANCES");
            tags.setAccessible(true);
            ((List<?>) tags.get(null)).clear();
            // A static flag on the application class; with it false, app.reset() starts Segment
            // again.
            Field started = FluentUApplication.class.getDeclaredField("segmentStarted");
            started.setAccessible(true);
            started.set(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

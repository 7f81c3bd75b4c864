/*
 * Reads the private injectorFactories map of the application's DispatchingAndroidInjector by
 * reflection, creates each listed activity class through its no-argument constructor, and injects
 * it. A logged-in user with a language is seeded first, so bindings that read the active user can
 * resolve. Every failure is recorded with its root cause instead of stopping at the first one.
 */
package com.galvenor.fluentu.dagger;

import static org.junit.Assert.assertTrue;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.testing.AppFixture;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dagger.android.DispatchingAndroidInjector;

/**
 * Every activity that ActivityBuilder binds gets its fields from the merged graph: the test takes
 * the injector's map of activity classes and injects a fresh instance of each. A user is logged
 * in, as on every screen past the start (the learn-mode config is built from that user).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ActivityInjectionTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyBoundActivityIsInjected() throws Exception {
        FluentUApplication app = AppFixture.pointAppAt(null);
        FUser user = new FUser(7L);
        user.setEmail("anna@example.test");
        user.setLanguageLevel(2);
        app.getApplicationComponent().getDaoSession().getFUserDao().insertOrReplace(user);
        // The active id 7 matches the primary key of the FUser just inserted, so lookups by active
        // user find that row.
        app.getApplicationComponent().sharedHelper().setActiveUserId(7);
        app.getApplicationComponent().sharedHelper().setUserLanguage(7, "spanish");

        DispatchingAndroidInjector<Object> injector = app.activityDispatchingAndroidInjector;
        // The map is keyed by class name strings, which is why its keys can go straight to
        // Class.forName below.
        Field factories = DispatchingAndroidInjector.class.getDeclaredField("injectorFactories");
        factories.setAccessible(true);
        List<String> failed = new ArrayList<>();
        for (String name : ((Map<String, ?>) factories.get(injector)).keySet()) {
            try {
                // getDeclaredConstructor is called without setAccessible, so an activity whose
                // no-argument constructor can't be reached lands in the failure list like any
                // injection error.
                injector.inject(Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (Throwable t) {
                // Reflective construction wraps errors, so the loop walks down to the innermost
                // cause and the message shows the real reason.
                Throwable cause = t;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(name + ": " + cause);
            }
        }
        // All failures are joined one per line into the assertion message, so one run reports
        // every broken activity at once.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}

/*
 * Inflates every file found under src/main/res/layout in an AppTheme_NoActionBar context and
 * records the root cause of each failure. The test fails only at the end, with the whole list, so
 * one broken layout does not hide the others.
 */
package com.galvenor.fluentu.ui;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every layout of src/main/res, with the project's own custom views, inflates under Robolectric in
 * the screens' theme (activities and fragments alike).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Application app = AppFixture.pointAppAt(null);
        ContextThemeWrapper screen = new ContextThemeWrapper(app, R.style.AppTheme_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(screen);
        // The path is relative to the working directory, so the run must start in the module
        // directory; listFiles gives null when the folder is missing, and sort then throws.
        File[] files = new File("src/main/res/layout").listFiles();
        // Sorted so the failures are listed in name order.
        Arrays.sort(files);
        List<String> failed = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            // The resource id is looked up from the file name; getIdentifier gives 0 when no such
            // layout exists, and the inflate then fails and is recorded.
            int id = app.getResources().getIdentifier(name, "layout", app.getPackageName());
            // A layout with a merge root can only be inflated into a parent with attachToRoot
            // true, so the flag follows the file's text; other layouts are inflated detached, with
            // the FrameLayout only supplying layout params.
            boolean merge = new String(Files.readAllBytes(file.toPath())).contains("<merge");
            try {
                inflater.inflate(id, new FrameLayout(screen), merge);
            } catch (Throwable t) {
                // Inflation wraps a view's exception, so only the innermost cause is reported.
                Throwable cause = t;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(name + ": " + cause);
            }
        }
        assertTrue(files.length + " layouts; failed:\n" + String.join("\n", failed), failed.isEmpty());
    }
}

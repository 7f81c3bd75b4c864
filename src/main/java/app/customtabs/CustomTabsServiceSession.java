/*
 * Wraps a Custom Tabs service interface and its component name, passing both unchanged to
 * CourseRowMapper's constructor.
 */
package app.customtabs;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsServiceSession extends CourseRowMapper {

    public CustomTabsServiceSession(ICustomTabsService iCustomTabsService, ComponentName componentName) {
        super(iCustomTabsService, componentName);
    }
}

/*
 * Stores a user attribute. The key and value pass through a PairFilter; a null result drops the
 * attribute silently. A null value is logged as a warning and dropped. Otherwise the value is
 * passed with 4096 to StringUtils.trimString and saved under the filtered pair's key.
 */
package app.sdk.tasks;

import android.util.Pair;

import app.support.AppLog;
import app.support.StringUtils;

import attributes.UserAttributes;

import filters.FilterHolder;
import filters.PairFilter;

public final class UserAttributeSetter implements Runnable {
    public final String key;
    public final String value;

    public UserAttributeSetter(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        Pair obj = new Pair(key, value);
        PairFilter filter = new PairFilter();
        Object obj2 = filter.filter(obj);
        new FilterHolder();
        Pair pair = (Pair) obj2;
        if (pair != null) {
            // The key saved comes from the filtered pair, not the field, so the filter decides
            // both key and value.
            String str = (String) pair.first;
            Object obj3 = pair.second;
            if (obj3 == null) {
                StringBuilder sb = new StringBuilder("Passed null value to UserAttribute key: ");
                sb.append(str);
                sb.append(".Ignoring this attribute.");
                AppLog.warn(sb.toString());
                return;
            }
            // The cast requires the filter to return a String value, and any other type throws
            // ClassCastException.
            String str2 = (String) obj3;
            String trimmed = StringUtils.trimString(4096, str2);
            UserAttributes.put(str, trimmed);
        }
    }
}

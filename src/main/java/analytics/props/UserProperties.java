/*
 * Immutable set of user attributes copied from a Builder, which toMap turns into a property map
 * for analytics. toMap adds most fields only when they are non-empty. It adds the extra pairs
 * after the fixed keys, so an extra pair with the same key replaces "Plan", "$email" or any other
 * fixed key. "$created" is written after the extras, so a non-empty createdAt wins over an extra
 * pair with that key. Only email and name are set by the Builder constructor; callers assign the
 * other public Builder fields directly before building.
 */
package analytics.props;

import android.text.TextUtils;

import app.util.TextUtils2;

import java.util.HashMap;
import java.util.List;

import androidx.core.util.Pair;

public final class UserProperties {
    public final String accountType;
    public final String createdAt;
    public final String email;
    public final List<Pair<String, String>> extraProperties;
    public final String languageLevel;
    public final String name;
    public final String paying;
    public final String plan;
    public final String primaryLanguage;

    public UserProperties(UserProperties.Builder builder) {
        this.accountType = builder.accountType;
        this.primaryLanguage = builder.primaryLanguage;
        this.plan = builder.plan;
        this.paying = builder.paying;
        this.languageLevel = builder.languageLevel;
        this.createdAt = builder.createdAt;
        this.email = builder.email;
        this.name = builder.name;
        // This may be null, in which case toMap adds no extra properties. The
        // Builder constructor leaves it null.
        this.extraProperties = builder.extraProperties;
    }

    public final HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        // Only primaryLanguage is checked here, so languageLevel is stored under the level key
        // even when it is null or empty. The match below ignores case, so "English" and "english"
        // both add the three English pair keys, each of which ends in a space.
        if (!TextUtils.isEmpty(this.primaryLanguage)) {
            map.put("Primary Language", TextUtils2.capitalize(this.primaryLanguage));
            StringBuilder key = new StringBuilder();
            key.append("User ");
            key.append(TextUtils2.capitalize(this.primaryLanguage));
            key.append(" Level");
            map.put(key.toString(), this.languageLevel);
            if (this.primaryLanguage.equalsIgnoreCase("english")) {
                map.put("User English (EN-ES) ", this.languageLevel);
                map.put("User English (EN-JA) ", this.languageLevel);
                map.put("User English (EN-KO) ", this.languageLevel);
            }
        }

        if (!TextUtils.isEmpty(this.accountType)) {
            map.put("Account Type", this.accountType);
        }

        if (!TextUtils.isEmpty(this.plan)) {
            map.put("Plan", this.plan);
        }

        if (!TextUtils.isEmpty(this.paying)) {
            map.put("Paying", this.paying);
        }

        if (!TextUtils.isEmpty(this.email)) {
            map.put("$email", this.email);
        }

        if (!TextUtils.isEmpty(this.name)) {
            map.put("$name", this.name);
        }

        if (this.extraProperties != null) {
            // A HashMap keeps one value per key, so a later pair with a repeated key overwrites
            // the earlier one.
            for (Pair<String, String> variation : this.extraProperties) {
                map.put(variation.first, variation.second);
            }
        }

        if (!TextUtils.isEmpty(this.createdAt)) {
            map.put("$created", this.createdAt);
        }

        if (!TextUtils.isEmpty(null)) {
            map.put("$created", null);
        }

        return map;
    }

    public static final class Builder {
        public String accountType;
        public String createdAt;
        public String email;
        public List<Pair<String, String>> extraProperties;
        public String languageLevel;
        public String name;
        public String paying;
        public String plan;
        public String primaryLanguage;

        public Builder(String email, String name) {
            this.email = email;
            this.name = name;
        }
    }
}

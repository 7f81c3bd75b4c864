/*
 * Extends the base content item with an initialized flag and a subtitle string; the no-argument
 * constructor only sets initialized to true, while the other two build the base item from a
 * flashcard or content record.
 */
package app.contentlist;

import app.util.AppPreferences;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuFlashcard;

public final class ContentItem extends app.content2.ContentItem {
    public boolean initialized;
    public String subtitle;

    public ContentItem() {
        this.initialized = true;
    }

    public ContentItem(FuFlashcard flashcard) {
        super(flashcard);
        AppPreferences.getInstance().setUserLang(AppPreferences.getInstance().getActiveUserId(), AppPreferences.getInstance().getUserLang());
    }

    public ContentItem(FContent content) {
        super(content);
        AppPreferences.getInstance().setUserLang(AppPreferences.getInstance().getActiveUserId(), AppPreferences.getInstance().getUserLang());
    }

}

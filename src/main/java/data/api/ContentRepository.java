/*
 * Content storage contract: streams the content list, clears it synchronously, and returns an
 * untyped list searched by level, user language and locale.
 */
package data.api;

import io.reactivex.Observable;
import com.galvenor.fluentu.db.dao.FContent;


import java.util.List;

public interface ContentRepository
{
    Observable<List<FContent>> getContents();

    void clearContents();

    List searchContents(int level, String userLang, String userLocale);
}

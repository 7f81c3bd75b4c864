/*
 * Callable that runs either a network fetch or a local lookup, chosen by kind. Kind 0 treats the
 * owner as a FlashcardSync and fetches user flashcards of the given type for the id. Any other
 * kind treats the owner as a FuRatingDao and returns the one rating whose EntityF equals the id
 * and whose Type equals the type string.
 */
package app.sync;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.FuRating;
import com.galvenor.fluentu.db.dao.FuRatingDao;

import app.util.AppPreferences;

import java.util.concurrent.Callable;

public final class UserFlashcardTask implements Callable {
    public final int kind;
    public final Object owner;
    public final long userId;
    public final String type;

    public UserFlashcardTask(Object rep, long id, String type, int kind) {
        this.kind = kind;
        this.owner = rep;
        this.userId = id;
        this.type = type;
    }

    public final Object call() {
        switch(this.kind) {
            case 0:
                FlashcardSync rep = (FlashcardSync)this.owner;
                long id = this.userId;
                return rep.api.service.fetchUserFlashcards(AppPreferences.getInstance().getAccessToken(), "user-flashcards", id, this.type);
            default:
                FuRatingDao dao = (FuRatingDao)this.owner;
                QueryBuilder builder = dao.queryBuilder();
                builder.where(FuRatingDao.Properties.EntityF.eq(this.userId), new WhereCondition[]{FuRatingDao.Properties.Type.eq(this.type)});
                // greenDAO's unique() returns null when no rating matches and throws when more
                // than one does.
                return (FuRating) builder.build().unique();
        }
    }
}

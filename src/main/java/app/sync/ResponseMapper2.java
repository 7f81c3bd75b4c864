/*
 * Stateless Function whose kind selects a small conversion. It turns streak-freeze and error
 * results into Booleans, a favorite flashcard into a request model, a cursor row into a
 * ContentItem, a definition into its pk, or a list into an Observable of its items.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import android.database.Cursor;

import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FuUserFlashcard;
import com.galvenor.fluentu.net.models.BaseResponse;
import com.galvenor.fluentu.net.models.UserFlashcardRequestModel;
import com.galvenor.fluentu.net.models.daily_goal.FreezeStreakResponse;

import java.util.List;

import app.content2.ContentItem;

public final class ResponseMapper2 implements Function {
    public final int kind;

    public  ResponseMapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                FreezeStreakResponse it = (FreezeStreakResponse) obj;
                BaseResponse response = it.data;
                // A missing data field counts as failure instead of throwing.
                return response != null && response.isSuccess();
            case 1:
                FuUserFlashcard card = (FuUserFlashcard) obj;
                UserFlashcardRequestModel model = new UserFlashcardRequestModel();
                model.setId(card.getPk());
                // Each request is flagged 0, typed "favorite", and dated with the card's subscribe
                // date.
                model.setFlag(0);
                model.setDate(card.getDateSubscribe());
                model.setType("favorite");

                return model;
            case 2:
                List<?> items = (List<?>) obj;
                return Observable.fromIterable(items);
            case 3:
                Throwable error = (Throwable) obj;
                // The trace is printed first. The result is true only for a RuntimeException, so
                // checked exceptions and Errors give false.
                error.printStackTrace();
                return error instanceof RuntimeException;
            case 4:
                Cursor cursor =  (Cursor) obj;
                return ContentItem.fromTypedCursor(cursor);
            case 5:
                FDefinition definition = (FDefinition) obj;
                return definition.getPk();
        }
        // Kinds other than 0 to 5 end here and behave like kind 2.
        List<?> list2 = (List<?>) obj;
        return Observable.fromIterable(list2);
    }
}

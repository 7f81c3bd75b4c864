/*
 * Rx mapping function with fifteen numbered cases chosen by kind, each a small conversion for a
 * different stream. The cases build a flashcard upload model, extract ids from content, card,
 * list-item or vocab objects, unwrap a progress response, expand lists into observables, and build
 * progress bar positions. Kind 10, and any kind above 14, returns the input unchanged.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import android.util.SparseArray;

import com.galvenor.fluentu.db.dao.FuUserFlashcard;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.net.models.ProgressResponseModel;
import com.galvenor.fluentu.net.models.UserFlashcardRequestModel;
import com.galvenor.fluentu.utils.game.plan.items.GameItemsBuilder;

import app.content2.ContentItem;
import com.galvenor.fluentu.model.base.ContentListItem;
import app.stats.ProgressBar2;
import app.study.StudyCard;

import java.util.List;

public final class ModelMapper implements Function {
    public final int kind;

    public ModelMapper(int kind) {
        this.kind = kind;
    }

    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                UserFlashcardRequestModel model = new UserFlashcardRequestModel();
                model.setId(((FuUserFlashcard)value).getPk());
                model.setFlag(1);
                model.setDate(((FuUserFlashcard)value).getDateSubscribe());
                String type;
                // A flashcard is sent as "favorite" only when isFavorite is exactly 1; null or any
                // other value sends "now-learning".
                if (((FuUserFlashcard)value).getIsFavorite() != null && ((FuUserFlashcard)value).getIsFavorite() == 1)
                    type = "favorite";
                else
                    type = "now-learning";
                model.setType(type);
                return model;
            case 1:
                return ((ContentItem) value).primaryKey;
            case 2:
                ProgressResponseModel responseModel = (ProgressResponseModel)value;
                // An unsuccessful response becomes an exception, so the surrounding stream ends in
                // onError instead of emitting empty data.
                if (!responseModel.getSuccess()) {
                    throw new RuntimeException("syncProgress failed ProgressResponseModel success false");
                }
                return responseModel.getData();
            case 3:
                // The input is discarded and true is emitted.
                return true;
            case 4:
                // Kinds 4, 13 and 14 behave the same: each turns a List into an Observable of its
                // elements, and an empty list gives an Observable that completes with no items.
                return Observable.fromIterable((List) value);
            case 5:
                return ((StudyCard) value).id;
            case 6:
                SparseArray positions = new SparseArray();
                // The input is stored under key 1 and no other key is set.
                positions.put(1, value);
                return positions;
            case 7:
                // Kind 7 relies on reset() for its position, while kind 8 sets progressX and
                // progressY to 0 itself.
                ProgressBar2 resetPosition = new ProgressBar2(0);
                resetPosition.reset();
                return resetPosition;
            case 8:
                ProgressBar2 zeroPosition = new ProgressBar2(0);
                zeroPosition.progressX = 0.0F;
                zeroPosition.progressY = 0.0F;
                return zeroPosition;
            case 9:
                return ((ContentListItem) value).getItemId();
            case 10:
                return value;
            case 11:
                return GameItemsBuilder.rfrCaptionCount((List) value);
            case 12:
                return ((FuVocab) value).getDefinitionId();
            case 13:
                return Observable.fromIterable((List) value);
            case 14:
                return Observable.fromIterable((List) value);
            default:
                return value;
        }
    }
}

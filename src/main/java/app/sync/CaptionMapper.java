/*
 * Maps a value in one of two ways picked by kind. Kind 0 turns a caption into a Comprehensible
 * joined with its content row. Any other kind turns a description string into a deferred flashcard
 * task, which requires the owner to be a FlashcardSync.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.ui.common.model.Comprehensible;

public final class CaptionMapper implements Function {

    public final int kind;

    public final SyncInteractorBase owner;

    public final long userId;

    public CaptionMapper(SyncInteractorBase owner, long userId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0: {
                FCaption caption = (FCaption) value;
                // The caption's content id is narrowed through intValue and then widened back to
                // long before the DAO load.
                FContent content = owner.daoProvider.get().getFContentDao().load((long) caption.getContent().intValue());
                return new Comprehensible(caption.getPk(), caption, content.getPk(), content.getContentType(), userId);
            }
            default: {
                // This cast throws ClassCastException when the owner passed to the constructor is
                // not a FlashcardSync.
                FlashcardSync flashcardSync = (FlashcardSync) owner;
                String description = (String) value;
                return Observable
                        .defer(new UserFlashcardTask(flashcardSync, userId, description, 0));
            }
        }
    }
}

package mappers;

import app.study.ContentRecord;

import com.galvenor.fluentu.db.dao.FContent;

/**
 * Builds the cached status record of one content row for the content screen
 * (app.content.ContentPresenter: map(content, the user's premium access, not-best-content lock)).
 * Written from that caller, the fields InbetweenContentActivity.showCachedStatus reads, and the
 * flashcard sibling in flashcard.callbacks.FlashcardPresenter.
 */
public final class VocabWordMapper {

    private VocabWordMapper() {
    }

    public static ContentRecord map(FContent content, boolean hasAccess, boolean locked) {
        ContentRecord record = new ContentRecord();
        record.title = content.getTitleEng();
        record.subtitle = content.getSummary();
        record.rank = content.getDifficulty();
        record.count = content.getUniqueWords() != null ? content.getUniqueWords() : 0;
        // Premium-plan content with premium access shows the premium badge.
        record.enabled = content.getPremiumPlan() != null && content.getPremiumPlan() == 1 && hasAccess;
        record.premium = locked;
        // The screen formats the duration from milliseconds.
        record.timestamp = content.getDurationSec() != null ? (long) (content.getDurationSec() * 1000) : 0L;
        record.type = content.getContentType();
        return record;
    }
}

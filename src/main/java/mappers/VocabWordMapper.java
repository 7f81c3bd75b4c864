/*
 * map copies content fields into a new ContentRecord, filling a null word count or duration with 0
 * and turning seconds into milliseconds, so 90 seconds becomes 90000. withLevel copies a VocabWord
 * into a new MediaInfo, reusing the id, item-id and type slots for the definition id, pronounced
 * text and audio. Each call builds a fresh object, so callers may change the result freely.
 */
package mappers;

import app.study.ContentRecord;
import app.study.MediaInfo;

import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.interactors.model.VocabWord;

/**
 * Builds the cached status record of one content row for the content screen
 * (app.content.ContentPresenter: map(content, the user's premium access, not-best-content lock))
 * and the rows of its vocab list (withLevel).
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
        // The premium field receives the locked flag as passed, independent of the plan check
        // above.
        record.premium = locked;
        // The screen formats the duration from milliseconds.
        record.timestamp = content.getDurationSec() != null ? (long) (content.getDurationSec() * 1000) : 0L;
        record.type = content.getContentType();
        return record;
    }

    /**
     * A word row of the content screen's vocab list (ContentListAdapter / ProgressViewHolder) with
     * its learn level (1 to 3, none when null): the word, its reading, extra info and translation;
     * the speaker passes the pronounced text, definition id and audio, a tap opens the lookup.
     */
    public static MediaInfo withLevel(VocabWord word, Integer level) {
        MediaInfo row = new MediaInfo();
        // id and contentId both take the definition id, so the row is keyed by definition rather
        // than by content.
        row.id = word.getDefinitionId();
        row.contentId = word.getDefinitionId();
        row.title = word.getGrammarWord();
        row.subtitle = word.getPinyin();
        row.primaryText = word.getExtraInfo();
        row.secondaryText = word.getTranslation();
        // These slots hold text, not ids: itemId gets the pronounced text and contentType the
        // audio value.
        row.itemId = word.getWordPronounce();
        row.contentType = word.getAudio();
        // With a null level, progressState keeps whatever the new MediaInfo holds.
        if (level != null) {
            row.progressState = level;
        }
        return row;
    }
}

/*
 * Turns a user record into a new personal flashcard set that holds one word. It inserts the set,
 * links the word to it and subscribes the user, then rewrites the set with its word count raised.
 * After that it marks the set for offline use and clears the flashcard state machine's entities.
 * Every DAO comes from the sync object's provider, and the emitted result is always Boolean.TRUE.
 */
package app.sync;

import io.reactivex.functions.Function;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuFlashcardWord;
import com.galvenor.fluentu.db.dao.FuUserFlashcard;

import app.mapping.FlashcardWordFactory;

public final class FlashcardCreator implements Function {
    public final FlashcardSync sync;
    public final String name;
    public final long wordId;

    public FlashcardCreator(long wordId, FlashcardSync sync, String name) {
        this.sync = sync;
        this.name = name;
        this.wordId = wordId;
    }

    @Override
    public final Object apply(Object o) {
        FlashcardSync sync = this.sync;
        String name = this.name;
        long wordId = this.wordId;
        FUser user = (FUser) o;
        Integer languageLevel = user.getLanguageLevel();
        // Publish and subscribe times are whole seconds: integer division drops the milliseconds,
        // e.g. 5999 ms becomes 5.
        long now = System.currentTimeMillis() / 1000L;
        FuFlashcard flashcard = new FuFlashcard();
        Integer zero = 0;
        flashcard.setIsOfficial(zero);
        flashcard.setIsPremium(zero);
        flashcard.setName(name);
        flashcard.setPublishDate(now);
        flashcard.setWordsCount(zero);
        flashcard.setDifficulty(languageLevel);
        flashcard.setSubscribers(1);
        // insert returns the new row key, and the set must carry it before the word link and the
        // user record are built from it.
        flashcard.setPk(sync.daoProvider.get().getFuFlashcardDao().insert(flashcard));
        FuFlashcardWord word = FlashcardWordFactory.create(flashcard.getPk(), wordId, flashcard.getPublishDate());
        sync.daoProvider.get().getFuFlashcardWordDao().insert(word);
        long pk = flashcard.getPk();
        long subscribeDate = flashcard.getPublishDate();
        FuUserFlashcard userFlashcard = new FuUserFlashcard();
        userFlashcard.setDateSubscribe(subscribeDate);
        userFlashcard.setIsFavorite(0);
        userFlashcard.setIsSubscribed(1);
        userFlashcard.setPk(pk);
        sync.daoProvider.get().getFuUserFlashcardDao().insert(userFlashcard);
        // The count was stored as zero and rises to one only after the word link exists;
        // insertOrReplace then rewrites that same row with the new count.
        flashcard.setWordsCount(flashcard.getWordsCount().intValue() + 1);
        sync.daoProvider.get().getFuFlashcardDao().insertOrReplace(flashcard);
        sync.saveFlashcardOffline(flashcard.getPk());
        sync.flashcardStateMachine.clearEntities(sync.daoProvider.get().getDatabase());
        return Boolean.TRUE;
    }
}

/*
 * Maps flashcard decks, their words and user subscription state between server models, database
 * rows and the sync payloads sent back to the server. Incoming mappers build fresh rows from
 * server models. Outgoing mappers build request or AddToFlashcardModel objects that carry a fixed
 * type string, such as "favorite", "now-learning", "add" or "remove", and in some cases a flag.
 * The creation helpers build local rows for a deck the user makes and for a word added to it, with
 * times in Unix seconds.
 */
package com.galvenor.fluentu.db.mapping;

import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuFlashcardWord;
import com.galvenor.fluentu.db.dao.FuOfflineList;
import com.galvenor.fluentu.db.dao.FuUserFlashcard;
import com.galvenor.fluentu.interactors.model.AddToFlashcardModel;
import com.galvenor.fluentu.net.models.FlashCardModel;
import com.galvenor.fluentu.net.models.FlashcardUsageModel;
import com.galvenor.fluentu.net.models.FlashcardWordModel;
import com.galvenor.fluentu.net.models.UserFlashcardRequestModel;

public class FlashcardMapper {

    /**
     * @param flashCardModel from server
     * @return DB model FuFlashcard.
     */
    public static FuFlashcard mapFromApiModel(FlashCardModel flashCardModel) {
        FuFlashcard fuFlashcard = new FuFlashcard();
        fuFlashcard.setPk(flashCardModel.id);
        fuFlashcard.setDifficulty(flashCardModel.difficulty);
        fuFlashcard.setName(flashCardModel.name);
        fuFlashcard.setIsOfficial(flashCardModel.isOfficial);
        fuFlashcard.setIsPremium(flashCardModel.isPremium);
        fuFlashcard.setPublishDate(flashCardModel.publishDate);
        fuFlashcard.setSubscribers(flashCardModel.subscribers);
        // The server's description is stored in the summary column.
        fuFlashcard.setSummary(flashCardModel.description);
        fuFlashcard.setWordsCount(flashCardModel.wordsCount);
        return fuFlashcard;
    }

    /**
     * Convert server FlashcardWordModel, to db model.
     *
     * @param flashcardWordModel from server
     * @return db model FuFlashcardWord.
     */
    public static FuFlashcardWord mapWordFromApiModel(long flashcardId,
                                                      FlashcardWordModel flashcardWordModel) {
        FuFlashcardWord fuFlashcardWord = new FuFlashcardWord();
        fuFlashcardWord.setDefinition(flashcardWordModel.definitionId);
        // The parent deck id is supplied by the caller, not read from the word model.
        fuFlashcardWord.setFlashcard(flashcardId);
        fuFlashcardWord.setDateAdded(flashcardWordModel.dateAdded);
        fuFlashcardWord.setOrdering(flashcardWordModel.order);
        return fuFlashcardWord;
    }

    /**
     * @param userFlashcard with user info (like subscription status)
     * @return converted to server usable model.
     */
    public static UserFlashcardRequestModel mapUserFlashcard(FuUserFlashcard userFlashcard) {
        UserFlashcardRequestModel requestModel = new UserFlashcardRequestModel();
        requestModel.setId(userFlashcard.getPk());
        // The flag is always 1 here. The type is "favorite" only when isFavorite is non-null and
        // exactly 1, so a null or 0 value sends "now-learning".
        requestModel.setFlag(1);
        requestModel.setDate(userFlashcard.getDateSubscribe());
        requestModel.setType(userFlashcard.getIsFavorite() != null
                && userFlashcard.getIsFavorite() == 1 ? "favorite" : "now-learning");
        return requestModel;
    }

    public static UserFlashcardRequestModel mapUserFlashcard(FuUserFlashcard userFlashcard, boolean removeFromFav) {
        UserFlashcardRequestModel requestModel = new UserFlashcardRequestModel();
        requestModel.setId(userFlashcard.getPk());
        // Unlike the overload above, the type is always "favorite" and the flag carries the
        // change: 0 when removing from favorites, 1 otherwise.
        requestModel.setFlag(removeFromFav ? 0 : 1);
        requestModel.setDate(userFlashcard.getDateSubscribe());
        requestModel.setType("favorite");
        return requestModel;
    }

    public static AddToFlashcardModel mapRemoveUserFlashcard(FuOfflineList offlineEntry) {
        // Builds a removal payload from a queued offline entry, reusing its object id and recorded
        // date.
        AddToFlashcardModel model = new AddToFlashcardModel();
        model.id = offlineEntry.getObjectId();
        model.date = offlineEntry.getDate();
        model.type = "remove";
        return model;
    }

    public static FuUserFlashcard mapUserFlashcard(FlashcardUsageModel usageModel) {
        FuUserFlashcard fuUserFlashcard = new FuUserFlashcard();
        fuUserFlashcard.setPk(usageModel.id);
        fuUserFlashcard.setIsFavorite(usageModel.favorite);
        fuUserFlashcard.setIsSubscribed(usageModel.subscribed);
        // The server's last action date is stored as the subscribe date, which mapUserFlashcard
        // later sends back as the request date.
        fuUserFlashcard.setDateSubscribe(usageModel.lastActionDate);
        return fuUserFlashcard;
    }

    public static AddToFlashcardModel mapFlashcardSyncModel(FuFlashcard newFlashcard,
                                                            Long lastFlashcardDate) {
        AddToFlashcardModel newFlashcardModel = new AddToFlashcardModel();
        newFlashcardModel.alias = newFlashcard.getPk();
        // A deck published after lastFlashcardDate is sent with id "new"; otherwise its pk is sent
        // as text. For example, publishDate 200 and lastFlashcardDate 150 give "new", while 150
        // and 150 give the pk, such as "37". The alias always keeps the local pk.
        // lastFlashcardDate is unboxed, so it must not be null.
        newFlashcardModel.id = newFlashcard.getPublishDate() > lastFlashcardDate
                ? "new" : String.valueOf(newFlashcard.getPk());
        newFlashcardModel.name = newFlashcard.getName();
        newFlashcardModel.date = newFlashcard.getPublishDate();
        // Both date and publishDate carry the deck's publish date.
        newFlashcardModel.publishDate = newFlashcard.getPublishDate();
        newFlashcardModel.type = "add";
        return newFlashcardModel;
    }

    /**
     * Creates a new, empty user flashcard with the given name and level.
     */
    public static FuFlashcard createFuFlashcardWithName(String flashcardName, Integer level) {
        // Seconds since the Unix epoch, like the other timestamps in these mappers; the pk is left
        // unset here.
        long now = System.currentTimeMillis() / 1000;
        FuFlashcard newFlashcard = new FuFlashcard();
        newFlashcard.setIsOfficial(0);
        newFlashcard.setIsPremium(0);
        newFlashcard.setName(flashcardName);
        newFlashcard.setPublishDate(now);
        newFlashcard.setWordsCount(0);
        newFlashcard.setDifficulty(level);
        // A new deck starts with no words, one subscriber, and neither official nor premium.
        newFlashcard.setSubscribers(1);
        return newFlashcard;
    }

    public static FuFlashcardWord createFuFlashcardWord(long flashcardId, long wordClicked,
                                                        long dateAdded) {
        FuFlashcardWord newFuFlashcardWord = new FuFlashcardWord();
        newFuFlashcardWord.setFlashcard(flashcardId);
        newFuFlashcardWord.setDefinition(wordClicked);
        newFuFlashcardWord.setDateAdded(dateAdded);
        // Ordering is fixed at 1 for every word added this way, whatever words the deck already
        // holds.
        newFuFlashcardWord.setOrdering(1);
        return newFuFlashcardWord;
    }
}

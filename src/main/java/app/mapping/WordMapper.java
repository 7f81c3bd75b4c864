/*
 * Converts network word models into FWord database rows, either one at a time or as a whole list
 * tied to a list id. mapWordsWithIds runs toWord through RxDispatcher kind 0, which builds each
 * row's key from the list id and the word id, passes each row to ActionDispatcher kind 0, and
 * blocks until the list is complete. selectByKey hands example words to WordMapping.
 */
package app.mapping;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.net.models.WordModel;

import java.util.List;

import app.streak.ActionDispatcher;

public final class WordMapper {
    public static FWord toWord(final WordModel wordModel, final long n, final String type) {
        final FWord fWord = new FWord();
        // A key of 0 or below leaves pk unset on the new row.
        if (n > 0L) {
            fWord.setPk(n);
        }
        fWord.setWordId(type);
        long definition;
        // A null or empty definition id becomes -1; a non-numeric one makes parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(wordModel.getDefinitionId())) {
            definition = -1;
        } else {
            definition = Integer.parseInt(wordModel.getDefinitionId());
        }
        fWord.setDefinition(definition);
        fWord.setPinyin(wordModel.getPinyin());
        fWord.setSimplifyWord(wordModel.getSimplified());
        fWord.setTraditionalWord(wordModel.getTraditional());
        fWord.setType(wordModel.getType());
        fWord.setFeatured(wordModel.getFeatured());
        fWord.setIgnored(wordModel.getIgnored());
        fWord.setRemovedSpace(wordModel.getRemoveSpace());
        fWord.setOrdering(wordModel.getOrdering());
        fWord.setAudio(wordModel.getAudio());
        return fWord;
    }

    public static List<FWord> mapWordsWithIds(final List<WordModel> list, final Long n) {
        // blockingFirst makes the caller wait on its own thread until every word has been mapped
        // and passed to the action.
        return (List) io.reactivex.Observable.fromIterable(list).map(new RxDispatcher(n, 0)).doOnNext(new ActionDispatcher(n, 0)).toList().toObservable().blockingFirst();
    }

    public static List selectByKey(String key, List list) {
        // Maps each example word to a word row tied to the example key, collected the same way and
        // blocking until the list is ready; WordMapping does this step for example words.
        return com.galvenor.fluentu.db.mapping.WordMapping.mappingWordListExample(list, key);
    }
}

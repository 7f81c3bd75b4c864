/*
 * Vocabulary access: getVocabList, keyed by definition id, returns a list directly, while loading,
 * learned-marking and the presence check are observables keyed by content id.
 */
package data.api;

import io.reactivex.Observable;
import com.galvenor.fluentu.ui.common.model.Comprehensible;


import java.util.List;

public interface VocabRepository
{
    List<Comprehensible> getVocabList(long definitionId);

    Observable<Boolean> markVocabLearned(long contentId, long vocabId);

    Observable<List<Comprehensible>> loadVocabSync(long contentId);

    Observable<List<Comprehensible>> loadVocab(long contentId);

    Observable<Boolean> hasVocab();
}

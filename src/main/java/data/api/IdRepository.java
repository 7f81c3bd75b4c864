/*
 * Streams two lists: plain long ids and dialog word states.
 */
package data.api;

import io.reactivex.Observable;
import app.study.DialogWordsState;


import java.util.List;

public interface IdRepository
{
    Observable<List<Long>> getIds();

    Observable<List<DialogWordsState>> getWordLists();
}

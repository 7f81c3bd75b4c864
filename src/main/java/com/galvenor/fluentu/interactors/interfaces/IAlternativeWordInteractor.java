/*
 * Declares RxJava streams that load alternative words from a database file, or sync those words
 * and their relations for one content id.
 */
package com.galvenor.fluentu.interactors.interfaces;

import io.reactivex.Observable;

import java.io.File;

public interface IAlternativeWordInteractor {

    Observable<Boolean> getObservableLoadAlternativeWords(File database);

    Observable<Boolean> getObservableSyncAlternativeWords(long contentId);

    Observable<Boolean> getObservableAlternativeWordsRelations(long contentId);
}

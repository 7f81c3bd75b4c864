/*
 * Streams caption data out of the database through RxJava Observables, with a DaoSession taken
 * from the injected Provider each time a subscription runs. getNotDownloadedRFRCaptions runs a raw
 * query and gathers the first column of each row into one list of ids. getRFRSetDialogues runs
 * another raw query and loads a caption entity for each id. It keeps only captions whose words are
 * downloaded and maps them into DialogueModel objects. No query runs until something subscribes.
 */
package com.galvenor.fluentu.interactors;

import android.database.Cursor;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.interactors.interfaces.IDialogueInteractor;
import com.galvenor.fluentu.ui.common.model.DialogWordsViewModel;
import com.galvenor.fluentu.ui.inbetween_flow.model.DialogueModel;
import com.galvenor.fluentu.utils.queries.RFRSetQueryUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import timber.log.Timber;

public class DialogueInteractor implements IDialogueInteractor {

    private Provider<DaoSession> daoSession;

    public DialogueInteractor(Provider<DaoSession> daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public Observable<List<Long>> getNotDownloadedRFRCaptions() {
        return Observable.create((ObservableOnSubscribe<Long>) emitter -> {

            String query = RFRSetQueryUtil.queryNotDownloadedRfrCaptionsId().toString();

            // The session is fetched inside the emitter, so each subscription gets whatever
            // session the provider supplies at that moment.
            Cursor cursor = daoSession.get().getDatabase().rawQuery(query, new String[]{});

            if (cursor != null) {

                try {
                    while (cursor.moveToNext())
                        emitter.onNext(cursor.getLong(0));
                } finally {
                    // Closing in finally releases the cursor even when a downstream onNext throws
                    // during the loop.
                    cursor.close();
                }
            }
            // Completion is what lets toList emit; with zero rows, toList emits an empty list.
            emitter.onComplete();
        }).toList()
                .toObservable()
                .defaultIfEmpty(new ArrayList<Long>())
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    Timber.e(throwable);
                });
    }

    @Override
    public Observable<List<DialogueModel>> getRFRSetDialogues() {
        return Observable.create((ObservableOnSubscribe<FCaption>) emitter -> {

            String query = RFRSetQueryUtil.queryRfrSetCaptions().toString();

            Cursor cursor = daoSession.get().getDatabase().rawQuery(query, new String[]{});

            if (cursor != null) {

                try {
                    while (cursor.moveToNext()) {
                        Long idCaption = cursor.getLong(0);
                        // A load by primary key can return null, and those entries are dropped by
                        // the first filter below. The word list is then read through getFWordList
                        // while still inside the stream, before toList and the mapping.
                        emitter.onNext(daoSession.get().getFCaptionDao().load(idCaption));
                    }
                } finally {
                    cursor.close();
                }
            }

            emitter.onComplete();
        }).filter(dbCaption -> dbCaption != null)
                .filter(dbCaption -> dbCaption.getAreWordsDownl() == 1)
                .doOnNext(FCaption::getFWordList)
                .toList()
                .toObservable()
                .map(dbCaptions -> {

                    List<DialogueModel> captions = new ArrayList<>();

                    for (FCaption dbCaption : dbCaptions) {

                        DialogueModel model = new DialogueModel();

                        // Null counts count as zero: wordCount 5 with uniqueWords null gives 5 and
                        // 0, so containLearningWords is false.
                        int wordCount = dbCaption.getWordsCount() == null ? 0 : dbCaption.getWordsCount();
                        int uniqueWords = dbCaption.getUniqueWords() == null ? 0 : dbCaption.getUniqueWords();


                        model.setContainLearningWords(wordCount > 0 && uniqueWords > 0);
                        model.setCaption(DialogWordsViewModel.mappingDatabaseToViewModel(dbCaption));
                        // Every model built here gets the same learn status, 2.
                        model.setLearnStatus(2);

                        captions.add(model);
                    }

                    return captions;
                });
    }
}

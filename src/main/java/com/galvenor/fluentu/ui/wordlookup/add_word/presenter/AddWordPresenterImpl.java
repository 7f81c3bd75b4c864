/*
 * Builds the list of places a looked-up definition can be added to, and handles the user's choice.
 * loadData combines four reactive sources into one ordered list of AddWordItem rows, each flagged
 * with whether the definition is already there, and hands that list to the bound view on the main
 * thread. processFlashcardSetSelection then adds the definition id stored by loadData to the
 * chosen target. Every subscription goes into one CompositeDisposable that unbindView disposes, so
 * the needed order is bindView, then loadData, then selections.
 */
package com.galvenor.fluentu.ui.wordlookup.add_word.presenter;

import android.content.Context;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuFlashcardWordDao;
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.ui.wordlookup.add_word.model.AddWordItem;
import com.galvenor.fluentu.ui.wordlookup.add_word.model.FlashcardSetType;
import com.galvenor.fluentu.ui.wordlookup.add_word.view.IAddWordView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class AddWordPresenterImpl implements IAddWordPresenter {
    private IAddWordView view;
    /**
     * Holds all running subscriptions. Once it is disposed, it disposes anything added later, so
     * work started after unbindView is cancelled at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Filled by field injection after construction; these fields are not private so the members
     * injector in this package can assign them.
     */
    @Inject
    public IVocabInteractor vocabInteractor;

    @Inject
    IFlashcardInteractor flashcardInteractor;

    @Inject
    DaoSession daoSession;

    /**
     * Set by loadData and read by every selection branch; it stays 0 if a selection arrives before
     * loadData.
     */
    public long definitionId;

    @Inject
    public AddWordPresenterImpl() {
    }

    @Override
    public void bindView(IAddWordView view) {
        this.view = view;
    }

    @Override
    public void unbindView() {
        // Disposing before clearing the view stops pending results from reaching a null view.
        compositeDisposable.dispose();
        view = null;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void loadData(long id) {
        this.definitionId = id;

        // Needs a bound view; the context is captured only to resolve row labels inside the
        // lambdas.
        Context context = view.provideContext();

        Observable<AddWordItem> vocabObservable = vocabInteractor.checkDefinitionAddedToVocab(id)
                .map(result -> {
                    AddWordItem wordsItem = new AddWordItem(FlashcardSetType.USER_VOCAB, context.getString(R.string.my_vocab));
                    wordsItem.setWordAdded(result);
                    return wordsItem;
                });

        Observable<List<AddWordItem>> flashcardSetsObservable = flashcardInteractor.queryUserFlashcards()
                .flatMap(flashcards -> {
                    // A null or empty set list becomes one empty list, so zip still gets a value
                    // and the three fixed rows still show.
                    if (flashcards != null && !flashcards.isEmpty()) {
                        return Observable.fromIterable(flashcards)
                                .map(item -> {
                                    AddWordItem flashcardItem = new AddWordItem(FlashcardSetType.USER_FLASHCARD, item.getPk(), item.getName());
                                    // Counts the join rows that link this set to the definition;
                                    // the query runs synchronously once per set inside the map.
                                    long count = daoSession.getFuFlashcardWordDao().queryBuilder().where(
                                            FuFlashcardWordDao.Properties.Flashcard.eq(item.getPk()),
                                            FuFlashcardWordDao.Properties.Definition.eq(id)
                                    ).count();
                                    // Any count above zero, for example 1, marks the word as
                                    // already in this set.
                                    flashcardItem.setWordAdded(count > 0);
                                    return flashcardItem;
                                }).toList().toObservable();
                    } else {
                        List<AddWordItem> listEmpty = new ArrayList<>();
                        return Observable.just(listEmpty);
                    }
                });

        Observable<AddWordItem> alreadyKnownObservable = vocabInteractor.checkDefinitionAddedToAlreadyKnown(id)
                .map(result -> {
                    AddWordItem alreadyKnownWordsItem = new AddWordItem(FlashcardSetType.ALREADY_KNOWN, context.getString(R.string.already_known));
                    alreadyKnownWordsItem.setWordAdded(result);
                    return alreadyKnownWordsItem;
                });

        AddWordItem newSetItem = new AddWordItem(FlashcardSetType.NEW_FLASHCARD_SET, context.getString(R.string.new_flashcard_set));

        // zip waits for one value from each source, and because just emits once it produces at
        // most one list. An error from any source skips setFlashcardSets and is only logged.
        Disposable disposable = Observable.zip(Observable.just(newSetItem), vocabObservable, flashcardSetsObservable, alreadyKnownObservable,
                (newItem, addWordItem, flashcardItems, alreadyKnownWords) -> {
                    List<AddWordItem> addWordItems = new ArrayList<>();
                    addWordItems.add(newItem);
                    addWordItems.add(addWordItem);
                    addWordItems.add(alreadyKnownWords);
                    // The order is fixed: new set, my vocab, already known, then the user sets;
                    // with two user sets the list has five rows.
                    addWordItems.addAll(flashcardItems);
                    return addWordItems;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addWordItems -> view.setFlashcardSets(addWordItems), throwable -> {
                    throwable.printStackTrace();
                    Timber.e(throwable);
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void processFlashcardSetSelection(AddWordItem item) {
        switch (item.getType()) {
            // This presenter makes no request for this type.
            case FlashcardSetType.NEW_FLASHCARD_SET:

                break;
            case FlashcardSetType.USER_VOCAB:
                // The second argument is passed as 0L. The view is told only when the interactor
                // reports true; a false result is dropped silently.
                Disposable disposableVocab = vocabInteractor.addDefinitionToVocab(definitionId, 0L)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(isSuccess -> {
                            if (isSuccess) {
                                view.itemSuccessfullyAdded(item);
                            }
                        }, throwable -> {
                            Timber.e(throwable);
                            throwable.printStackTrace();
                        });
                compositeDisposable.add(disposableVocab);
                break;
            case FlashcardSetType.ALREADY_KNOWN:
                // Same pattern as the vocab branch: only a true result reaches
                // itemSuccessfullyAdded.
                Disposable disposableAlreadyKnown = vocabInteractor.addDefinitionToAlreadyKnown(definitionId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(isSuccess -> {
                            if (isSuccess) {
                                view.itemSuccessfullyAdded(item);
                            }
                        }, throwable -> {
                            Timber.e(throwable);
                            throwable.printStackTrace();
                        });
                compositeDisposable.add(disposableAlreadyKnown);
                break;
            case FlashcardSetType.USER_FLASHCARD:
                // item.getId() is the set key that loadData put in the row. The result of the set
                // insert is discarded, and the definition is then also added to my vocab; that
                // vocab result alone decides the view callback. If the set insert fails, the vocab
                // step does not run.
                Disposable disposable = flashcardInteractor.addWordToUserFlashcard(item.getId(), definitionId)
                        .flatMap(buildQuery -> vocabInteractor.addDefinitionToVocab(definitionId, 0L))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(isSuccess -> {
                            if (isSuccess) {
                                view.itemSuccessfullyAdded(item);
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            Timber.e(throwable);
                        });
                compositeDisposable.add(disposable);
                break;
        }
    }
}

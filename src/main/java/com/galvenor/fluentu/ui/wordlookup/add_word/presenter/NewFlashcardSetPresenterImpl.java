/*
 * Presenter behind the new-set dialog. init stores the definition id, and createFlashcardSet then
 * creates the set holding that definition and, once that step emits, adds the same definition to
 * the user's vocab. Both steps run as one chain on the io scheduler and are observed on the main
 * thread. The result is only logged, and the view is never called back. The subscription is kept
 * in a CompositeDisposable that onDestroy disposes.
 */
package com.galvenor.fluentu.ui.wordlookup.add_word.presenter;

import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.ui.wordlookup.add_word.view.NewFlashcardSetView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Creates a new flashcard set named by the user and puts the looked-up word in it (and in the
 * user's vocab, as adding to an existing set does).
 */
public class NewFlashcardSetPresenterImpl implements NewFlashcardSetPresenter {
    private NewFlashcardSetView view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    IFlashcardInteractor flashcardInteractor;

    @Inject
    IVocabInteractor vocabInteractor;

    /**
     * This stays 0 until init runs; createFlashcardSet uses whatever value is stored at the moment
     * it is called.
     */
    private long definitionId;

    @Inject
    public NewFlashcardSetPresenterImpl() {
    }

    @Override
    public void bindView(NewFlashcardSetView view) {
        this.view = view;
    }

    @Override
    public void unbindView() {
        view = null;
    }

    @Override
    public void onDestroy() {
        // Disposing cancels a chain that is still running. A disposed CompositeDisposable also
        // disposes anything added to it later, so createFlashcardSet after this does nothing.
        compositeDisposable.dispose();
    }

    @Override
    public void init(long wordId) {
        this.definitionId = wordId;
    }

    @Override
    public void createFlashcardSet(String name) {
        compositeDisposable.add(flashcardInteractor.createFlashcardSetAndAddDefinition(name, definitionId)
                .flatMap(created -> vocabInteractor.addDefinitionToVocab(definitionId, 0L))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSuccess -> Timber.d("createFlashcardSet %s", isSuccess), throwable -> {
                    throwable.printStackTrace();
                    Timber.e(throwable);
                }));
    }
}

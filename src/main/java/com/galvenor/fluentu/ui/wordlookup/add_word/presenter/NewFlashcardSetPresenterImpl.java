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
 * Creates a new flashcard set under the typed name and puts the word given to init into it.
 */
public class NewFlashcardSetPresenterImpl implements NewFlashcardSetPresenter {
    private NewFlashcardSetView view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    IFlashcardInteractor flashcardInteractor;

    @Inject
    IVocabInteractor vocabInteractor;

    private long wordId;

    @Inject
    public NewFlashcardSetPresenterImpl() {
    }

    @Override
    public void bindView(NewFlashcardSetView view) {
        this.view = view;
    }

    @Override
    public void unbindView() {
        // Work still running when the view goes is dropped.
        compositeDisposable.dispose();
        view = null;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void init(long wordId) {
        this.wordId = wordId;
    }

    @Override
    public void createFlashcardSet(String name) {
        compositeDisposable.add(flashcardInteractor.createFlashcardSetAndAddDefinition(name, wordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSuccess -> Timber.d("flashcard set %s created: %s", name, isSuccess), throwable -> {
                    throwable.printStackTrace();
                    Timber.e(throwable);
                }));
    }
}

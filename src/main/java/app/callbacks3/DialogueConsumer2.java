/*
 * RxJava consumer bound to a ContentPresenter, with two roles chosen by type. Type 0 receives
 * loaded dialogue lines, stores them and starts a single vocabulary lookup for them, replacing any
 * lookup still running. Type 1 is used inside that lookup to store the filtered vocabulary words
 * on the presenter.
 */
package app.callbacks3;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.List;

import app.dispatch.CallbackDispatcher;
import app.sync.ErrorHandler2;
import app.sync.SyncTaskHandler;
import data.api.VocabCacheRepository;

public final class DialogueConsumer2 implements Consumer {
    public final int type;
    public final ContentPresenter presenter;

    public DialogueConsumer2(ContentPresenter contentPresenter, int type) {
        this.type = type;
        this.presenter = contentPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ContentPresenter contentPresenter = this.presenter;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(contentPresenter, "this$0");
                Intrinsics.checkNotNullParameter(list, "dialogues");
                contentPresenter.dialogueLines = list;
                // Disposing the previous subscription stops an older dialogue list's vocabulary
                // result from arriving after a newer one.
                LambdaObserver lambdaObserver = contentPresenter.vocabSubscription;
                if (lambdaObserver != null && !lambdaObserver.isDisposed()) {
                    LambdaObserver lambdaObserver2 = contentPresenter.vocabSubscription;
                    Intrinsics.checkNotNull(lambdaObserver2);
                    DisposableHelper.dispose(lambdaObserver2);
                }
                VocabCacheRepository vocabCacheRepository = contentPresenter.vocabInteractor;
                if (vocabCacheRepository != null) {
                    // Filtering, storing and the flatMap step run on the io scheduler, and results
                    // are delivered on the main thread. Under subscribe(onNext, onError),
                    // ErrorHandler2 gets each value and CallbackDispatcher gets errors.
                    contentPresenter.vocabSubscription = (LambdaObserver) vocabCacheRepository.filterVocab(list).doOnNext(new DialogueConsumer2(contentPresenter, 1)).subscribeOn(Schedulers.io()).flatMap(new SyncTaskHandler(contentPresenter, 9)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandler2(contentPresenter, 7), new CallbackDispatcher(contentPresenter, 5));
                    return;
                } else {
                    // vocabInteractor is an uninitialized late property here. This call always
                    // throws, so the throw below is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("vocabInteractor");
                    throw null;
                }
            default:
                ContentPresenter contentPresenter2 = this.presenter;
                List vocabWords = (List) obj;
                Intrinsics.checkNotNullParameter(contentPresenter2, "this$0");
                Intrinsics.checkNotNullParameter(vocabWords, "vocabWords1");
                contentPresenter2.vocabWords = vocabWords;
                return;
        }
    }
}

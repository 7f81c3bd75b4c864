/*
 * RxJava Function used in flatMap, where kind picks the step. Kind 0 receives the list emitted by
 * loadVocabSync: an empty list marks the vocab learned for the presenter's definitionEntity and
 * content id. A non-empty list maps, filters and collects the items into an Observable, then zips
 * the original list with that result. Any other kind fetches captions for the given ids through
 * captionSync.
 */
package definitions;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import app.sync.ItemMapper;
import app.dispatch.CallbackDispatcher;
import app.mapping.SwitchedFunctionAdapter;
import app.sync.MultiActionHandler;
import app.sync.StepFunction;
import app.callbacks.SwitchAdapter;
import app.sync.SwitchingCallback;

import java.util.List;

public final class DefinitionLoader implements Function {
    public final int kind;
    public final WordLookupPresenter presenter;

    public DefinitionLoader(WordLookupPresenter targetPresenter, int flowType) {
        this.kind = flowType;
        this.presenter = targetPresenter;
    }

    @Override public Object apply(Object input) {
        switch(this.kind)
        {
        case 0:
            WordLookupPresenter presenter=this.presenter;
            List learnedDefinitionIds=(List) input;

            // This branch reads presenter.definitionEntity and presenter.view, so both must be set
            // when the upstream emits.
            if(learnedDefinitionIds.isEmpty()) {

                return presenter.wordRepository.markVocabLearned(presenter.definitionEntity.getPk(),
                        presenter
                        .view.getContentId()).flatMap(new SwitchingCallback(presenter,3)).flatMap(new CallbackDispatcher(
                                presenter, 9));
            } else {


                Observable captionObservable
                        = Observable.fromIterable(learnedDefinitionIds).map(new com.google
                        .cloud.speech.v1.stub.c_2(9)).filter(new ItemMapper(5)).doOnNext(new MultiActionHandler(presenter, 11)
                ).map(new SwitchedFunctionAdapter(8)).toList().toObservable().flatMap(new StepFunction(presenter,
                        6));
                // Observable.just emits the list once, so the zip pairs it with the first item of
                // the caption observable.
                return Observable.just(learnedDefinitionIds).zipWith(captionObservable, new SwitchAdapter(7));
            }


        default:
            WordLookupPresenter  loaderPresenter = this.presenter;
            List captionIds = (List) input;

            return loaderPresenter.captionSync.fetchCaptionsByIds(captionIds);
        }
    }
}

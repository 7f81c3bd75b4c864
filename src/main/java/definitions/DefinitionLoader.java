package definitions;

import app.callbacks.ItemMapper;
import app.dispatch.CallbackDispatcher;
import app.mapping.SwitchedFunctionAdapter;
import app.sync.MultiActionHandler;
import app.sync.StepFunction;
import app.sync.SwitchAdapter;
import app.sync.SwitchingCallback;

import java.util.List;

/**
 * Function applied in an Rx chain. With kind 0 it marks vocabulary or loads caption data, and with
 * any other kind it fetches captions by id.
 */
public final class DefinitionLoader implements mw.j_2 {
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

            // An empty list of learned ids means the word is not learned yet, so it is marked
            // learned for this content.
            if(learnedDefinitionIds.isEmpty()) {

                return presenter.wordRepository.markVocabLearned(presenter.definitionEntity.getPk(),
                        presenter
                        .view.getContentId()).t(new SwitchingCallback(presenter,3)).t(new CallbackDispatcher(
                                presenter, 9));
            } else {


                fw.o_2 captionObservable
                        = fw.o_2.y(learnedDefinitionIds).B(new com.google
                        .cloud.speech.v1.stub.c_2(9)).s(new ItemMapper(5)).p(new MultiActionHandler(presenter, 11)
                ).B(new SwitchedFunctionAdapter(8)).Q().o().t(new StepFunction(presenter,
                        6));
                // Pairs the original id list with the caption results through SwitchAdapter(7).
                return fw.o_2.A(learnedDefinitionIds).X(captionObservable, new SwitchAdapter(7));
            }


        // Any kind other than 0 treats the input as caption ids and fetches them.
        default:
            WordLookupPresenter  loaderPresenter = this.presenter;
            List captionIds = (List) input;

            return loaderPresenter.captionSync.fetchCaptionsByIds(captionIds);
        }
    }
}

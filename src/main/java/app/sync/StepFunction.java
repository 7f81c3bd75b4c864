/*
 * Acts as one stream mapping step, and kind picks both its body and the types expected for the
 * owner and the input. Most branches fetch or look up data for an id or a list through a service
 * held by the owner. The others turn a list into JSON, check a password, or build plan items from
 * definitions. An owner or input of another type than its branch expects fails the cast.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import android.text.TextUtils;

import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModePresenterImpl;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatItem;
import com.galvenor.fluentu.ui.common.model.Comprehensible;

import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.ui.signup_flow.signup.SignPasswordActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;
import com.google.gson.Gson;

import app.streak.ContentPresenter;

import definitions.WordLookupPresenter;

import java.util.List;

import org.joda.time.DateTime;

import app.inbetween.MyVocabPresenterImpl;

public final class StepFunction implements Function {
    public final int kind;
    /**
     * Typed as Object because each branch casts it to its own class, e.g. kind 0 to
     * ProgressManager and kind 1 to Gson.
     */
    public final Object owner;

    public StepFunction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0:
                {
                    ProgressManager manager = (ProgressManager) this.owner;
                    Long id = (Long) o;
                    // The remote API is taken from its provider on every apply rather than held,
                    // and the progress is requested for this id.
                    return manager.remoteApi.get().getLatestProgress(id);
                }
            case 1:
                // Kind 1 uses the owner itself as the Gson instance and returns the list as a JSON
                // string.
                return ((Gson) this.owner).toJson((List) o);
            case 2:
                {
                    ContentPresenter presenter = (ContentPresenter) this.owner;
                    DateTime time = (DateTime) o;
                    return presenter.progressRepo.getPointsForDate(time);
                }
            case 3:
                {
                    MyVocabPresenterImpl presenter = (MyVocabPresenterImpl) this.owner;
                    List list = (List) o;
                    // Pairs the learn states from the presenter with a single emission of the input
                    // list, merging them with MultiFunctionAdapter(4).
                    return Observable.zip(presenter.groupVocabCounts(list), Observable.just(list), new MultiFunctionAdapter(4));
                }
            case 4:
                {
                    CheatModePresenterImpl presenter = (CheatModePresenterImpl) this.owner;
                    Long id = (Long) o;
                    FDefinition definition = presenter.daoSession.get().getFDefinitionDao().load(id);
                    // A missing definition still yields a CheatItem built with null, because an
                    // RxJava map may not return null; the stream therefore keeps one item per id.
                    return definition != null ? new CheatItem(definition) : new CheatItem(null);
                }
            case 5:
                {
                    SignPasswordActivity activity = (SignPasswordActivity) this.owner;
                    String password = (String) o;
                    // The presenter marks each password rule on the view and answers whether all
                    // of them hold.
                    return activity.getPresenter().checkPassword(password);
                }
            case 6:
                {
                    WordLookupPresenter presenter = (WordLookupPresenter) this.owner;
                    List list = (List) o;
                    return presenter.captionSync.fetchCaptionsByIds(list);
                }
            case 7:
                {
                    // Pairs a not-understood definition with its comprehensible captions as a
                    // plan event.
                    DefinitionStateBuilder builder = (DefinitionStateBuilder) this.owner;
                    FDefinition definition = (FDefinition) o;
                    // The two zipped sources pair once. The lambda ignores its first argument and
                    // uses the captured definition, which is the same object.
                    return Observable.just(definition).zipWith(builder.icCaptionsInteractor.getComprehensibles(definition.getPk()),
                            (FDefinition definition1, List<Comprehensible> comprehensibles) -> builder.addObveNiaOtherWordsItem(definition, false, comprehensibles));
                }
            default:
                // Every kind outside 0 to 7 maps the definition through FakeDefinitionBuilder.
                return ((FakeDefinitionBuilder) this.owner).mapContentDefinition((FDefinition) o);
        }
    }
}

package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import android.text.TextUtils;

import com.galvenor.fluentu.ui.learn.cheat_mode.CheatModePresenterImpl;
import cheatmode.DefinitionHolder;

import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.ui.signup_flow.signup.SignPasswordActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;
import com.google.gson.Gson;

import app.streak.ContentPresenter;

import definitions.WordLookupPresenter;

import java.util.List;

import org.joda.time.DateTime;

import password.SignPasswordPresenter;
import password.SignPasswordView;

import rxutils.CombineFunction;

import app.inbetween.MyVocabPresenterImpl;

public final class StepFunction implements Function {
    public final int kind;
    public final Object owner;

    public StepFunction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) {
        // The owner's type must match the kind, since each branch casts it; a mismatch throws
        // ClassCastException.
        switch (kind) {
            case 0:
                {
                    ProgressManager manager = (ProgressManager) this.owner;
                    Long id = (Long) o;
                    return manager.remoteApi.get().getProgressForCaption(id);
                }
            case 1:
                return ((Gson) this.owner).j((List) o);
            case 2:
                {
                    ContentPresenter presenter = (ContentPresenter) this.owner;
                    DateTime time = (DateTime) o;
                    return presenter.settings.getMostRecentProgress(time);
                }
            case 3:
                {
                    MyVocabPresenterImpl presenter = (MyVocabPresenterImpl) this.owner;
                    List list = (List) o;
                    // Pairs the master list from the presenter with a single emission of the input
                    // list, merging them with CombineFunction(4).
                    return Observable.zip(presenter.loadMasterList(list), Observable.just(list), new CombineFunction(4));
                }
            case 4:
                {
                    CheatModePresenterImpl presenter = (CheatModePresenterImpl) this.owner;
                    Long id = (Long) o;
                    FDefinition definition = presenter.daoSession.get().getFDefinitionDao().load(id);
                    // A missing row still yields a holder, with a null definition, so the stream
                    // is not broken by a null value.
                    return definition != null ? new DefinitionHolder(definition) : new DefinitionHolder(null);
                }
            case 5:
                {
                    SignPasswordActivity activity = (SignPasswordActivity) this.owner;
                    String password = (String) o;
                    SignPasswordActivity.Companion companion = SignPasswordActivity.Companion;
                    SignPasswordPresenter presenter = (SignPasswordPresenter) activity.getPresenter();
                    SignPasswordView view = presenter.view;
                    boolean valid = false;
                    // The view updates only run while a view is attached; the result is computed
                    // the same either way.
                    if (view != null) {
                        view.setFormatValid(SignPasswordPresenter.isValidFormat(password));
                        SignPasswordView currentView = presenter.view;
                        boolean longEnough;
                        if (!TextUtils.isEmpty(password)) {
                            // Six characters is the minimum length, counted in UTF-16 units; for
                            // example "abc12" fails and "abc123" passes.
                            longEnough = password.length() >= 6;
                        } else {
                            longEnough = false;
                        }
                        currentView.setLengthValid(longEnough);
                    }
                    // Both the format and the length must hold; an empty or null password is never
                    // valid.
                    if (SignPasswordPresenter.isValidFormat(password) && !TextUtils.isEmpty(password)) {
                        if (password.length() >= 6) {
                            valid = true;
                        }
                    }
                    return valid;
                }
            case 6:
                {
                    WordLookupPresenter presenter = (WordLookupPresenter) this.owner;
                    List list = (List) o;
                    return presenter.captionSync.syncCaptions(list);
                }
            case 7:
                // Kinds 8 and above build fake definitions; 7 builds the definition state.
                return DefinitionStateBuilder.buildState((DefinitionStateBuilder) this.owner, (FDefinition) o);
            default:
                return FakeDefinitionBuilder.buildFakeDefinitions((FakeDefinitionBuilder) this.owner, (FDefinition) o);
        }
    }
}

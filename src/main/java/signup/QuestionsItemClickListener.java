/*
 * Handles a tap on a signup question answer. It reads the tapped option and records its 1-based
 * position in the stored signup parameters, under the field for the current question type, then
 * saves them. The presenter then receives the question type, the id string from a per-type
 * resource array and the option's value. A missing adapter or presenter raises Kotlin's
 * uninitialized-property error.
 */
package signup;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

import com.galvenor.fluentu.net.models.request.SignDataModel;
import com.galvenor.fluentu.ui.signup_flow.questions.QuestionsActivity;

import answers.AnswerOption;
import app.util.AppPreferences;


public final class QuestionsItemClickListener implements AdapterView.OnItemClickListener {
    public final QuestionsActivity activity;


    public QuestionsItemClickListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        QuestionsActivity activity = this.activity;
        int index = pos;
        QuestionsActivity.Companion companion = QuestionsActivity.Companion;
        Intrinsics.checkNotNullParameter(
                activity, "this$0");
        QuestionsAdapter listAdapter = activity.listAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
        }
        // pos indexes both the adapter items and the resource array, so both must list the answers
        // in the same order.
        AnswerOption answer = listAdapter.items.get(index);
        String answerValueKey;

        answerValueKey = answer != null ? answer.value : null;


        // Starts from the saved parameters so answers to earlier questions are kept; a fresh model
        // is used only when none are stored.
        SignDataModel signParams = AppPreferences.getInstance().getSignParams();
        if (signParams == null) {
            signParams = new SignDataModel();
        }

        String answerKey;
        int questionType = activity.questionType;

        // Type 4 sets causeLearn, type 2 sets age, and any other type sets sources; the stored
        // value is pos + 1, so the first option (pos 0) is saved as 1.
        if (questionType == 4) {
            answerKey = activity.getResources().getStringArray(2130903044)[index];
            Intrinsics.checkNotNullExpressionValue(answerKey, "resources.getStringArray…earning_cause_uuids)[pos]");
            signParams.causeLearn = index + 1;
        } else if (questionType == 2) {
            answerKey = activity.getResources().getStringArray(2130903042)[index];
            Intrinsics.checkNotNullExpressionValue(answerKey, "resources.getStringArray…y.answers_age_uuids)[pos]");
            signParams.age = index + 1;
        } else {
            answerKey = activity.getResources().getStringArray(2130903046)[index];
            Intrinsics.checkNotNullExpressionValue(answerKey, "resources.getStringArray…swers_sources_uuids)[pos]");
            signParams.sources = index + 1;
        }

        AppPreferences.getInstance().setSignParams(signParams);

        QuestionsPresenter presenter = activity.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        int selectedQuestionType = activity.questionType;
        // A null option value fails here with a NullPointerException after the parameters are
        // already saved but before the presenter is called.
        Intrinsics.checkNotNull(answerValueKey);
        presenter.onAnswerSelected(selectedQuestionType, answerKey, answerValueKey);
    }
}

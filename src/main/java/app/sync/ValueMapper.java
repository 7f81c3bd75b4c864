/*
 * A single RxJava `Function` whose behavior is chosen by `kind`. Kind 0 builds a map from caption
 * id to fluency level, using a nested instance of kind 1 to compute each level. Other kinds cast
 * values through, pick one field, or turn a list or cursor into an observable. A few produce
 * derived values such as a constant false, an email-present flag or a learned-caption count. Kinds
 * above 12 all reach the default branch.
 */
package app.sync;

import io.reactivex.functions.Function;
import android.database.Cursor;
import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.db.dao.FuComprehensible;
import com.galvenor.fluentu.db.dao.FuContentStatus;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailActivity;
import com.galvenor.fluentu.utils.game.plan.items.GameItemsBuilder;

import java.util.List;

import com.galvenor.fluentu.utils.rxbus.events.CaptionsSyncEvent;
import cursors.CursorIterable;
import app.study.DialogWordsState;
import app.study.StudyCard;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class ValueMapper implements Function {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override // functions.Function
    public final Object apply(Object obj) {
        int level;
        switch (this.kind) {
            case 0:
                // Null fluency entries are dropped before mapping. Keys are caption ids widened to
                // `long`, and if two entries share a caption id, the later one replaces the
                // earlier value in the map.
                return Observable.fromIterable((List) obj).filter(fluency -> fluency != null)
                        .toMap(fluency -> (long) ((FuFluency) fluency).getCaptionId().intValue(), new ValueMapper(1)).toObservable();
            case 1:
                FuFluency fuFluency = (FuFluency) obj;
                Integer alreadyKnown = fuFluency.getAlreadyKnown();
                // Level 3 is the starting value and stays when the entry is marked already known.
                // Otherwise level 1 means no correct quizzes in either direction. Level 2 means
                // both correct-quiz counts are non-positive or the due time in epoch seconds has
                // passed. For example, with counts 2 and 0 and a future due time the level stays
                // 3, but once the due time passes it becomes 2.
                level = 3;
                if (alreadyKnown == null || fuFluency.getAlreadyKnown().intValue() != 1) {
                    if (fuFluency.getL1CorrQuiz().intValue() == 0 && fuFluency.getL2CorrQuiz().intValue() == 0) {
                        level = 1;
                    } else if ((fuFluency.getL1CorrQuiz().intValue() <= 0 && fuFluency.getL2CorrQuiz().intValue() <= 0) || fuFluency.getDue() <= System.currentTimeMillis() / 1000) {
                        level = 2;
                    }
                }
                return level;
            case 2:
                return (CaptionsSyncEvent) obj;
            case 3:
                FCaption caption = (FCaption) obj;
                // A null caption yields an empty view model instead of failing.
                return caption == null ? new CaptionWordsViewModel() : CaptionWordsViewModel.mappingDatabaseToViewModel(caption);
            case 4:
                return (StudyCard) obj;
            case 5:
                return ((FuContentStatus) obj).getPk();
            case 6:
                return Observable.fromIterable((List) obj);
            case 7:
                DialogWordsState dialogWords = (DialogWordsState) obj;
                Intrinsics.checkNotNullParameter(dialogWords, "obj");
                return dialogWords.getDialogId();
            case 8:
                // Returns false whatever the input is.
                return Boolean.FALSE;
            case 9:
                Cursor cursor = (Cursor) obj;
                // Rows are emitted through `CursorIterable` as the observable is consumed.
                return Observable.fromIterable(new CursorIterable(cursor));
            case 10:
                String email = (String) obj;
                SignEmailActivity.Companion companion = SignEmailActivity.Companion;
                // `TextUtils.isEmpty` treats null as empty, so both null and "" give false.
                return Boolean.valueOf(!TextUtils.isEmpty(email));
            case 11:
                return GameItemsBuilder.learnedCaptionCount((List) obj);
            case 12:
                return ((FWord) obj).getDefinition();
            default:
                // Every kind not listed above, including negative values, reads the caption from a
                // comprehensible record.
                return ((FuComprehensible) obj).getCaption();
        }
    }
}

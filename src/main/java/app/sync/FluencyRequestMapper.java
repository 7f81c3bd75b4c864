/*
 * Builds the fluency request model for the server from one stored FuFluency record, sending every
 * count as a string. It also computes an understood flag. That flag first comes from known-word
 * state: the record's own alreadyKnown flag for caption items, or a FuVocab lookup for definition
 * items. If the item is not known, the quiz counts of the directions selected by includeL1 and
 * includeL2 decide it. The record type and id sent depend on whether a non-zero definition id is
 * present.
 */
package app.sync;

import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuVocabDao;
import com.galvenor.fluentu.net.models.FluencyModelRequestModel;
import org.greenrobot.greendao.query.QueryBuilder;

import io.reactivex.functions.Function;

import java.util.List;

public final class FluencyRequestMapper implements Function {
    public final FluencySync repository;
    public final boolean includeL1;
    public final boolean includeL2;

    public FluencyRequestMapper(FluencySync fluencySync, boolean includeL1, boolean includeL2) {
        this.repository = fluencySync;
        this.includeL1 = includeL1;
        this.includeL2 = includeL2;
    }

    @Override
    public final Object apply(Object obj) {
        boolean understood;
        SyncInteractorBase syncInteractorBase = this.repository;
        boolean includeL1 = this.includeL1;
        boolean includeL2 = this.includeL2;
        FuFluency fuFluency = (FuFluency) obj;
        // An item counts as known if the caption or its vocabulary word is marked as already known
        if (fuFluency.getCaptionId() == null || fuFluency.getCaptionId().intValue() <= 0) {
            if (fuFluency.getDefinitionId() == null || fuFluency.getDefinitionId().intValue() <= 0) {
                understood = false;
            } else {
                long definitionId = (long) fuFluency.getDefinitionId().intValue();
                // Looks for vocab rows with this definition id that are marked already known; any
                // match makes the item understood.
                QueryBuilder queryBuilder = syncInteractorBase.database.get().getFuVocabDao().queryBuilder();
                queryBuilder.where(FuVocabDao.Properties.DefinitionId.eq(definitionId), FuVocabDao.Properties.IsAlreadyKnow.eq(1));
                List knownWords = queryBuilder.list();
                if (knownWords == null || knownWords.isEmpty()) {
                    understood = false;
                } else {
                    understood = true;
                }
            }
        } else if (fuFluency.getAlreadyKnown() == null || fuFluency.getAlreadyKnown().intValue() <= 0) {
            understood = false;
        } else {
            understood = true;
        }
        boolean understoodByAnswers = true;
        if (!understood) {
            boolean noCorrectAnswers = false;
            // For an item not yet known, noCorrectAnswers is set when a selected direction has
            // zero correct answers; with both selected, either one at zero is enough. When it is
            // set, understood stays false. The count getters are unboxed here, so a null count
            // throws NullPointerException.
            if (includeL1 && !includeL2) {
                noCorrectAnswers = fuFluency.getL1CorrQuiz().intValue() == 0;
            } else if (!includeL1 && includeL2) {
                noCorrectAnswers = fuFluency.getL2CorrQuiz().intValue() == 0;
            } else if (includeL1 && includeL2 && (fuFluency.getL1CorrQuiz().intValue() == 0 || fuFluency.getL2CorrQuiz().intValue() == 0)) {
                noCorrectAnswers = true;
            }
            if (!noCorrectAnswers) {
                // Three or more incorrect answers in a direction mark that direction as failed.
                boolean l1Failed = fuFluency.getL1InCorrQuiz().intValue() >= 3;
                boolean l2Failed = fuFluency.getL2InCorrQuiz().intValue() >= 3;
                // understoodByAnswers stays true only when L1 is included and failed and, if L2 is
                // also included, L2 failed too. With only L1, three incorrect answers give true
                // and two give false. With only L2, or neither direction, the result is always
                // false because !includeL1 holds.
                if (!includeL1 || (!includeL2 ? !l1Failed : !l1Failed || !l2Failed)) {
                    understoodByAnswers = false;
                }
                understood = understoodByAnswers;
            }
        }
        FluencyModelRequestModel fluencyModelRequestModel = new FluencyModelRequestModel();
        // A non-zero definition id is sent as the id with type "word" (see the type line below).
        // Otherwise the caption id is sent with type "caption".
        fluencyModelRequestModel.setId(String.valueOf((fuFluency.getDefinitionId() == null || fuFluency.getDefinitionId().intValue() == 0) ? fuFluency.getCaptionId() : fuFluency.getDefinitionId()));
        // A null interval, iteration or ef is sent as "0", and a null due falls back to
        // lastAnswer. The quiz counts and lastAnswer go through String.valueOf with no default.
        fluencyModelRequestModel.setInterval(fuFluency.getInterval() != null ? String.valueOf(fuFluency.getInterval()) : "0");
        fluencyModelRequestModel.setIteration(fuFluency.getIteration() != null ? String.valueOf(fuFluency.getIteration()) : "0");
        fluencyModelRequestModel.setL1CorrectQuiz(String.valueOf(fuFluency.getL1CorrQuiz()));
        fluencyModelRequestModel.setL2CorrectQuiz(String.valueOf(fuFluency.getL2CorrQuiz()));
        fluencyModelRequestModel.setL1InCorrect(String.valueOf(fuFluency.getL1InCorrQuiz()));
        fluencyModelRequestModel.setL2InCorrect(String.valueOf(fuFluency.getL2InCorrQuiz()));
        fluencyModelRequestModel.setDue(String.valueOf(fuFluency.getDue() != null ? fuFluency.getDue() : fuFluency.getLastAnswer()));
        fluencyModelRequestModel.setEf(fuFluency.getEf() != null ? String.valueOf(fuFluency.getEf()) : "0");
        fluencyModelRequestModel.setLastAnswer(String.valueOf(fuFluency.getLastAnswer()));
        fluencyModelRequestModel.setType((fuFluency.getDefinitionId() == null || fuFluency.getDefinitionId().intValue() == 0) ? "caption" : "word");
        fluencyModelRequestModel.setUnderstood(understood ? "1" : "0");
        return fluencyModelRequestModel;
    }
}

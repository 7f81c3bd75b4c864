/*
 * Stateless Function whose kind selects one of several small conversions for Rx chains. These
 * cover a response's success flag, fallbacks for errors, flattening lists into an Observable or a
 * map, and reading a definition's pk. The input type must match the kind.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.interactors.model.ActionResult;
import com.galvenor.fluentu.net.models.BaseResponse;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;

import java.util.HashMap;
import java.util.List;

import app.stats.ProgressBar2;

public final class ProgressResultMapper implements Function {
    public final int kind;

    public  ProgressResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                BaseResponse it = (BaseResponse) obj;
                return it.isSuccess();
            case 1:
                // The error is discarded and reported as a successful ActionResult, so the chain
                // continues as if the action had worked.
                Throwable it2 = (Throwable) obj;
                ActionResult result = new ActionResult();
                result.success = true;
                return result;
            case 2:
                List<?> vocabLists = (List<?>) obj;
                // A later vocab with the same definition id overwrites an earlier one: [[a(1)],
                // [b(1), c(2)]] leaves b for 1 and c for 2. The unchecked cast fails during
                // iteration if an element is not a List of FuVocab.
                HashMap<Long, FuVocab> vocabByDefinition = new HashMap<>();
                for (List<FuVocab> list : (List<List<FuVocab>>) vocabLists) {
                    for (FuVocab vocab : list) {
                        vocabByDefinition.put(vocab.getDefinitionId(), vocab);
                    }
                }
                return Observable.just(vocabByDefinition);
            case 3:
                Throwable it5 = (Throwable) obj;
                // Any error becomes a ProgressBar2 built with 0 and then reset.
                ProgressBar2 progressStatus = new ProgressBar2(0);
                progressStatus.reset();
                return progressStatus;
            case 4:
                List<?> items = (List<?>) obj;
                return Observable.fromIterable(items);
            case 5:
                FDefinition it6 = (FDefinition) obj;
                // DefinitionStateBuilder's (FDefinition definition) -> definition.getPk() lambda
                return it6.getPk();
            case 6:
                FDefinition it7 = (FDefinition) obj;
                return it7.getPk();
            default:
                FDefinition it8 = (FDefinition) obj;
                return it8.getPk();
        }
    }
}

/*
 * Upload mapping step: FluencyMapper converts each FuFluency row with an understood flag computed
 * here. That flag comes from the already-known check, which may query the vocabulary table through
 * the syncer's dao provider. Failing that, it comes from quiz counters for the enabled forms.
 */
package app.sync;

import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.db.dao.FuVocabDao;
import com.galvenor.fluentu.db.mapping.FluencyMapper;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Maps a pending fluency row to its upload model, marked understood as the fluency sync decides:
 * already known, or (pinyin on) 3 or more wrong answers on L1, and on L2 too when characters are
 * on, unless the row has no correct answer yet on the forms in use.
 */
public final class FluencyPredicate implements Function {
    public final FluencySyncer syncer;
    public final boolean usePinyin;
    public final boolean useCharacters;

    public FluencyPredicate(FluencySyncer syncer, boolean usePinyin, boolean useCharacters) {
        this.syncer = syncer;
        this.usePinyin = usePinyin;
        this.useCharacters = useCharacters;
    }

    @Override
    public final Object apply(Object obj) {
        FuFluency fluency = (FuFluency) obj;
        return FluencyMapper.fluencyMapping(fluency, isUnderstood(fluency));
    }

    private boolean isUnderstood(FuFluency fluency) {
        if (isAlreadyKnown(fluency)) {
            return true;
        }
        // isNew holds when an enabled form has no correct quiz yet. Pinyin alone checks L1,
        // characters alone L2, both check either, and neither leaves it false.
        boolean isNew;
        if (usePinyin && !useCharacters) {
            isNew = fluency.getL1CorrQuiz() == 0;
        } else if (!usePinyin && useCharacters) {
            isNew = fluency.getL2CorrQuiz() == 0;
        } else {
            isNew = usePinyin && (fluency.getL1CorrQuiz() == 0 || fluency.getL2CorrQuiz() == 0);
        }
        // With pinyin off the result is false here, even when only characters are enabled.
        if (isNew || !usePinyin) {
            return false;
        }
        boolean l1Incorrect = fluency.getL1InCorrQuiz() >= 3;
        // Both forms on, L1 wrong 4 and L2 wrong 2 gives false, while 4 and 3 gives true; with
        // pinyin alone, L2 counts are ignored.
        return useCharacters ? l1Incorrect && fluency.getL2InCorrQuiz() >= 3 : l1Incorrect;
    }

    private boolean isAlreadyKnown(FuFluency fluency) {
        // Caption rows carry their own flag; word rows look the definition up in the vocabulary.
        if (fluency.getCaptionId() != null && fluency.getCaptionId() > 0) {
            // A null or zero flag counts as not known.
            return fluency.getAlreadyKnown() != null && fluency.getAlreadyKnown() > 0;
        }
        if (fluency.getDefinitionId() != null && fluency.getDefinitionId() > 0) {
            // Runs one query per row and needs at least one vocab row for that definition with
            // IsAlreadyKnow equal to 1.
            List<FuVocab> known = syncer.daoProvider.get().getFuVocabDao().queryBuilder()
                    .where(FuVocabDao.Properties.DefinitionId.eq(fluency.getDefinitionId()),
                            FuVocabDao.Properties.IsAlreadyKnow.eq(1)).list();
            return known != null && !known.isEmpty();
        }
        // Rows with neither id set are never treated as already known.
        return false;
    }
}

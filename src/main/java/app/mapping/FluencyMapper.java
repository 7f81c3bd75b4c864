/*
 * Maps a FluencyModelResponse onto a FuFluency. If a row in fuFluencyList has the same word or
 * caption id, that stored object is changed and returned; otherwise a new object is filled. The
 * entity type "word" selects the definition id, and any other type, null included, is treated as a
 * caption. Each numeric field arrives as a string: an empty or null one becomes 0, and a
 * non-numeric one throws NumberFormatException.
 */
package app.mapping;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.net.models.FluencyModelResponse;

import java.util.List;

public final class FluencyMapper {

    public static FuFluency fromResponse(FluencyModelResponse fluencyModelResponse, List<FuFluency> fuFluencyList) {
        FuFluency fuFluency = new FuFluency();
        // An empty or null id becomes 0, so it can match stored rows whose id is 0.
        int id = TextUtils.isEmpty(fluencyModelResponse.getId()) ? 0 : Integer.parseInt(fluencyModelResponse.getId());
        // Reuse the last stored fluency with the same word or caption id
        for (FuFluency fluency : fuFluencyList) {
            if ("word".equals(fluencyModelResponse.getEntityType())) {
                if (fluency.getDefinitionId().equals(id)) {
                    fuFluency = fluency;
                }
            } else {
                if (fluency.getCaptionId().equals(id)) {
                    fuFluency = fluency;
                }
            }
        }
        // The other id is cleared to 0, so each row carries just one of the two keys; for example,
        // type "word" with id "15" gives definitionId 15 and captionId 0.
        if ("word".equals(fluencyModelResponse.getEntityType())) {
            fuFluency.setDefinitionId(id);
            fuFluency.setCaptionId(0);
        } else {
            fuFluency.setCaptionId(id);
            fuFluency.setDefinitionId(0);
        }
        fuFluency.setInterval(!TextUtils.isEmpty(fluencyModelResponse.getInterval()) ? Integer.parseInt(fluencyModelResponse.getInterval()) : 0);
        fuFluency.setL1CorrQuiz(!TextUtils.isEmpty(fluencyModelResponse.getL1CorrectQuiz()) ? Integer.parseInt(fluencyModelResponse.getL1CorrectQuiz()) : 0);
        fuFluency.setL2CorrQuiz(!TextUtils.isEmpty(fluencyModelResponse.getL2CorrectQuiz()) ? Integer.parseInt(fluencyModelResponse.getL2CorrectQuiz()) : 0);
        fuFluency.setL1InCorrQuiz(!TextUtils.isEmpty(fluencyModelResponse.getL1InCorrect()) ? Integer.parseInt(fluencyModelResponse.getL1InCorrect()) : 0);
        fuFluency.setL2InCorrQuiz(!TextUtils.isEmpty(fluencyModelResponse.getL2InCorrect()) ? Integer.parseInt(fluencyModelResponse.getL2InCorrect()) : 0);
        // due and lastAnswer are parsed as long and ef as float, so "2.5" becomes 2.5f.
        fuFluency.setDue(!TextUtils.isEmpty(fluencyModelResponse.getDue()) ? Long.parseLong(fluencyModelResponse.getDue()) : 0);
        fuFluency.setEf(!TextUtils.isEmpty(fluencyModelResponse.getEf()) ? Float.parseFloat(fluencyModelResponse.getEf()) : 0);
        fuFluency.setLastAnswer(!TextUtils.isEmpty(fluencyModelResponse.getLastAnswer()) ? Long.parseLong(fluencyModelResponse.getLastAnswer()) : 0);
        return fuFluency;
    }
}

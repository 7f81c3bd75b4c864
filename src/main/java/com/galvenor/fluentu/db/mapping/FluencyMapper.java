/*
 * Maps fluency records between server responses, local FuFluency rows and request models. A record
 * belongs either to a word, held in definitionId, or to a caption, held in captionId, and the
 * other id is set to 0. The server marks the two with entity type "word" or any other value.
 * Incoming numeric fields arrive as strings: null or empty becomes 0, and other non-numeric text
 * throws NumberFormatException. Several overloads modify and return rows taken from the caller's
 * list instead of copying them.
 */
package com.galvenor.fluentu.db.mapping;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.net.models.FluencyCaptionRequestModel;
import com.galvenor.fluentu.net.models.FluencyModelRequestModel;
import com.galvenor.fluentu.net.models.FluencyModelResponse;

import io.reactivex.Observable;

import java.util.List;

public class FluencyMapper {

    public static FuFluency fluencyMapping(FluencyModelResponse fromModel, FuFluency toModel) {

        // getEntityType() is called directly, so a null entity type throws NullPointerException
        // here, while the list-based overload treats null as a caption.
        if (fromModel.getEntityType().equals("word")) {
            toModel.setDefinitionId(!TextUtils.isEmpty(fromModel.getId())
                    ? Integer.parseInt(fromModel.getId())
                    : 0);
            toModel.setCaptionId(0);
        } else {
            toModel.setCaptionId(!TextUtils.isEmpty(fromModel.getId())
                    ? Integer.parseInt(fromModel.getId())
                    : 0);
            toModel.setDefinitionId(0);
        }

        // Every counter follows the same rule, so "3" gives 3 and "" or null gives 0. Due and last
        // answer parse as long, and ef parses as float.
        toModel.setInterval(!TextUtils.isEmpty(fromModel.getInterval())
                ? Integer.parseInt(fromModel.getInterval())
                : 0);
        toModel.setL1CorrQuiz(!TextUtils.isEmpty(fromModel.getL1CorrectQuiz())
                ? Integer.parseInt(fromModel.getL1CorrectQuiz())
                : 0);
        toModel.setL2CorrQuiz(!TextUtils.isEmpty(fromModel.getL2CorrectQuiz())
                ? Integer.parseInt(fromModel.getL2CorrectQuiz())
                : 0);
        toModel.setL1InCorrQuiz(!TextUtils.isEmpty(fromModel.getL1InCorrect())
                ? Integer.parseInt(fromModel.getL1InCorrect())
                : 0);
        toModel.setL2InCorrQuiz(!TextUtils.isEmpty(fromModel.getL2InCorrect())
                ? Integer.parseInt(fromModel.getL2InCorrect())
                : 0);
        toModel.setDue(!TextUtils.isEmpty(fromModel.getDue())
                ? Long.parseLong(fromModel.getDue())
                : 0);
        toModel.setEf(!TextUtils.isEmpty(fromModel.getEf())
                ? Float.parseFloat(fromModel.getEf())
                : 0);
        toModel.setLastAnswer(!TextUtils.isEmpty(fromModel.getLastAnswer())
                ? Long.parseLong(fromModel.getLastAnswer())
                : 0);


        return toModel;
    }

    public static FuFluency fluencyMapping(FluencyModelResponse fromModel, List<FuFluency> lastFluency) {

        // A new row is used only when no entry in lastFluency matches.
        FuFluency fuFluency = new FuFluency();
        int id = 0;
        if (!TextUtils.isEmpty(fromModel.getId())) {
            id = Integer.parseInt(fromModel.getId());
        }
        // The scan covers the whole list without breaking, so when several rows match the id the
        // last one wins. The matched row is then modified in place and returned, not copied.
        for (FuFluency item : lastFluency) {
            if ("word".equals(fromModel.getEntityType())) {
                // Word records match on definitionId and caption records on captionId. Id 0, from
                // a missing server id, can match a row whose field is 0.
                if (item.getDefinitionId().equals(id)) {
                    fuFluency = item;
                }
            } else {
                if (item.getCaptionId().equals(id)) {
                    fuFluency = item;
                }
            }
        }

        if ("word".equals(fromModel.getEntityType())) {
            fuFluency.setDefinitionId(id);
            fuFluency.setCaptionId(0);
        } else {
            fuFluency.setCaptionId(id);
            fuFluency.setDefinitionId(0);
        }

        fuFluency.setInterval(!TextUtils.isEmpty(fromModel.getInterval())
                ? Integer.parseInt(fromModel.getInterval())
                : 0);
        fuFluency.setL1CorrQuiz(!TextUtils.isEmpty(fromModel.getL1CorrectQuiz())
                ? Integer.parseInt(fromModel.getL1CorrectQuiz())
                : 0);
        fuFluency.setL2CorrQuiz(!TextUtils.isEmpty(fromModel.getL2CorrectQuiz())
                ? Integer.parseInt(fromModel.getL2CorrectQuiz())
                : 0);
        fuFluency.setL1InCorrQuiz(!TextUtils.isEmpty(fromModel.getL1InCorrect())
                ? Integer.parseInt(fromModel.getL1InCorrect())
                : 0);
        fuFluency.setL2InCorrQuiz(!TextUtils.isEmpty(fromModel.getL2InCorrect())
                ? Integer.parseInt(fromModel.getL2InCorrect())
                : 0);
        fuFluency.setDue(!TextUtils.isEmpty(fromModel.getDue())
                ? Long.parseLong(fromModel.getDue())
                : 0);
        fuFluency.setEf(!TextUtils.isEmpty(fromModel.getEf())
                ? Float.parseFloat(fromModel.getEf())
                : 0);
        fuFluency.setLastAnswer(!TextUtils.isEmpty(fromModel.getLastAnswer())
                ? Long.parseLong(fromModel.getLastAnswer())
                : 0);

        return fuFluency;
    }

    public static FuFluency fluencyMapping(FluencyModelResponse fromModel,
                                           List<FuFluency> lastFluency,
                                           boolean isAlreadyKnown) {
        // Matching and field copying are the same as above; then the known flag is stored as 1 or
        // 0 on the returned row.
        FuFluency fuFluency = fluencyMapping(fromModel, lastFluency);

        fuFluency.setAlreadyKnown(isAlreadyKnown ? 1 : 0);
        return fuFluency;
    }

    public static FuFluency fluencyMapping(List<FuFluency> lastFluency, boolean knowWord) {
        FuFluency fuFluency = new FuFluency();
        // Reuses and modifies the first cached row when there is one. Otherwise it returns a new
        // row with captionId 0 and no other ids set. Only the known flag is written in both cases.
        if (lastFluency != null && !lastFluency.isEmpty()) {
            fuFluency = lastFluency.get(0);
        }
        if (lastFluency == null || lastFluency.isEmpty()) {
            fuFluency.setCaptionId(0);
        }

        fuFluency.setAlreadyKnown(knowWord ? 1 : 0);
        return fuFluency;
    }

    public static FuFluency createDefaultAlreadyKnownCaptionFluency(String captionID) {
        FuFluency fuFluency = new FuFluency();
        // captionID must be a numeric string; null or other text makes Integer.valueOf throw
        // NumberFormatException.
        fuFluency.setCaptionId(Integer.valueOf(captionID));
        fuFluency.setAlreadyKnown(1);
        fuFluency.setInterval(1);
        fuFluency.setIteration(1);
        fuFluency.setEf((float) 2.5);
        return fuFluency;
    }

    public static FluencyModelRequestModel fluencyMapping(FuFluency fuFluency, boolean isUnderstood) {
        FluencyModelRequestModel fluency = new FluencyModelRequestModel();

        // A non-null, non-zero definitionId marks a word; otherwise the caption id is sent and the
        // type becomes "caption". For example, definitionId 0 and captionId 42 give id "42" and
        // type "caption".
        fluency.setId(String.valueOf((fuFluency.getDefinitionId() != null) && (fuFluency.getDefinitionId() != 0) ?
                fuFluency.getDefinitionId() : fuFluency.getCaptionId()));
        // A null interval, iteration or ef is sent as "0".
        fluency.setInterval(String.valueOf(fuFluency.getInterval() != null ? fuFluency.getInterval() : "0"));
        fluency.setIteration(String.valueOf(fuFluency.getIteration() != null ? fuFluency.getIteration() : "0"));
        fluency.setL1CorrectQuiz(String.valueOf(fuFluency.getL1CorrQuiz()));
        fluency.setL2CorrectQuiz(String.valueOf(fuFluency.getL2CorrQuiz()));
        fluency.setL1InCorrect(String.valueOf(fuFluency.getL1InCorrQuiz()));
        fluency.setL2InCorrect(String.valueOf(fuFluency.getL2InCorrQuiz()));
        // A null due falls back to the last-answer time.
        fluency.setDue(String.valueOf(fuFluency.getDue() != null ? fuFluency.getDue() : fuFluency.getLastAnswer()));
        fluency.setEf(String.valueOf(fuFluency.getEf() != null ? fuFluency.getEf() : "0"));
        fluency.setLastAnswer(String.valueOf(fuFluency.getLastAnswer()));
        fluency.setType(((fuFluency.getDefinitionId() != null) && (fuFluency.getDefinitionId() != 0))
                ? "word" : "caption");
        fluency.setUnderstood(isUnderstood ? "1" : "0");

        return fluency;
    }

    public static FluencyCaptionRequestModel fluencyCaptionMapping(FuFluency fuFluency) {
        FluencyCaptionRequestModel fluencyCaptionModel = new FluencyCaptionRequestModel();
        fluencyCaptionModel.setId(fuFluency.getCaptionId());
        Long lastAnswer = fuFluency.getLastAnswer();
        // A missing last-answer time is sent as 0.
        fluencyCaptionModel.setLastUpdated(lastAnswer != null ? lastAnswer : 0);
        return fluencyCaptionModel;
    }

    public static List<FuFluency> fluencyMapping(List<FluencyModelResponse> fromModel) {
        // Each response is mapped into a fresh row with the first overload, keeping order. An
        // empty list gives an empty list, and blockingSingle runs on the calling thread.
        return Observable.fromIterable(fromModel)
                .map((model) -> fluencyMapping(model, new FuFluency()))
                .toList()
                .toObservable().blockingSingle();
    }
}

/*
 * Copies caption data from two network model types onto FCaption rows, either filling a fresh
 * FCaption or updating one that is passed in. Id strings become the long pk, with -1 when the id
 * is empty. The list overload pairs each detail model with the stored caption that has the same pk
 * before copying, so existing rows are updated in place.
 */
package com.galvenor.fluentu.db.mapping;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.net.models.CaptionDetailModel;
import com.galvenor.fluentu.net.models.CaptionModel;

import io.reactivex.Observable;

import java.util.List;

public class CaptionMapper {

    /**
     * The list overload uses this method. It sets no content id, so a matched caption keeps its
     * own. A null id also gives pk -1 here, whereas the overloads below call getId().length() and
     * so need a non-null id.
     */
    private static FCaption captionMapping(CaptionDetailModel captionModel, FCaption caption) {
        caption.setPk(!TextUtils.isEmpty(captionModel.getId())
                ? Long.valueOf(captionModel.getId())
                : -1);
        caption.setEngText(captionModel.getCaptionEnglish());
        caption.setStartTime(captionModel.getStartTime());
        caption.setStopTime(captionModel.getStopTime());
        caption.setWordsCount(captionModel.getWordsCount());
        caption.setUniqueWords(captionModel.getUniqueWords());
        caption.setAudio(captionModel.getAudio());
        return caption;
    }

    /**
     * Counts and times are copied as they are, so a word count of zero stays 0 here, unlike the
     * contentId-only detail overload below.
     */
    public static FCaption captionMapping(CaptionDetailModel captionModel, FCaption caption, int contentId) {
        caption.setPk(captionModel.getId().length() > 0 ? Long.parseLong(captionModel.getId()) : -1);
        caption.setEngText(captionModel.getCaptionEnglish());
        caption.setStartTime(captionModel.getStartTime());
        caption.setStopTime(captionModel.getStopTime());
        caption.setContent(contentId);//contentPk
        caption.setAudio(captionModel.getAudio());
        caption.setUniqueWords(captionModel.getUniqueWords());
        caption.setWordsCount(captionModel.getWordsCount());
        return caption;
    }

    public static FCaption captionMapping(CaptionModel captionModel, FCaption caption, int contentId) {
        caption.setPk(captionModel.getId().length() > 0 ? Long.parseLong(captionModel.getId()) : -1);
        caption.setEngText(captionModel.getCaptionEnglish());
        // Existing times on caption are kept; only null times are defaulted to 0, since CaptionModel
        // carries no timing.
        if (caption.getStartTime() == null) {
            caption.setStartTime(0f);
        }
        if (caption.getStopTime() == null) {
            caption.setStopTime(0f);
        }
        caption.setContent(contentId);//contentPk
        caption.setHash(captionModel.getGlued());
        caption.setAudio(captionModel.getAudio());
        // The word count arrives as text. For example, "12" becomes 12, an empty string becomes
        // -1, and other non-numeric text throws NumberFormatException.
        caption.setWordsCount(captionModel.getWordsCount().length() > 0 ? Integer.parseInt(captionModel.getWordsCount()) : -1);
        return caption;
    }

    public static FCaption captionMapping(CaptionModel captionModel, int contentId) {
        FCaption caption = new FCaption();
        caption.setAreWordsDownl(0);
        caption.setStartTime(0f);
        caption.setStopTime(0f);
        return captionMapping(captionModel, caption, contentId);
    }

    public static FCaption captionMapping(CaptionDetailModel captionModel, int contentId) {
        FCaption caption = new FCaption();
        caption.setAreWordsDownl(0);
        caption.setPk(captionModel.getId().length() > 0 ? Long.parseLong(captionModel.getId()) : -1);
        caption.setEngText(captionModel.getCaptionEnglish());
        // The model's times are primitives, so they are copied as they are.
        caption.setStartTime(captionModel.getStartTime());
        caption.setStopTime(captionModel.getStopTime());
        caption.setContent(contentId);//contentPk
        caption.setUniqueWords(captionModel.getUniqueWords());
        caption.setAudio(captionModel.getAudio());
        // A count of 0 is stored as -1, so a zero count and a missing one look the same. For
        // example, 5 stays 5.
        caption.setWordsCount(captionModel.getWordsCount() > 0 ? captionModel.getWordsCount() : -1);
        return caption;
    }

    /**
     * Maps each detail model onto the caption with the same pk, or onto a new caption if none matches.
     */
    public static List<FCaption> captionMapping(List<CaptionDetailModel> fromModel, List<FCaption> toModel) {
        // The whole target list is scanned for each model, so the cost grows with the product of
        // both sizes. blockingSingle(new FCaption()) supplies a new caption when no pk matches,
        // and it throws IllegalArgumentException when two captions share the pk. Results keep the
        // order of fromModel.
        return Observable.fromIterable(fromModel)
                .map(model -> captionMapping(model, Observable.fromIterable(toModel)
                        .filter(caption -> caption.getPk().equals(Long.valueOf(model.getId())))
                        .blockingSingle(new FCaption()))).toList().toObservable().blockingSingle();
    }
}

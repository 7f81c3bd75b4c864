package com.galvenor.fluentu.db.mapping;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.net.models.CaptionDetailModel;
import com.galvenor.fluentu.net.models.CaptionModel;

import io.reactivex.Observable;

import java.util.List;

public class CaptionMapper {

    /**
     * An empty id maps to pk -1; a non-numeric id throws NumberFormatException.
     */
    private static FCaption captionMapping(CaptionDetailModel captionModel, FCaption c) {
        c.setPk(!TextUtils.isEmpty(captionModel.getId())
                ? Long.valueOf(captionModel.getId())
                : -1);
        c.setEngText(captionModel.getCaptionEnglish());
        c.setStartTime(captionModel.getStartTime());
        c.setStopTime(captionModel.getStopTime());
        c.setWordsCount(captionModel.getWordsCount());
        c.setUniqueWords(captionModel.getUniqueWords());
        c.setAudio(captionModel.getAudio());
        return c;
    }

    public static FCaption captionMapping(CaptionDetailModel captionModel, FCaption c, int contentId) {
        // getId() must be non-null; an empty id gives pk -1.
        c.setPk(captionModel.getId().length() > 0 ? Long.parseLong(captionModel.getId()) : -1);
        c.setEngText(captionModel.getCaptionEnglish());
        c.setStartTime(captionModel.getStartTime());
        c.setStopTime(captionModel.getStopTime());
        c.setContent(contentId);//contentPk
        c.setAudio(captionModel.getAudio());
        c.setUniqueWords(captionModel.getUniqueWords());
        c.setWordsCount(captionModel.getWordsCount());
        return c;
    }

    public static FCaption captionMapping(CaptionModel captionModel, FCaption c, int contentId) {
        c.setPk(captionModel.getId().length() > 0 ? Long.parseLong(captionModel.getId()) : -1);
        c.setEngText(captionModel.getCaptionEnglish());
        // Existing times on c are kept; only null times are defaulted to 0, since CaptionModel
        // carries no timing.
        if (c.getStartTime() == null) {
            c.setStartTime(0f);
        }
        if (c.getStopTime() == null) {
            c.setStopTime(0f);
        }
        c.setContent(contentId);//contentPk
        c.setHash(captionModel.getGlued());
        c.setAudio(captionModel.getAudio());
        // An empty word count is stored as -1; a non-numeric one throws.
        c.setWordsCount(captionModel.getWordsCount().length() > 0 ? Integer.parseInt(captionModel.getWordsCount()) : -1);
        return c;
    }

    public static FCaption captionMapping(CaptionModel captionModel, int contentId) {
        FCaption c = new FCaption();
        c.setAreWordsDownl(0);
        c.setStartTime(0f);
        c.setStopTime(0f);
        return captionMapping(captionModel, c, contentId);
    }

    public static FCaption captionMapping(CaptionDetailModel captionModel, int contentId) {
        FCaption c = new FCaption();
        c.setAreWordsDownl(0);
        c.setPk(captionModel.getId().length() > 0 ? Long.parseLong(captionModel.getId()) : -1);
        c.setEngText(captionModel.getCaptionEnglish());
        // The model's times are primitives, so they are copied as they are.
        c.setStartTime(captionModel.getStartTime());
        c.setStopTime(captionModel.getStopTime());
        c.setContent(contentId);//contentPk
        c.setUniqueWords(captionModel.getUniqueWords());
        c.setAudio(captionModel.getAudio());
        // Any count of 0 or less is stored as -1.
        c.setWordsCount(captionModel.getWordsCount() > 0 ? captionModel.getWordsCount() : -1);
        return c;
    }

    /**
     * Maps each detail model onto the caption with the same pk, or onto a new caption if none matches.
     */
    public static List<FCaption> captionMapping(List<CaptionDetailModel> fromModel, List<FCaption> toModel) {
        // Blocks the calling thread. blockingSingle throws if two captions share a pk, and a null
        // pk on an existing caption throws NullPointerException.
        return Observable.fromIterable(fromModel)
                .map(model -> captionMapping(model, Observable.fromIterable(toModel)
                        .filter(caption -> caption.getPk().equals(Long.valueOf(model.getId())))
                        .blockingSingle(new FCaption()))).toList().toObservable().blockingSingle();
    }
}

/*
 * Fills an FCaption from a CaptionDetailModel in two ways. fromModel builds a new row, marks its
 * words as not downloaded and stores a word count of zero or less as -1. updateFromModel
 * overwrites an existing row in place, leaves its words-downloaded flag alone and copies the word
 * count unchanged.
 */
package app.mapping;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.net.models.CaptionDetailModel;

public final class CaptionMapper {

    public static FCaption fromModel(int dailyWordsUpdateAppId, CaptionDetailModel model) {
        FCaption fCaption = new FCaption();
        fCaption.setAreWordsDownl(0);
        // An empty id becomes -1 and "123" becomes 123; a non-empty id that is not a number throws
        // NumberFormatException.
        fCaption.setPk(model.getId().length() > 0 ? Long.parseLong(model.getId()) : -1);
        fCaption.setEngText(model.getCaptionEnglish());
        // The model's start and stop times are plain floats (0 when missing), so they are copied as given.
        fCaption.setStartTime(model.getStartTime());
        fCaption.setStopTime(model.getStopTime());
        fCaption.setContent(dailyWordsUpdateAppId);
        fCaption.setUniqueWords(model.getUniqueWords());
        fCaption.setAudio(model.getAudio());
        // A count of 0 is stored as -1 here, while 7 stays 7.
        fCaption.setWordsCount(model.getWordsCount() > 0 ? model.getWordsCount() : -1);
        return fCaption;
    }

    public static void updateFromModel(CaptionDetailModel model, FCaption fCaption, int content) {
        fCaption.setPk(model.getId().length() > 0 ? Long.parseLong(model.getId()) : -1);
        fCaption.setEngText(model.getCaptionEnglish());
        fCaption.setStartTime(model.getStartTime());
        fCaption.setStopTime(model.getStopTime());
        fCaption.setContent(content);
        fCaption.setAudio(model.getAudio());
        fCaption.setUniqueWords(model.getUniqueWords());
        // Unlike fromModel, a count of 0 is stored as 0 here.
        fCaption.setWordsCount(model.getWordsCount());
    }
}

/*
 * Builds PlaylistContentModel rows from content and flashcard records, one overload per record
 * type. Each overload derives the premium badge, progress and learn status from the record and
 * copies hideLearnWatch into the lock flag.
 */
package com.galvenor.fluentu.ui.inbetween_flow.mapper;

import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.ui.inbetween_flow.model.PlaylistContentModel;

public class PlaylistContentMapper {

    public static PlaylistContentModel mapDbModel(FContent content, boolean freeVersion, boolean hideLearnWatch){
        PlaylistContentModel model = new PlaylistContentModel();
        model.setId(content.getPk());

        model.setPremiumVisible(content.getPremiumPlan() == 1 && freeVersion ? true : false);
        model.setTitle(content.getTitleEng());
        // Only the exact value "video" maps to "Video"; any other type, including different
        // casing, becomes "Audio".
        model.setContentType(content.getContentType().equals("video") ? "Video" : "Audio");
        model.setDifficulty(content.getDifficulty());
        model.setWordsCount(content.getFeaturedWords());

        model.setDuration(content.getDurationHMC());

        // A caption download is needed whenever areCaptDownl is anything other than 1.
        model.setNeedLoadCaption(content.getAreCaptDownl() != 1);

        // Items without featured words start complete: 0 words gives progress 100 and status 3,
        // and any other count gives 0 and status 1.
        model.setProgress(content.getFeaturedWords() == 0 ? 100 : 0);
        int status = content.getFeaturedWords() == 0 ? 3 : 1;
        model.setLearnStatus(status);

        model.setLockLearnWatch(hideLearnWatch);

        return model;
    }

    public static PlaylistContentModel mapDbModel(FuFlashcard content, boolean freeVersion, boolean hideLearnWatch){
        PlaylistContentModel model = new PlaylistContentModel();
        model.setId(content.getPk());

        model.setPremiumVisible(content.getIsPremium() == 1 && freeVersion ? true : false);
        model.setTitle(content.getName());
        model.setContentType("Flashcard");
        model.setDifficulty(content.getDifficulty());
        model.setWordsCount(content.getWordsCount());
        // Flashcards have no running time, so an empty duration is stored.
        model.setDuration("");
        // Same rule as for content, keyed on the flashcard's word count.
        model.setProgress(content.getWordsCount() == 0 ? 100 : 0);
        int status = content.getWordsCount() == 0 ? 3 : 1;
        model.setLearnStatus(status);
        model.setLockLearnWatch(hideLearnWatch);
        return model;
    }
}

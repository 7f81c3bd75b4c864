/*
 * Turns database rows and vocabulary records into view models for the in-between screens. Content
 * items and flashcards become InbetweenDataModel, a user's own vocabulary set is built from plain
 * values, and each VocabWord becomes a VocabModel. Each method is static and fills a fresh model,
 * so calls share no state. freeVersion only feeds the premium decisions, and hideLearnWatch is
 * copied unchanged into the lock flag.
 */
package com.galvenor.fluentu.ui.inbetween_flow.mapper;

import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.ui.inbetween_flow.model.InbetweenDataModel;
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel;

public class InbetweenDataMapper {

    public static InbetweenDataModel mapFromContentModel(FContent content, boolean freeVersion, boolean hideLearnWatch){
        InbetweenDataModel model = new InbetweenDataModel();
        model.setId(content.getPk());              //ID
        model.setTitle(content.getTitleEng());          //Title
        model.setContentType(content.getContentType());                //ContentType
        // Featured only when the count is non-null and above zero, so null or 0 both give false.
        model.setFeatured(content.getFeaturedWords() != null && content.getFeaturedWords() > 0 ? true : false);              //Featured?
        model.setWordsCount(content.getFeaturedWords());               //Featured Words Count
        model.setFullText(content.getSummary());                      //Full Text
        // Premium is flagged only for free users: premiumPlan 1 with freeVersion false gives
        // false.
        model.setPremium(content.getPremiumPlan() == 1 && freeVersion ? true : false);             //Premium
        model.setPreview(content.getDurationHMC());                          //Preview: duration
        model.setDifficulty(content.getDifficulty());
        model.setWatchLearnLocked(hideLearnWatch);

        return model;
    }

    public static InbetweenDataModel mapFromFlashcardModel(FuFlashcard flashcard, boolean freeVersion, boolean hideLearnWatch){
        InbetweenDataModel model = new InbetweenDataModel();
        model.setId(flashcard.getPk());
        model.setTitle(flashcard.getName());
        model.setContentType("Flashcard");
        model.setWordsCount(flashcard.getWordsCount());               //Words Count
        model.setFullText(flashcard.getSummary());
        // A null isOfficial counts as not official.
        boolean isOfficial = flashcard.getIsOfficial() != null && flashcard.getIsOfficial() == 1 ? true : false;
        // On the free version a flashcard is premium when marked premium or when it is not
        // official. For example, isPremium 0 and isOfficial null with freeVersion true gives true,
        // while freeVersion false always gives false.
        model.setPremium(flashcard.getIsPremium() == 1 && freeVersion || !isOfficial && freeVersion);             //Premium
        model.setDifficulty(flashcard.getDifficulty());
        model.setOfficialFlashcard(flashcard.getIsOfficial() != null && flashcard.getIsOfficial() == 1);
        model.setWatchLearnLocked(hideLearnWatch);

        return model;
    }

    /**
     * No id or content type is set here, and the premium flag is stored as passed rather than
     * derived from a free-version check.
     */
    public static InbetweenDataModel mapMyVocabModel(String title,String summary,int wordsCount, boolean premium, boolean hideLearnWatch){
        InbetweenDataModel model = new InbetweenDataModel();
        model.setTitle(title);
        model.setWordsCount(wordsCount);
        model.setFullText(summary);
        model.setPremium(premium);
        model.setWatchLearnLocked(hideLearnWatch);

        return model;
    }

    public static VocabModel mapVocabWord(VocabWord word, Integer learnStatus){
        VocabModel model = new VocabModel();
        model.setDefinitionId(word.getDefinitionId());
        model.setMainWord(word.getGrammarWord());
        model.setExtraInfo(word.getExtraInfo());
        // The word's pinyin fills the secondary word line.
        model.setSecondWord(word.getPinyin());
        model.setWordPronounce(word.getWordPronounce());
        model.setTranslation(word.getTranslation());
        model.setAudio(word.getAudio());
        // A null learnStatus leaves the model's default int value of 0.
        if (learnStatus != null){
            model.setLearnStatus(learnStatus);
        }
        return model;
    }
}

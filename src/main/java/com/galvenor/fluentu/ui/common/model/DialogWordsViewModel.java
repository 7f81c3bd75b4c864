/*
 * Maps a stored caption and its word rows into a dialog-line view model with id, translated text,
 * audio and one WordViewModel per word, then rebuilds text from those words. The per-word mapping
 * follows the caption mapping in CaptionWordsViewModel, but it sets no timing, content or set of
 * definition ids, and copies no word audio.
 */
package com.galvenor.fluentu.ui.common.model;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FWord;

import app.util.TextUtils2;

import java.util.ArrayList;
import java.util.List;

public class DialogWordsViewModel {


    private long id;

    private String english;

    /**
     * Stays null until a mapping runs on a non-null caption; generatePronouncePhrase checks for
     * that case.
     */
    private List<WordViewModel> wordViewModels;

    private String audio;

    /**
     * With a null caption the model comes back with id 0 and null text, audio and word list.
     */
    public static DialogWordsViewModel mappingDatabaseToViewModel(FCaption caption) {
        DialogWordsViewModel dialogWordsViewModel = new DialogWordsViewModel();

        if (caption != null) {

            dialogWordsViewModel.id = caption.getPk();
            dialogWordsViewModel.english = caption.getEngText();
            dialogWordsViewModel.audio = caption.getAudio();
            dialogWordsViewModel.wordViewModels = new ArrayList<>();
            List<FWord> fWordList = caption.getFWordList();

            int size = fWordList.size();

            for (int i = 0; i < size; i++) {
                FWord fWord = fWordList.get(i);
                WordViewModel wordViewModel = new WordViewModel();
                wordViewModel.setPinyn(fWord.getPinyin());
                wordViewModel.setSimplify(fWord.getSimplifyWord());
                wordViewModel.setTraditional(fWord.getTraditionalWord());
                wordViewModel.setWordId(fWord.getPk() != null ? fWord.getPk() : 0);
                wordViewModel.setUuid(fWord.getWordId());
                wordViewModel.setIgnored(fWord.getIgnored() == 1);
                // Featured needs a stored value of 1 and the word not ignored.
                wordViewModel.setFeatured(fWord.getFeatured() == 1 && fWord.getIgnored() == 0);

                // removeSpace is set by a nonzero stored value, by the word matching the
                // opening-punctuation pattern, or by the next word being punctuation only; this
                // mapping has no language-specific apostrophe rule.
                boolean removeSpace = false;
                if (fWord.getRemovedSpace() != null && fWord.getRemovedSpace() != 0) {
                    removeSpace = true;
                } else {
                    removeSpace = TextUtils2.openingPunctuation.matcher(fWord.getTraditionalWord()).matches();
                    if (!removeSpace && size > 1 + i) {
                        removeSpace = TextUtils2.isPunctuationOnly(fWordList.get(i + 1).getTraditionalWord());
                    }
                }
                wordViewModel.setRemoveSpace(removeSpace);
                wordViewModel.setDefinitionId(fWord.getDefinition());
                dialogWordsViewModel.wordViewModels.add(wordViewModel);

            }
        }

        return dialogWordsViewModel;
    }

    @Override
    public String toString() {
        return "DialogWordsViewModel{" +
                ", english='" + english + '\'' +
                ", wordViewModels=" + wordViewModels +
                '}';
    }

    /**
     * Uses the same rule as CaptionWordsViewModel: ignored symbols are skipped, and a space
     * follows each word unless it ends in an apostrophe.
     */
    public String generatePronouncePhrase() {
        StringBuilder pronounceText = new StringBuilder();
        if (wordViewModels != null) {
            for (WordViewModel word : wordViewModels) {
                if (TextUtils2.isIgnoredSymbol(word.getSimplify())) {
                    continue;
                }
                pronounceText.append(word.getTraditional());
                if (!word.getTraditional().endsWith("'")) {
                    pronounceText.append(" ");
                }
            }
        }
        return pronounceText.toString();
    }


    public String getEnglish() {
        return english;
    }

    public long getId() {
        return id;
    }

    public String getAudio() {
        return audio;
    }

    /**
     * Lets callers replace the caption audio after mapping; it is the class's only setter.
     */
    public void setAudio(String audio) {
        this.audio = audio;
    }

    public List<WordViewModel> getWordViewModels() {
        return wordViewModels;
    }

    /**
     * Puts one space after every traditional form, the trailing one included.
     */
    public String getWordsString() {

        StringBuilder wordStringBuilder = new StringBuilder();

        for (WordViewModel word : wordViewModels) {
            wordStringBuilder.append(word.getTraditional()).append(" ");
        }

        return wordStringBuilder.toString();
    }
}

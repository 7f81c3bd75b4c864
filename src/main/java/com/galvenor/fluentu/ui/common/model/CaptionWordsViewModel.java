/*
 * Turns a stored caption, or an example sentence, into a flat view model with timing, translated
 * text, audio and one WordViewModel per word row. The two static mapping methods are the only code
 * that fills the private fields. For each word, both decide the removeSpace flag in one of three
 * ways: from a stored value, from punctuation on the word itself, or from the word that follows
 * it. After mapping, initWordAudios can take definition rows to fill missing word audio and part
 * of speech by definition id. generatePronouncePhrase and getWordsString rebuild text from the
 * word list.
 */
package com.galvenor.fluentu.ui.common.model;

import android.text.TextUtils;
import android.util.SparseArray;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FExample;
import com.galvenor.fluentu.db.dao.FWord;

import app.util.TextUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CaptionWordsViewModel {

    private String english;

    private long id;

    /**
     * Holds the caption's start and stop values after the caption mapping multiplies them by 1000;
     * both stay 0 for examples and for a null caption.
     */
    private float startTime;

    private float stopTime;

    private int content;

    /**
     * Starts empty, so a model built from null input still has a word list of size zero.
     */
    private List<WordViewModel> wordViewModels = new ArrayList<>();

    /**
     * Neither mapping fills this; it stays an empty list until setAlternatives replaces it.
     */
    private List<String> alternatives = new ArrayList<>();

    /**
     * Holds the definition ids of all mapped words as a set, so a definition shared by several
     * words appears once; it is null until a mapping runs on non-null input.
     */
    private Set<Long> definitionsIds;

    private Integer captAreDownl;

    private String audio;

    /** The user's locale and hidden-subtitle languages, set by the presenters that build the model. */
    private String locale;

    private List<String> userHidedSubtitles;

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setUserHidedSubtitles(List<String> userHidedSubtitles) {
        this.userHidedSubtitles = userHidedSubtitles;
    }

    /**
     * Maps a caption. With null input the model keeps its defaults: times 0, id 0, an empty word
     * list and null definition ids.
     */
    public static CaptionWordsViewModel mappingDatabaseToViewModel(FCaption caption) {
        CaptionWordsViewModel captionWordsViewModelVM = new CaptionWordsViewModel();

        if (caption != null) {

            // A null time counts as 0, and both times are scaled by 1000, so a stored start of 2.5
            // becomes 2500.0.
            float fStopTime = caption.getStopTime() == null ? 0 : caption.getStopTime();
            captionWordsViewModelVM.stopTime = fStopTime * 1000;

            float fStartTime = caption.getStartTime() == null ? 0 : caption.getStartTime();
            captionWordsViewModelVM.content = caption.getContent();
            captionWordsViewModelVM.id = caption.getPk();
            captionWordsViewModelVM.startTime = fStartTime * 1000;
            captionWordsViewModelVM.english = caption.getEngText();
            captionWordsViewModelVM.wordViewModels = new ArrayList<>();
            captionWordsViewModelVM.audio = caption.getAudio();
            captionWordsViewModelVM.definitionsIds = new HashSet<>();
            captionWordsViewModelVM.captAreDownl = caption.getAreWordsDownl();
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
                wordViewModel.setAudio(fWord.getAudio());
                captionWordsViewModelVM.definitionsIds.add(fWord.getDefinition());
                wordViewModel.setIgnored(fWord.getIgnored() == 1);
                // A word marked ignored is never featured, even when its featured value is 1.
                wordViewModel.setFeatured(fWord.getFeatured() == 1 && fWord.getIgnored() == 0);
                wordViewModel.setDefinitionId(fWord.getDefinition());
                // removeSpace is true when the stored removedSpace value is nonzero. Otherwise it
                // is true when the whole word matches the opening-punctuation pattern, or when the
                // next word is punctuation only. For words "Hello" then ",", "Hello" gets true
                // from the look-ahead; the last word has no look-ahead.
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

                captionWordsViewModelVM.wordViewModels.add(wordViewModel);

            }
        }

        return captionWordsViewModelVM;
    }

    /**
     * Maps an example sentence. Unlike the caption version, it sets no id, times, content or
     * download value, marks no word featured, and first sorts the words by ordering.
     */
    public static CaptionWordsViewModel mappingDatabaseToViewModel(FExample example, String lang) {
        CaptionWordsViewModel captionWordsViewModelVM = new CaptionWordsViewModel();

        if (example != null) {

            captionWordsViewModelVM.english = example.getEngText();
            captionWordsViewModelVM.wordViewModels = new ArrayList<>();
            captionWordsViewModelVM.audio = example.getAudio();
            captionWordsViewModelVM.definitionsIds = new HashSet<>();
            List<FWord> fWordList = example.getFWordList();

            int size = fWordList.size();
            // Sorts the example's own list in place, ascending by ordering, with null treated as
            // 0: orderings 3, null, 1 become null, 1, 3. The look-ahead below reads neighbours in
            // this sorted order.
            if (size > 0) {
                Collections.sort(fWordList, (fWord2, fWord1) -> {
                    Integer order1 = (fWord1.getOrdering() == null ? 0 : fWord1.getOrdering());
                    Integer order2 = (fWord2.getOrdering() == null ? 0 : fWord2.getOrdering());
                    return order2.compareTo(order1);
                });
            }
            for (int i = 0; i < size; i++) {
                FWord fWord = fWordList.get(i);
                WordViewModel wordViewModel = new WordViewModel();
                wordViewModel.setPinyn(fWord.getPinyin());
                wordViewModel.setWordId(fWord.getPk() != null ? fWord.getPk() : 0);
                wordViewModel.setUuid(fWord.getWordId());
                wordViewModel.setIgnored(fWord.getIgnored() == 1);
                wordViewModel.setSimplify(fWord.getSimplifyWord());
                wordViewModel.setTraditional(fWord.getTraditionalWord());
                wordViewModel.setDefinitionId(fWord.getDefinition());
                wordViewModel.setFeatured(false);
                wordViewModel.setAudio(fWord.getAudio());
                wordViewModel.setOrder(fWord.getOrdering());
                captionWordsViewModelVM.definitionsIds.add(fWord.getDefinition());

                boolean removeSpace = false;
                if (fWord.getRemovedSpace() != null && fWord.getRemovedSpace() != 0) {
                    removeSpace = true;
                } else {
                    String currentText = fWord.getTraditionalWord();
                    removeSpace = TextUtils2.openingPunctuation.matcher(currentText).matches();
                    // Besides punctuation, the look-ahead joins apostrophe pieces by language. For
                    // "english", a next word starting with an apostrophe ("don" then "'t") sets
                    // the flag on the current word; for "french" or "italian", a current word
                    // ending with one ("l'" then "homme") does.
                    if (!removeSpace && size > 1 + i) {
                        String nextText = fWordList.get(i + 1).getTraditionalWord();
                        removeSpace = TextUtils2.isPunctuationOnly(nextText)
                                || ("english".equals(lang) && nextText.startsWith("'"))
                                || (("french".equals(lang) || "italian".equals(lang)) && currentText.endsWith("'"));
                    }

                }
                wordViewModel.setRemoveSpace(removeSpace);
                captionWordsViewModelVM.wordViewModels.add(wordViewModel);
            }
        }

        return captionWordsViewModelVM;
    }

    @Override
    public String toString() {
        return "CaptionWordsViewModel{" +
                "startTime=" + startTime +
                ", stopTime=" + stopTime +
                ", english='" + english + '\'' +
                ", wordViewModels=" + wordViewModels +
                '}';
    }

    /**
     * Builds the spoken text from traditional forms, skipping words whose simplified form
     * TextUtils2 counts as an ignored symbol. A space follows each word except one ending in an
     * apostrophe, so "l'" and "homme" give "l'homme " with its trailing space.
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

    public String getAudio() {
        return audio;
    }

    public Integer getCaptAreDownl() {
        return captAreDownl;
    }

    public int getContent() {
        return content;
    }

    public Set<Long> getDefinitionsIds() {
        return definitionsIds;
    }

    public String getEnglish() {
        return english;
    }

    public long getId() {
        return id;
    }

    public float getStartTime() {
        return startTime;
    }

    public float getStopTime() {
        return stopTime;
    }

    public List<String> getAlternatives() {
        return alternatives;
    }

    public void setAlternatives(List<String> alternatives) {
        this.alternatives = alternatives;
    }

    public List<WordViewModel> getWordViewModels() {
        return wordViewModels;
    }

    /**
     * Puts one space after every traditional form, the last included, so "a" and "b" give "a b ".
     */
    public String getWordsString() {

        StringBuilder wordStringBuilder = new StringBuilder();

        for (WordViewModel word : wordViewModels) {
            wordStringBuilder.append(word.getTraditional()).append(" ");
        }

        return wordStringBuilder.toString();
    }

    /**
     * Does nothing unless both the definition list and the word list are non-empty. The audio and
     * part-of-speech lookups are keyed by each definition's pk cast to int.
     */
    public void initWordAudios(List<FDefinition> definitionList) {
        if (definitionList != null && !definitionList.isEmpty()) {
            List<WordViewModel> wordViewModelList = getWordViewModels();
            if (wordViewModelList != null && !wordViewModelList.isEmpty()) {
                SparseArray<String> defsToAudios = new SparseArray<>();
                SparseArray<String> defsToPartsOfSpeech = new SparseArray<>();

                for (FDefinition fDefinition : definitionList) {
                    defsToAudios.put(fDefinition.getPk().intValue(), fDefinition.getAudio());
                    defsToPartsOfSpeech.put(fDefinition.getPk().intValue(), fDefinition.getFPartOfSpeech() != null ? fDefinition.getFPartOfSpeech().getName() : "");
                }

                for (WordViewModel viewModel : wordViewModelList) {
                    // Audio from the word row wins; definition audio fills only an empty or null
                    // value, and the result stays null when the word's definition id is not in the
                    // list.
                    if (TextUtils.isEmpty(viewModel.getAudio())) {
                        String audio = defsToAudios.get((int) viewModel.getDefinitionId());
                        viewModel.setAudio(audio);
                    }
                    // Part of speech is always overwritten: it becomes null when the id is not in
                    // the list, and an empty string when the definition has none.
                    String partOfSpeech = defsToPartsOfSpeech.get((int) viewModel.getDefinitionId());
                    viewModel.setPartOfSpeech(partOfSpeech);
                }
            }
        }
    }
}

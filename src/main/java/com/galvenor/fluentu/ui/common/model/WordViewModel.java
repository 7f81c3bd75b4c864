/*
 * Holds display data for one word of a caption or example: its forms, ids, flags, audio and part
 * of speech, plus public text fields that callers fill. The static mapping copies a single word
 * row on its own. The list mappings in CaptionWordsViewModel and DialogWordsViewModel set the same
 * fields one by one, adding context from neighbouring words.
 */
package com.galvenor.fluentu.ui.common.model;

import com.galvenor.fluentu.db.dao.FWord;

public class WordViewModel {


    /**
     * Set to 0 when the word row's pk is null.
     */
    private long wordId;

    private String uuid;

    private String simplify;

    private String traditional;

    private String pinyn;

    private boolean isFeatured;

    /**
     * Used as the lookup key in CaptionWordsViewModel.initWordAudios, where it is cast to int.
     */
    private long definitionId;

    private boolean ignored;

    private boolean removeSpace;

    /**
     * Only the example mapping in CaptionWordsViewModel sets this; everywhere else it stays null.
     */
    private Integer order;

    private String audio;

    /**
     * CaptionWordsViewModel.initWordAudios fills this later from the word's definition.
     */
    private String partOfSpeech;

    /**
     * Only the static mapping fills this, using 0 for a row that has no caption.
     */
    private long captionId;

    /** Whether the word's definition is already in the user's vocabulary for this content. */
    public boolean inVocab;

    /** Caption and example text around the word, handed on to the word lookup screen. */
    public String captionNative, captionEng, exampleNative, exampleEng;

    /**
     * Copies one row without look-ahead. removeSpace comes only from the stored flag, featured is
     * any nonzero value whether or not the word is ignored, and uuid, order and part of speech
     * stay unset. A null pk or caption becomes 0.
     */
    public static WordViewModel mapping(FWord fWord) {
        WordViewModel wordViewModel = new WordViewModel();
        wordViewModel.setPinyn(fWord.getPinyin());
        wordViewModel.setCaptionId(fWord.getCaption() == null ? 0 : fWord.getCaption());
        wordViewModel.setIgnored(fWord.getIgnored() == 1);
        wordViewModel.setSimplify(fWord.getSimplifyWord());
        wordViewModel.setTraditional(fWord.getTraditionalWord());
        wordViewModel.setWordId((fWord.getPk() != null ? fWord.getPk() : 0));
        wordViewModel.setDefinitionId(fWord.getDefinition());
        wordViewModel.setAudio(fWord.getAudio());
        wordViewModel.setFeatured(fWord.getFeatured() != null && fWord.getFeatured() != 0);
        wordViewModel.setRemoveSpace(fWord.getRemovedSpace() != null && fWord.getRemovedSpace() != 0);
        return wordViewModel;
    }

    public String getAudio() {
        return audio;
    }

    public long getCaptionId() {
        return captionId;
    }

    public long getDefinitionId() {
        return definitionId;
    }

    public Integer getOrder() {
        return order;
    }

    public String getPartOfSpeech() {
        return partOfSpeech;
    }

    public String getPinyn() {
        return pinyn;
    }

    public String getSimplify() {
        return simplify;
    }

    public String getTraditional() {
        return traditional;
    }

    public String getUuid() {
        return uuid;
    }

    public long getWordId() {
        return wordId;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public boolean isRemoveSpace() {
        return removeSpace;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setCaptionId(long captionId) {
        this.captionId = captionId;
    }

    public void setDefinitionId(long definitionId) {
        this.definitionId = definitionId;
    }

    public void setFeatured(boolean featured) {
        isFeatured = featured;
    }

    public void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setPartOfSpeech(String partOfSpeech) {
        this.partOfSpeech = partOfSpeech;
    }

    public void setPinyn(String pinyn) {
        this.pinyn = pinyn;
    }

    public void setRemoveSpace(boolean removeSpace) {
        this.removeSpace = removeSpace;
    }

    public void setSimplify(String simplify) {
        this.simplify = simplify;
    }

    public void setTraditional(String traditional) {
        this.traditional = traditional;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWordId(long wordId) {
        this.wordId = wordId;
    }

    /**
     * Leaves out uuid, audio, removeSpace, part of speech and the public fields.
     */
    @Override
    public String toString() {
        return "WordViewModel{" +
                "wordId=" + wordId +
                ", simplify='" + simplify + '\'' +
                ", traditional='" + traditional + '\'' +
                ", pinyn='" + pinyn + '\'' +
                ", isFeatured=" + isFeatured +
                ", definitionId=" + definitionId +
                ", ignored=" + ignored +
                ", order=" + order +
                ", captionId=" + captionId +
                '}';
    }
}

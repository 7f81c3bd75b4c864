/*
 * A mutable bean with public fields and plain accessors: nothing is validated, derived or copied,
 * so readers get back exactly what the mapping code put in. Unset String fields read as null,
 * booleans as false and definitionId as 0, so readers have to tell an empty value from an absent
 * one themselves.
 */
package com.galvenor.fluentu.ui.common.model;

/**
 * View model of one dictionary definition: the word in the chosen script, its pronunciation and
 * grammar notes, as mapped from an FDefinition row by the word lookup and the quiz builders.
 */
public class DefinitionViewModel {

    /**
     * definitionId is a primitive long, so a view model that was never given an id reports 0
     * rather than null.
     */
    public long definitionId;
    public String audio;
    public String word;
    public String wordPronounce;
    /**
     * The three pinyin fields are independent strings; setting one never fills the others.
     */
    public String pinyin;
    public String phrasePinyin;
    public String grammarPinyin;
    public String definition;
    public String partOfSpeech;
    public String gender;
    public String quantity;
    public String extraInfo;
    public String tense;
    public String style;
    public String person;
    /**
     * hasExamples and useExamples are separate flags with separate setters; nothing here ties one
     * to the other, so either can be true alone.
     */
    public boolean hasExamples;
    public boolean useExamples;
    /**
     * hint and useExamples have setters but no getters, so outside this class they can be read
     * only through their public fields.
     */
    public String hint;
    public String imageUrl;
    /**
     * The four entity strings are stored side by side with no link between them; each must be set
     * on its own.
     */
    public String entityTrad;
    public String entitySimplify;
    public String grEntitySimplify;
    public String grEntityTrad;
    /**
     * withPoster stays false until setWithPoster(true) is called.
     */
    public boolean withPoster;

    public long getDefinitionId() {
        return definitionId;
    }

    public void setDefinitionId(long definitionId) {
        this.definitionId = definitionId;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getWordPronounce() {
        return wordPronounce;
    }

    public void setWordPronounce(String wordPronounce) {
        this.wordPronounce = wordPronounce;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPhrasePinyin() {
        return phrasePinyin;
    }

    public void setPhrasePinyin(String phrasePinyin) {
        this.phrasePinyin = phrasePinyin;
    }

    public String getGrammarPinyin() {
        return grammarPinyin;
    }

    public void setGrammarPinyin(String grammarPinyin) {
        this.grammarPinyin = grammarPinyin;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getPartOfSpeech() {
        return partOfSpeech;
    }

    public void setPartOfSpeech(String partOfSpeech) {
        this.partOfSpeech = partOfSpeech;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getTense() {
        return tense;
    }

    public void setTense(String tense) {
        this.tense = tense;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    /**
     * The getter is named isHasExamples after the field hasExamples, so tools that match bean
     * properties by name see a property called hasExamples.
     */
    public boolean isHasExamples() {
        return hasExamples;
    }

    public void setHasExamples(boolean hasExamples) {
        this.hasExamples = hasExamples;
    }

    public void setUseExamples(boolean useExamples) {
        this.useExamples = useExamples;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * imageUrl is stored as given; no URL is built or checked here.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getEntityTrad() {
        return entityTrad;
    }

    public void setEntityTrad(String entityTrad) {
        this.entityTrad = entityTrad;
    }

    public String getEntitySimplify() {
        return entitySimplify;
    }

    public void setEntitySimplify(String entitySimplify) {
        this.entitySimplify = entitySimplify;
    }

    public String getGrEntitySimplify() {
        return grEntitySimplify;
    }

    public void setGrEntitySimplify(String grEntitySimplify) {
        this.grEntitySimplify = grEntitySimplify;
    }

    public String getGrEntityTrad() {
        return grEntityTrad;
    }

    public void setGrEntityTrad(String grEntityTrad) {
        this.grEntityTrad = grEntityTrad;
    }

    public boolean isWithPoster() {
        return withPoster;
    }

    public void setWithPoster(boolean withPoster) {
        this.withPoster = withPoster;
    }
}

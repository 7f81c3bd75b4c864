/*
 * Holds one FUWORD row as a mutable bean. It has a Long pk, Long caption and definition values,
 * strings for the word forms, type, example and audio, and Integer ignored, featured, removedSpace
 * and ordering values. Every field is a nullable wrapper, and the accessors store and return
 * values unchanged.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUWORD".
 */
public class FWord {

    /**
     * Two identifiers live side by side, the numeric pk and the String wordId, and the class never
     * links one to the other.
     */
    private Long pk;
    private Integer ignored;
    private Long caption;
    private Long definition;
    private String example;
    private String pinyin;
    private String simplifyWord;
    private String traditionalWord;
    private String type;
    private String wordId;
    private Integer featured;
    private String audio;
    private Integer removedSpace;
    private Integer ordering;

    public FWord() {
    }

    /**
     * Sets only wordId, not pk, so an object built this way has a null pk and null everything
     * else.
     */
    public FWord(String wordId) {
        this.wordId = wordId;
    }

    /**
     * Assigns all fourteen fields positionally in declaration order. pinyin, simplifyWord,
     * traditionalWord, type and wordId are consecutive Strings, so swapping any two of them
     * compiles and silently puts text in the wrong field.
     */
    public FWord(Long pk, Integer ignored, Long caption, Long definition, String example, String pinyin, String simplifyWord, String traditionalWord, String type, String wordId, Integer featured, String audio, Integer removedSpace, Integer ordering) {
        this.pk = pk;
        this.ignored = ignored;
        this.caption = caption;
        this.definition = definition;
        this.example = example;
        this.pinyin = pinyin;
        this.simplifyWord = simplifyWord;
        this.traditionalWord = traditionalWord;
        this.type = type;
        this.wordId = wordId;
        this.featured = featured;
        this.audio = audio;
        this.removedSpace = removedSpace;
        this.ordering = ordering;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    /**
     * ignored, featured and removedSpace are Integers rather than booleans, so null, 0 and any
     * other value are all possible; check for null before unboxing.
     */
    public Integer getIgnored() {
        return ignored;
    }

    public void setIgnored(Integer ignored) {
        this.ignored = ignored;
    }

    public Long getCaption() {
        return caption;
    }

    public void setCaption(Long caption) {
        this.caption = caption;
    }

    public Long getDefinition() {
        return definition;
    }

    public void setDefinition(Long definition) {
        this.definition = definition;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getSimplifyWord() {
        return simplifyWord;
    }

    public void setSimplifyWord(String simplifyWord) {
        this.simplifyWord = simplifyWord;
    }

    public String getTraditionalWord() {
        return traditionalWord;
    }

    public void setTraditionalWord(String traditionalWord) {
        this.traditionalWord = traditionalWord;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWordId() {
        return wordId;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public Integer getFeatured() {
        return featured;
    }

    public void setFeatured(Integer featured) {
        this.featured = featured;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public Integer getRemovedSpace() {
        return removedSpace;
    }

    public void setRemovedSpace(Integer removedSpace) {
        this.removedSpace = removedSpace;
    }

    /**
     * ordering is stored as given; this class neither sorts by it nor checks it for duplicates.
     */
    public Integer getOrdering() {
        return ordering;
    }

    public void setOrdering(Integer ordering) {
        this.ordering = ordering;
    }

}

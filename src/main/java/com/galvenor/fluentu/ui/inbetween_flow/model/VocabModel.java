/*
 * Holds one vocabulary word as shown in a list: its definition id, main and secondary words,
 * pronunciation, translation, extra info, audio, learn status and playback flags. The text getters
 * for the displayed strings turn null into an empty string, so views can bind them without null
 * checks.
 */
package com.galvenor.fluentu.ui.inbetween_flow.model;

public class VocabModel {
    private long definitionId;
    private String mainWord;
    /**
     * Starts empty rather than null, though its getter also guards against null set later.
     */
    private String secondWord = "";
    private String wordPronounce;
    private String translation;
    private String extraInfo;
    private String audio;
    private int learnStatus;
    private boolean isPlaying = false;
    private boolean slow = false;

    public String getMainWord() {
        // Returns "" for null; mainWord, translation, extraInfo and secondWord follow this rule.
        return mainWord == null ? "" :  mainWord;
    }

    public String getTranslation() {
        return translation == null ? "" : translation;
    }

    public String getExtraInfo() {
        return extraInfo == null ? "" : extraInfo;
    }

    public String getSecondWord() {
        return secondWord == null ? "" : secondWord;
    }

    public int getLearnStatus() {
        return learnStatus;
    }

    public long getDefinitionId() {
        return definitionId;
    }

    public void setLearnStatus(int learnStatus) {
        this.learnStatus = learnStatus;
    }


    public void setDefinitionId(long definitionId) {
        this.definitionId = definitionId;
    }

    public void setMainWord(String mainWord) {
        this.mainWord = mainWord;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setSecondWord(String secondWord) {
        this.secondWord = secondWord;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isSlow() {
        return slow;
    }

    /**
     * Playing and slow are updated together, mirroring DialogueModel.
     */
    public void setPlaying(boolean playing, boolean slow) {
        isPlaying = playing;
        this.slow = slow;
    }

    public String getWordPronounce() {
        // Unlike the text getters above, this and getAudio return the raw value, which can be
        // null.
        return wordPronounce;
    }

    public void setWordPronounce(String wordPronounce) {
        this.wordPronounce = wordPronounce;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}

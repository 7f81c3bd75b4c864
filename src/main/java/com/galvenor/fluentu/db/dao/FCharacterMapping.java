/*
 * Plain row object holding a Long key and three String renderings of one character: hiragana,
 * katakana and romaji. Every field is a nullable reference, so a missing value stays null rather
 * than becoming a default. Instances start empty, key-only, or fully filled by the four-argument
 * constructor.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUCHARACTERMAPPING".
 */
public class FCharacterMapping {

    private Long pk;
    private String hiragana;
    private String katakana;
    private String romaji;

    public FCharacterMapping() {
    }

    public FCharacterMapping(Long pk) {
        this.pk = pk;
    }

    /**
     * The arguments go pk, hiragana, katakana, romaji. Swapping two of the Strings still compiles,
     * so the order must be kept by hand.
     */
    public FCharacterMapping(Long pk, String hiragana, String katakana, String romaji) {
        this.pk = pk;
        this.hiragana = hiragana;
        this.katakana = katakana;
        this.romaji = romaji;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public String getHiragana() {
        return hiragana;
    }

    public void setHiragana(String hiragana) {
        this.hiragana = hiragana;
    }

    public String getKatakana() {
        return katakana;
    }

    public void setKatakana(String katakana) {
        this.katakana = katakana;
    }

    public String getRomaji() {
        return romaji;
    }

    public void setRomaji(String romaji) {
        this.romaji = romaji;
    }

}

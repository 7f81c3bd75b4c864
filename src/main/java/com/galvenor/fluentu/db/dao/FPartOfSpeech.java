/*
 * Holds one FULINGUISTICPARTOFSPEECH row as a nullable pk and name; FPartOfSpeechDao reads and
 * writes it, and treats a null pk as an entity that has no row yet.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FULINGUISTICPARTOFSPEECH".
 */
public class FPartOfSpeech {

    private Long pk;
    private String name;

    public FPartOfSpeech() {
    }

    public FPartOfSpeech(Long pk) {
        this.pk = pk;
    }

    public FPartOfSpeech(Long pk, String name) {
        this.pk = pk;
        this.name = name;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}

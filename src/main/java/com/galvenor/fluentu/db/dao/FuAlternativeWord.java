/*
 * Stores one FUALTERNATIVEWORD row as a Long pk plus Integer definition and word values. All three
 * are nullable, set through the constructors or setters and read back unchanged.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUALTERNATIVEWORD".
 */
public class FuAlternativeWord {

    private Long pk;
    private Integer definition;
    private Integer word;

    public FuAlternativeWord() {
    }

    public FuAlternativeWord(Long pk) {
        this.pk = pk;
    }

    /**
     * definition comes before word, and both are Integer, so passing them in swapped order still
     * compiles.
     */
    public FuAlternativeWord(Long pk, Integer definition, Integer word) {
        this.pk = pk;
        this.definition = definition;
        this.word = word;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public Integer getDefinition() {
        return definition;
    }

    public void setDefinition(Integer definition) {
        this.definition = definition;
    }

    public Integer getWord() {
        return word;
    }

    public void setWord(Integer word) {
        this.word = word;
    }

}

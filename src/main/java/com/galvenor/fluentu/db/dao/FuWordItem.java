/*
 * Plain holder for a nullable Long key and a word string, set through the constructors or setters;
 * nothing checks either value, so both may be null.
 */
package com.galvenor.fluentu.db.dao;

public class FuWordItem {
    private Long pk;
    private String word;
    public FuWordItem() {
    }
    public Long getPk() {
        return this.pk;
    }
    public String getWord() {
        return this.word;
    }
    public void setPk(Long pk) {
        this.pk = pk;
    }
    public void setWord(String word) {
        this.word = word;
    }
    public FuWordItem(Long pk) {
        this.pk = pk;
    }
    public FuWordItem(Long pk, String word) {
        this.pk = pk;
        this.word = word;
    }

}

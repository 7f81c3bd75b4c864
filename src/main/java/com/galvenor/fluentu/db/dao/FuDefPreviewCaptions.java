/*
 * Plain holder for one FUDEFINITIONPREVIEWCAPTION row: an Integer key plus two Long values,
 * definition and caption. FuDefPreviewCaptionsDao reads and writes it through these getters,
 * setters and the three-argument constructor.
 */
package com.galvenor.fluentu.db.dao;

public class FuDefPreviewCaptions {

    private Integer pk;
    private Long definition;
    private Long caption;

    public FuDefPreviewCaptions() {
    }

    public FuDefPreviewCaptions(Integer pk) {
        this.pk = pk;
    }

    /**
     * The argument order matches the DAO's column order, which its readEntity relies on.
     */
    public FuDefPreviewCaptions(Integer pk, Long definition, Long caption) {
        this.pk = pk;
        this.definition = definition;
        this.caption = caption;
    }

    public Long getCaption() {
        return this.caption;
    }

    public void setCaption(Long caption) {
        this.caption = caption;
    }

    public Long getDefinition() {
        return this.definition;
    }

    public void setDefinition(Long definition) {
        this.definition = definition;
    }

    public Integer getPk() {
        return this.pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

}

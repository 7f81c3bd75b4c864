/*
 * A plain holder with public, mutable fields; the getters add nothing over direct field access,
 * and captionId has no getter.
 */
package com.galvenor.fluentu.ui.common.model;

import com.galvenor.fluentu.db.dao.FCaption;

/**
 * One caption in which a definition is understood: the caption row (null when it is not cached),
 * the content it belongs to and the definition it was found for. The caption hash tells
 * repeated captions apart.
 */
public class Comprehensible {

    /**
     * captionId is kept even when caption is null, so the caption can still be identified without
     * its row.
     */
    public long captionId;
    public FCaption caption;
    public long contentId;
    public String contentType;
    public long definition;
    public String captionHash;

    /**
     * Leaves captionHash null; use the six-argument constructor when repeated captions must be
     * told apart.
     */
    public Comprehensible(long captionId, FCaption caption, long contentId, String contentType, long definition) {
        this.captionId = captionId;
        this.caption = caption;
        this.contentId = contentId;
        this.contentType = contentType;
        this.definition = definition;
    }

    /**
     * Delegates the first five fields to the shorter constructor and then sets only the hash, so
     * both constructors agree on everything else.
     */
    public Comprehensible(long captionId, FCaption caption, long contentId, String contentType, long definition,
                          String captionHash) {
        this(captionId, caption, contentId, contentType, definition);
        this.captionHash = captionHash;
    }

    public FCaption getCaption() {
        return caption;
    }

    public long getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public long getDefinition() {
        return definition;
    }

    public String getCaptionHash() {
        return captionHash;
    }
}

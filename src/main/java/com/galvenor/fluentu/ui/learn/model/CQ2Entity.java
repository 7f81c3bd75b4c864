/*
 * A game entity that adds nothing to what GameEntity holds.
 */
package com.galvenor.fluentu.ui.learn.model;

public class CQ2Entity extends GameEntity {

    public CQ2Entity(int type, long captyionId) {
        super(type, captyionId);
    }
}

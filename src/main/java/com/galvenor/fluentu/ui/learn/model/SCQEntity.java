/*
 * A game entity that adds nothing to the fields and methods of GameEntity.
 */
package com.galvenor.fluentu.ui.learn.model;

public class SCQEntity extends GameEntity {

    public SCQEntity(int type, long captyionId) {
        super(type, captyionId);
    }
}

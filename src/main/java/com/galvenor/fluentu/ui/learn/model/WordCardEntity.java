/*
 * A game entity whose constructor sets state to 1, the same starting value GameEntity uses.
 */
package com.galvenor.fluentu.ui.learn.model;

public class WordCardEntity extends GameEntity {

    public WordCardEntity(int type, long definitionId) {
        super(type, definitionId);
        state = 1;
    }

}

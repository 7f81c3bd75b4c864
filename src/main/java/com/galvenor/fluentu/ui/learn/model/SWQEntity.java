/*
 * A game entity whose overrides read and write the inherited package-private validationModel field
 * directly, exactly as the GameEntity getter and setter do.
 */
package com.galvenor.fluentu.ui.learn.model;

import com.galvenor.fluentu.utils.game.plan.ValidationModel;

public class SWQEntity extends GameEntity {

    public SWQEntity(int type, long definitionId) {
        super(type, definitionId);
    }

    @Override
    public ValidationModel getValidationModel() {
        return validationModel;
    }

    @Override
    public void setValidationModel(ValidationModel validationModel) {
        this.validationModel = validationModel;
    }
}

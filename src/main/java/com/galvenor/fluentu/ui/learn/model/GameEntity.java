/*
 * Base type for one question item in a learn session: an immutable type and item id, plus a
 * mutable state, a wrong-answer counter and a ValidationModel. The state starts at 1 and changes
 * through setState, which logs the old and new values before assigning. Classes in this package
 * can also write the state directly.
 */
package com.galvenor.fluentu.ui.learn.model;

import android.os.Bundle;

import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import timber.log.Timber;

public abstract class GameEntity {

    private final int type;
    private final long itemId;

    /**
     * Package-private so that subclasses and classes in this package can set it without going
     * through the logging in setState.
     */
    int state = 1;
    private int incorrectAnswersCount = 0;
    ValidationModel validationModel;

    public GameEntity(int type, long definitionId) {
        this.type = type;
        this.itemId = definitionId;
    }

    public int getType() {
        return type;
    }

    /**
     * Builds a new Bundle on each call, holding the item id under "definition_id_bundle".
     */
    public Bundle getExtraDefinition() {
        Bundle bundle = new Bundle();
        bundle.putLong("definition_id_bundle", itemId);
        return bundle;
    }

    public long getItemId() {
        return itemId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        Timber.d("setState: this.state = " + this.state + " state=" + state);
        Timber.d("setState: getType = %1s getItemId = %2s", getType(), getItemId());
        this.state = state;
    }

    public int getIncorrectAnswersCount() {
        return incorrectAnswersCount;
    }

    /**
     * No method here lowers or resets this counter.
     */
    public void increaseIncorrectAnswersCount() {
        this.incorrectAnswersCount += 1;
    }

    public ValidationModel getValidationModel() {
        return validationModel;
    }

    public void setValidationModel(ValidationModel validationModel) {
        this.validationModel = validationModel;
    }

    @Override
    public String toString() {
        return "GameEntity{" +
               "type=" + type +
               ", itemId=" + itemId +
               ", state=" + state +
               ", incorrectAnswersCount=" + incorrectAnswersCount +
               ", validationModel=" + validationModel +
               '}';
    }
}

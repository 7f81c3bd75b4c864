/*
 * Game entry whose final getValidationModel override only delegates to GameEntry and returns the
 * inherited stored model.
 */
package game.entity;

import com.galvenor.fluentu.utils.game.plan.ValidationModel;

public final class DefinitionGameEntity extends GameEntry {

    public DefinitionGameEntity(int type, long itemId) {
        super(type, itemId);
    }

    @Override
    public final ValidationModel getValidationModel() {
        return super.getValidationModel();
    }
}

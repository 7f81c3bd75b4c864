/*
 * Game entry with a public text field and a final getValidationModel that just returns the
 * inherited value.
 */
package game.entity;

import com.galvenor.fluentu.utils.game.plan.ValidationModel;

public final class NamedGameEntity extends GameEntry {
    public String text;

    public NamedGameEntity(int type, long itemId) {
        super(type, itemId);
    }

    @Override
    public final ValidationModel getValidationModel() {
        return super.getValidationModel();
    }
}

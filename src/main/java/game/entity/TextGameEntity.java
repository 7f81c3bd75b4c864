/*
 * Game entry holding a public text string; its getValidationModel override simply returns
 * GameEntry's stored model.
 */
package game.entity;

import com.galvenor.fluentu.utils.game.plan.ValidationModel;

public final class TextGameEntity extends GameEntry {
    public String text;

    public TextGameEntity(int type, long itemId) {
        super(type, itemId);
    }

    @Override
    public final ValidationModel getValidationModel() {
        return super.getValidationModel();
    }
}

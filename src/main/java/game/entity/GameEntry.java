package game.entity;

import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import z10.a_2;

public abstract class GameEntry {
    public final int type;
    public final long itemId;
    public int state = 1;
    public int incorrectAnswersCount = 0;
    public ValidationModel validationModel = null;

    public GameEntry(int type, long itemId) {
        this.type = type;
        this.itemId = itemId;
    }

    public ValidationModel getValidationModel() {
        return validationModel;
    }

    public final void setState(int state) {
        a_2.a("setState: this.state = " + this.state + " state=" + state);
        a_2.a("setState: getType = %1s getItemId = %2s", type, itemId);

        this.state = state;

    }


    @Override
    public final String toString() {
        return "GameEntity{"
                + "type=" + type
                + ", itemId=" + itemId
                + ", state=" + state
                + ", incorrectAnswersCount=" + incorrectAnswersCount
                + ", validationModel=" + validationModel
                + '}';
    }
}

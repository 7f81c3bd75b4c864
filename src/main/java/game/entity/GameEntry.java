/*
 * Base record for one game step, with a fixed type and item id. Its state, wrong-answer count and
 * validation model are mutable and callers change them directly.
 */
package game.entity;

import timber.log.Timber;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;


public abstract class GameEntry {
    public final int type;
    public final long itemId;
    /**
     * New entries start in state 1 with zero wrong answers and no validation model.
     */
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
        // Logs the old and new state before assigning, so the log shows the transition.
        Timber.d("setState: this.state = " + this.state + " state=" + state);
        Timber.d("setState: getType = %1s getItemId = %2s", type, itemId);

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

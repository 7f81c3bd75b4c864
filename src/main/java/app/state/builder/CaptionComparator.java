package app.state.builder;

import com.galvenor.fluentu.ui.common.model.CaptionViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import java.util.Comparator;
import me.t_2;

/**
 * Comparator whose id selects caption due ordering (0) or ascending field a.
 */
public final class CaptionComparator implements Comparator {
    public final int $r8$classId;

    public CaptionComparator(int i) {
        this.$r8$classId = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                return CaptionStateBuilder.compareByDue((CaptionViewModel) obj, (CaptionViewModel) obj2);
            default:
                // Plain subtraction; ordering is only correct while the difference fits in an int.
                return ((t_2.a_2) obj).a - ((t_2.a_2) obj2).a;
        }
    }
}

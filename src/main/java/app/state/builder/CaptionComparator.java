package app.state.builder;

import com.galvenor.fluentu.ui.common.model.CaptionViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import java.util.Comparator;

/**
 * Comparator whose id selects caption due ordering (0) or ascending field a.
 */
public final class CaptionComparator implements Comparator {
    public final int kind;

    public CaptionComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            // Ids other than 0 were ExoPlayer's internal SlidingPercentile sample order (R8 merged it in; it is not the app's code).
            default:
                return CaptionStateBuilder.compareByDue((CaptionViewModel) obj, (CaptionViewModel) obj2);
        }
    }
}

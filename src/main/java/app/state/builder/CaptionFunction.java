/*
 * Wraps one of two CaptionStateBuilder query helpers as an RxJava Function bound to one builder.
 * When $r8$classId is 0, a Long goes to queryCaptionsForGame. Any other value sends an FCaption to
 * queryFeaturedWords.
 */
package app.state.builder;

import io.reactivex.functions.Function;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;

public final class CaptionFunction implements Function {
    public final int $r8$classId;
    public final CaptionStateBuilder f$0;

    public CaptionFunction(CaptionStateBuilder captionStateBuilder, int i) {
        this.$r8$classId = i;
        this.f$0 = captionStateBuilder;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return CaptionStateBuilder.queryCaptionsForGame(this.f$0, (Long) obj);
            default:
                return CaptionStateBuilder.queryFeaturedWords(this.f$0, (FCaption) obj);
        }
    }
}

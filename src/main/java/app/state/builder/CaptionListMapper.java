/*
 * Wraps two List-taking CaptionStateBuilder helpers as an RxJava Function. When $r8$classId is 0,
 * it calls queryDefinitionsWithExamples. Any other value calls observeDefinitionVocabFluency. Each
 * call passes the builder stored at construction.
 */
package app.state.builder;

import io.reactivex.functions.Function;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import java.util.List;

public final class CaptionListMapper implements Function {
    public final int $r8$classId;
    public final CaptionStateBuilder f$0;

    public CaptionListMapper(CaptionStateBuilder captionStateBuilder, int i) {
        this.$r8$classId = i;
        this.f$0 = captionStateBuilder;
    }

    @Override
    public final Object apply(Object list) {
        switch (this.$r8$classId) {
            case 0:
                return CaptionStateBuilder.queryDefinitionsWithExamples(this.f$0, (List) list);
            default:
                return CaptionStateBuilder.observeDefinitionVocabFluency(this.f$0, (List) list);
        }
    }
}

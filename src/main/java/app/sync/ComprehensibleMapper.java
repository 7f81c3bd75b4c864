/*
 * Rx mapping function whose result depends on kind. Kind 0 turns an incoming caption id into a new
 * FuComprehensible that links that caption, the definition id held in value, and the user id. Any
 * other kind passes the incoming FCaption, the EmbeddedCaptionBuilder held in value and the user
 * id to EmbeddedCaptionBuilder.queryFakeCaptions.
 */
package app.sync;

import io.reactivex.functions.Function;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FuComprehensible;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.EmbeddedCaptionBuilder;

public final class ComprehensibleMapper implements Function {
    public final int kind;
    public final Object value;
    public final int userId;

    /**
     * The argument order is user id, then kind, then value, which is not the field order, so
     * swapping the two ints still compiles but selects the wrong branch.
     */
    public ComprehensibleMapper(int i, int k, Object o) {
        kind = k;
        value = o;
        userId = i;
    }

    @Override
    public Object apply(Object t) {
        switch (kind) {
            case 0:
                // For kind 0, value must be an Integer and the emitted item a Long, or the casts
                // throw ClassCastException.
                Integer definitionid = (Integer) value;
                int userid = userId;
                Long captionid = (Long) t;

                FuComprehensible comprehensible = new FuComprehensible();
                comprehensible.setCaption(captionid);
                comprehensible.setDefinition(definitionid);
                comprehensible.setUser(userid);
                return comprehensible;
            default:
                return EmbeddedCaptionBuilder.queryFakeCaptions((EmbeddedCaptionBuilder) value, userId, (FCaption) t);
        }
    }
}

/*
 * Turns a caption detail model from the network into a new FuComprehensible row. The row links the
 * caption's parsed id to the definition and user captured at construction.
 */
package app.sync;

import com.galvenor.fluentu.db.dao.FuComprehensible;
import com.galvenor.fluentu.net.models.CaptionDetailModel;

import io.reactivex.functions.Function;

public final class ComprehensibleMapper3 implements Function {
    public final Integer definition;
    public final int userId;

    public ComprehensibleMapper3(int userId, Integer definition) {
        this.definition = definition;
        this.userId = userId;
    }

    @Override
    public final Object apply(Object obj) {
        Integer definition = this.definition;
        int userId = this.userId;
        CaptionDetailModel captionDetailModel = (CaptionDetailModel) obj;
        FuComprehensible fuComprehensible = new FuComprehensible();
        // Long.parseLong throws NumberFormatException when the id is null or not a decimal number,
        // which fails the stream applying this mapper.
        fuComprehensible.setCaption(Long.parseLong(captionDetailModel.getId()));
        fuComprehensible.setDefinition(definition);
        fuComprehensible.setUser(userId);
        return fuComprehensible;
    }
}

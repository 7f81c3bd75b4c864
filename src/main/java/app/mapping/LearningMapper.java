/*
 * Builds a new FuLearning from a ContentSimpleModel, using its content id as the key and its date
 * as the add date, and stores the favorite flag as 1 or 0.
 */
package app.mapping;

import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.net.models.ContentSimpleModel;

public final class LearningMapper {

    public static FuLearning fromSimpleModel(ContentSimpleModel model, boolean isFavorite) {
        FuLearning fuLearning = new FuLearning();
        fuLearning.setPk(Long.valueOf(model.getContentId()));
        fuLearning.setAddDate(model.getDate());
        fuLearning.setIsFavorite(isFavorite ? 1 : 0);
        return fuLearning;
    }

}

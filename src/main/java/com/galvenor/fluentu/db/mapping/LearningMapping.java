/*
 * Converts learning content entries between the FuLearning table and the network models, with the
 * favorite flag choosing the request type.
 */
package com.galvenor.fluentu.db.mapping;

import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.net.models.ContentSimpleModel;
import com.galvenor.fluentu.net.models.LearningRequestModel;

public class LearningMapping {

    public static LearningRequestModel mapFromDb(FuLearning fuLearning) {
        LearningRequestModel learningRequestModel = new LearningRequestModel();
        // The long primary key is narrowed to int, so it must fit the int range.
        learningRequestModel.setContentId(fuLearning.getPk().intValue());
        // isFavorite is unboxed, so it must not be null. A value of 1 gives type "favorite" with
        // flag 1; anything else gives "now-learning" with flag 0.
        learningRequestModel.setType(fuLearning.getIsFavorite() == 1? "favorite" : "now-learning");
        learningRequestModel.setDate(fuLearning.getAddDate());
        learningRequestModel.setFlag(fuLearning.getIsFavorite() == 1? 1 : 0);
        return learningRequestModel;
    }

    public static FuLearning mapToDb(ContentSimpleModel model, boolean manually) {
        FuLearning fuLearning = new FuLearning();
        fuLearning.setPk(Long.valueOf(model.getContentId()));
        fuLearning.setAddDate(model.getDate());
        // A manual add is stored as favorite, so mapFromDb later sends it as "favorite" with flag
        // 1.
        fuLearning.setIsFavorite(manually? 1 : 0);
        return fuLearning;
    }

}

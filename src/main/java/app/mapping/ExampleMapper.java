/*
 * Copies an ExampleModel's id, English text and audio id into a new FExample; every other field
 * keeps its constructor default.
 */
package app.mapping;

import com.galvenor.fluentu.db.dao.FExample;
import com.galvenor.fluentu.net.models.ExampleModel;

public final class ExampleMapper {

    public static FExample toExample(ExampleModel exampleModel) {
        FExample fExample = new FExample();
        fExample.setUuid(exampleModel.getId());
        fExample.setEngText(exampleModel.getExamplesEng());
        fExample.setAudio(exampleModel.getAudioId());
        return fExample;
    }

}

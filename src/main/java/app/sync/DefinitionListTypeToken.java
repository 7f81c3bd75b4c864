package app.sync;

import com.galvenor.fluentu.net.models.DefinitionModel;

import java.util.List;

/**
 * Keeps the generic List<DefinitionModel> type at runtime through this anonymous-style subclass.
 */
class DefinitionListTypeToken
        extends oj.a_2<List<DefinitionModel>> {

    public DefinitionListTypeToken() {
    }
}

/*
 * Gson type token that captures List<DefinitionModel>, so JSON arrays can be parsed into that
 * generic list type.
 */
package app.sync;

import com.google.gson.reflect.TypeToken;
import com.galvenor.fluentu.net.models.DefinitionModel;

import java.util.List;

class DefinitionListTypeToken
        extends TypeToken<List<DefinitionModel>> {

    public DefinitionListTypeToken() {
    }
}

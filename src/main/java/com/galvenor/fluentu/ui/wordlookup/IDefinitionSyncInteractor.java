/*
 * Operations for reading cached definitions as Observables and for syncing examples by definition
 * id or since the last sync. Also covers syncing linguistic lists and synchronously storing
 * downloaded definitions.
 */
package com.galvenor.fluentu.ui.wordlookup;

import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.net.models.DefinitionModel;
import com.galvenor.fluentu.net.models.DefinitionResponse;

import io.reactivex.Observable;

import java.util.List;

public interface IDefinitionSyncInteractor {
    Observable<FDefinition> getDefinition(long pk);

    Observable<FDefinition> getDefinitions(List<Long> keys);

    Observable<DefinitionResponse> syncExamples(List<Long> key);

    Observable<Boolean> syncLinguistic();

    Observable<Boolean> syncExamples();

    void cacheDefinitions(List<DefinitionModel> definitionModels);
}

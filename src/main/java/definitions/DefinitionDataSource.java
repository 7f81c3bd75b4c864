/*
 * Declares how definitions are fetched as responses, loaded as stored FDefinition rows and saved
 * from models, and how examples and linguistic data are synced. DefinitionRepository implements
 * it.
 */
package definitions;

import io.reactivex.Observable;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.net.models.DefinitionModel;
import com.galvenor.fluentu.net.models.DefinitionResponse;

import java.util.List;

public interface DefinitionDataSource {
      Observable<DefinitionResponse> fetchDefinitions(List<Long> definitionIds);

      Observable<FDefinition> loadDefinitions(List<Long> definitionIds);

      void saveDefinitions(List<DefinitionModel> models);

      Observable<Boolean> syncExamples();

      Observable<Boolean> syncLinguisticData();
   }

package definitions;

import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.net.models.DefinitionModel;
import com.galvenor.fluentu.net.models.DefinitionResponse;

import java.util.List;

/**
 * Definition fetch, local load, save and the example and linguistic syncs.
 */
public interface DefinitionDataSource {
      fw.o_2<DefinitionResponse> fetchDefinitions(List<Long> definitionIds);

      fw.o_2<FDefinition> loadDefinitions(List<Long> definitionIds);

      void saveDefinitions(List<DefinitionModel> models);

      /**
       * Both sync methods emit Boolean results on the returned stream.
       */
      fw.o_2<Boolean> syncExamples();

      fw.o_2<Boolean> syncLinguisticData();
   }

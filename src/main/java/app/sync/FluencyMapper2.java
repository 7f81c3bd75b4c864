package app.sync;

import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.net.models.FluencyModelResponse;

import app.mapping.FluencyMapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Replaces local fluency rows with one built from a server response; knownIds is shared and
 * changed on each call.
 */
public final class FluencyMapper2 implements mw.j_2 {
  public final FuFluencyDao dao;
  public final Set knownIds;

  public FluencyMapper2(FuFluencyDao dao, HashSet knownIds) {
    this.dao = dao;
    this.knownIds = knownIds;
  }

  @Override
  public final Object apply(Object o) {
    FluencyModelResponse response = (FluencyModelResponse) o;
    List list = new ArrayList<>();
    String entityType = response.getEntityType();
    boolean alreadyKnown = false;
    // Only word and caption types look up existing rows; any other type keeps an empty list, so
    // nothing is deleted. A null entity type throws here.
    if (entityType.equals("word")) {
      z00.h_2 builder = dao.queryBuilder();
      z00.j_2.b_2 condition = FuFluencyDao.Properties.DefinitionId.a(response.getId());
      builder.a.a(condition, new z00.j_2[0]);
      list = builder.g();
    } else if (entityType.equals("caption")) {
      z00.h_2 builder = dao.queryBuilder();
      z00.j_2.b_2 condition = FuFluencyDao.Properties.CaptionId.a(response.getId());
      builder.a.a(condition, new z00.j_2[0]);
      list = builder.g();
      // A caption id in the set is marked as already known once and then removed
      if (knownIds.contains(response.getId())) {
        alreadyKnown = knownIds.contains(response.getId());
        knownIds.remove(response.getId());
      }
    }
    if (!list.isEmpty()) {
      // Old rows are deleted before the new record is built, though the old list is still passed
      // to the mapper.
      dao.deleteInTx(list);
    }
    FuFluency fluency;
    if (alreadyKnown) {
      fluency = FluencyMapper.toFuFluency(response, list);
      // Known captions get the flag set to 1; the mapper call is the same in both branches.
      fluency.setAlreadyKnown(1);
    } else {
      fluency = FluencyMapper.toFuFluency(response, list);
    }
    return fluency;
  }
}

/*
 * Maps one fluency response from the server into a FuFluency. First it deletes the local rows that
 * share the response's definition id (for words) or caption id (for captions), so the new record
 * replaces them. The knownIds set is changed across calls, so its contents depend on the order in
 * which responses arrive.
 */
package app.sync;

import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.net.models.FluencyModelResponse;

import app.mapping.FluencyMapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FluencyMapper2 implements Function {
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
    // Only the "word" and "caption" types query the database; any other type leaves the list
    // empty, so nothing is deleted and fromResponse gets an empty list.
    if (entityType.equals("word")) {
      QueryBuilder builder = dao.queryBuilder();
      WhereCondition condition = FuFluencyDao.Properties.DefinitionId.eq(response.getId());
      builder.where(condition, new WhereCondition[0]);
      list = builder.list();
    } else if (entityType.equals("caption")) {
      QueryBuilder builder = dao.queryBuilder();
      WhereCondition condition = FuFluencyDao.Properties.CaptionId.eq(response.getId());
      builder.where(condition, new WhereCondition[0]);
      list = builder.list();
      // A caption id in the set is marked as already known once and then removed
      if (knownIds.contains(response.getId())) {
        alreadyKnown = knownIds.contains(response.getId());
        knownIds.remove(response.getId());
      }
    }
    if (!list.isEmpty()) {
      // The deleted rows are still handed to fromResponse below along with the response.
      dao.deleteInTx(list);
    }
    FuFluency fluency;
    if (alreadyKnown) {
      fluency = FluencyMapper.fromResponse(response, list);
      // Only a caption whose id was in knownIds gets alreadyKnown set to 1; the flag is otherwise
      // left as fromResponse built it.
      fluency.setAlreadyKnown(1);
    } else {
      fluency = FluencyMapper.fromResponse(response, list);
    }
    return fluency;
  }
}

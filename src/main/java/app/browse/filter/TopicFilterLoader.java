/*
 * Builds the topic section of the filter list. It starts with an All item of id 0, then adds every
 * stored topic whose name is not blank, most popular first. A header row is added, with a subtitle
 * of video only when the owner's sortType is 0. Each row is selected when its id is in
 * selectedTopics. It gets a count of video content narrowed by the selected levels and, for a
 * specific topic, by a join to the content-topic link table. The owner's view must be non-null.
 */
package app.browse.filter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.greenrobot.greendao.query.QueryBuilder;
import timber.log.Timber;
import android.database.Cursor;
import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FTopic;
import com.galvenor.fluentu.db.dao.FTopicDao;



import app.util.FilterQueries;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;
import com.galvenor.fluentu.R;

public final class TopicFilterLoader implements Callable<java.lang.Object> {

  public final FilterPresenter owner;
  public final List selectedTopics;
  public final List selectedLevels;

  public TopicFilterLoader(FilterPresenter owner, ArrayList selectedTopics,
      ArrayList selectedLevels){
    this.owner= owner;
    this.selectedTopics = selectedTopics;
    this.selectedLevels = selectedLevels;
  }

  @Override
  public final java.lang.Object call() {
    FilterPresenter presenter = owner;
    List selectedTopics = this.selectedTopics;
    List selectedLevels = this.selectedLevels;
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    Intrinsics.checkNotNullParameter(selectedTopics, "$selectedTopics");
    Intrinsics.checkNotNullParameter(selectedLevels, "$selectedLevels");
    ArrayList topicFilters = new ArrayList();
    FilterView filterView4 = presenter.view;
    Intrinsics.checkNotNull(filterView4);
    String allLabel = filterView4.getContext().getString(R.string.all);
    // Id 0 marks All, which the query below treats as no topic restriction.
    topicFilters.add(
        new FilterItem(/* id= */ (long) 0.0f, /* name= */ allLabel));
    QueryBuilder<FTopic> queryBuilder = presenter.daoSession.getFTopicDao()
        .queryBuilder();
    // Topics are sorted by popularity, descending. Names that are blank after trimming are dropped
    // next, and getName must not return null.
    queryBuilder.orderDesc(FTopicDao.Properties.Popularity);
    List topicModels = queryBuilder.list();
    Intrinsics.checkNotNullExpressionValue(topicModels, "daoSession.fTopicDao\n   \u2026                  .list()");

    List namedTopics = new ArrayList();
    Iterator it3 = topicModels.iterator();
    while (it3.hasNext()) {
      Object next = it3.next();
      String name = ((FTopic) next).getName();
      Intrinsics.checkNotNullExpressionValue(name, "it.name");
      if (!TextUtils.isEmpty(StringsKt.trim(name).toString())) {
        namedTopics.add(next);
      }
    }
    List topicItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(namedTopics, 10));
    Iterator it4 = namedTopics.iterator();
    while (it4.hasNext()) {
      FTopic fTopic = (FTopic) it4.next();
      topicItems.add(new FilterItem(fTopic.getPk(), fTopic.getName()));
    }
    topicFilters.addAll(topicItems);
    ArrayList topicsData = new ArrayList();
    // This is always true because All is in the list, so the header always comes first.
    if (!topicFilters.isEmpty()) {
      String subtitle;
      if (presenter.sortType == 0) {
        FilterView filterView5 = presenter.view;
        Intrinsics.checkNotNull(filterView5);
        subtitle = filterView5.getContext().getString(R.string.video_only);
      } else {
        subtitle = "";
      }
      Intrinsics.checkNotNullExpressionValue(subtitle, "if (tabsState == ALL_PAG\u2026tring.video_only) else \"\"");
      FilterView filterView6 = presenter.view;
      Intrinsics.checkNotNull(filterView6);

      String headerTitle = filterView6.getContext().getString(R.string.topics);
      // The header's number 3 matches the count set on every topic row.
      FilterHeaderRow filterHeaderRow = new FilterHeaderRow(3, headerTitle);
      filterHeaderRow.subtitle = subtitle;
      topicsData.add(filterHeaderRow);
    }
    Iterator it5 = topicFilters.iterator();
    while (it5.hasNext()) {
      FilterItem topic = (FilterItem) it5.next();
      FilterOptionRow filterOption = FilterPresenter.toFilterOptionRow(topic);
      filterOption.selected = selectedTopics.contains(
          topic.id);
      FilterQueries.QueryBuilder filterQueries = FilterQueries.QueryBuilder;
      long topicId = topic.id;

      // the "All" option (id 0) does not restrict the topic
      List topicIds =
          topicId == 0L ? (List) EmptyList.INSTANCE :
              CollectionsKt.listOf(Long.valueOf(topicId));
      filterQueries.getClass();
      Intrinsics.checkNotNullParameter(topicIds, "topics");

      // The join is added under the same condition that adds the TOPIC_ID clause, so fct is always
      // defined where it is used. The All row counts from FUCONTENT alone.
      String baseQuery = "select count(*) from FUCONTENT fc "

          +  (!topicIds.isEmpty() && !(
          topicIds.contains(0L) && topicIds
              .size() == 1) ? "join fucontenttopic fct on fct.content_id = fc.pk "
          : "") +

          " where fc.CONTENT_TYPE = 'video'  ";

      // Levels narrow the count unless none are selected or only id 0 is. Selected formats play no
      // part in this count.
      if (!selectedLevels.isEmpty() && !(selectedLevels.contains(
          0L) && selectedLevels
          .size() == 1)) {
        StringBuilder levelClause = new StringBuilder(" and "
                + "fc.DIFFICULTY in (");

        String levelList = CollectionsKt.joinToString(selectedLevels, ", ", "", "", -1, "...", null);

        baseQuery = baseQuery + levelClause.append(levelList).append(')').toString();
      }

      String query = baseQuery + " ";

      if (!topicIds.isEmpty() && !(topicIds.contains(
          0L) && topicIds
          .size() == 1)) {
        StringBuilder topicClause = new StringBuilder(" and "
                + "fct" + "."
                + "TOPIC_ID" + " in (");

        String topicList = CollectionsKt.joinToString(topicIds, ", ", "", "", -1, "...", null);
        // For example, no levels and topic 7 give, spacing aside, select count(*) from FUCONTENT
        // fc join fucontenttopic fct on fct.content_id = fc.pk where fc.CONTENT_TYPE = 'video' and
        // fct.TOPIC_ID in (7).
        query = query + topicClause.append(topicList).append(')').toString();
      }

      Timber.d(query);

      Cursor cursor = presenter.daoSession
          .getDatabase()
          .rawQuery(query,
              null);
      // This throws if rawQuery returned null, instead of treating it as 0.
      Intrinsics.checkNotNullExpressionValue(cursor, "daoSession.database.rawQuery(query, null)");
      long count = 0L;
      // The last count(*) row wins. On error the cursor is closed with the error attached and the
      // error is rethrown.
      try {
        while (cursor.moveToNext()) {
          count = cursor.getLong(cursor.getColumnIndex("count(*)"));
        }
        Unit actionArgs3 = Unit.INSTANCE;
      } catch (Throwable error) {
        try {
          throw error;
        } finally {
          CloseableKt.closeFinally(cursor, error);
        }
      }
      CloseableKt.closeFinally(cursor, null);
      // The cast wraps counts above Integer.MAX_VALUE.
      int videoCount = (int) count;
      Timber.d("COUNT = %s", Integer.valueOf(videoCount));
      // order is shown as "(n)" by the adapter, and count 3 groups the row with the topic header.
      filterOption.order = videoCount;
      filterOption.count = 3;
      topicsData.add(filterOption);
    }
    return topicsData;
  }
}

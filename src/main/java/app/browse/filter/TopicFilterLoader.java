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

/**
 * Builds the topic section: a header row, then one option row per topic with its matching video
 * count.
 */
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
    FilterPresenter filterPresenter4 = owner;
    List selectedTopics = this.selectedTopics;
    List selectedLevels = this.selectedLevels;
    Intrinsics.checkNotNullParameter(filterPresenter4, "this$0");
    Intrinsics.checkNotNullParameter(selectedTopics, "$selectedTopics");
    Intrinsics.checkNotNullParameter(selectedLevels, "$selectedLevels");
    ArrayList topicFilters = new ArrayList();
    FilterView filterView4 = filterPresenter4.view;
    Intrinsics.checkNotNull(filterView4);
    String string2 = filterView4.getContext().getString(2131886142);
    topicFilters.add(
        new FilterItem(/* id= */ (long) 0.0f, /* name= */ string2));
    QueryBuilder<FTopic> queryBuilder = filterPresenter4.daoSession.getFTopicDao()
        .queryBuilder();
    // Topics are listed with the most popular first, after the "All" entry.
    queryBuilder.orderDesc(FTopicDao.Properties.Popularity);
    List topicModels = queryBuilder.list();
    Intrinsics.checkNotNullExpressionValue(topicModels, "daoSession.fTopicDao\n   \u2026                  .list()");

    List arrayList4 = new ArrayList();
    Iterator it3 = topicModels.iterator();
    while (it3.hasNext()) {
      Object next = it3.next();
      String name = ((FTopic) next).getName();
      Intrinsics.checkNotNullExpressionValue(name, "it.name");
      // Topics whose name is blank after trimming are dropped.
      if (!TextUtils.isEmpty(StringsKt.trim(name).toString())) {
        arrayList4.add(next);
      }
    }
    List arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
    Iterator it4 = arrayList4.iterator();
    while (it4.hasNext()) {
      FTopic fTopic = (FTopic) it4.next();
      arrayList3.add(new FilterItem(fTopic.getPk(), fTopic.getName()));
    }
    topicFilters.addAll(arrayList3);
    ArrayList arrayList = new ArrayList();
    if (!topicFilters.isEmpty()) {
      String string3;
      if (filterPresenter4.sortType == 0) {
        FilterView filterView5 = filterPresenter4.view;
        Intrinsics.checkNotNull(filterView5);
        string3 = filterView5.getContext().getString(2131887076);
      } else {
        string3 = "";
      }
      Intrinsics.checkNotNullExpressionValue(string3, "if (tabsState == ALL_PAG\u2026tring.video_only) else \"\"");
      FilterView filterView6 = filterPresenter4.view;
      Intrinsics.checkNotNull(filterView6);

      String string5 = filterView6.getContext().getString(2131887048);
      FilterHeaderRow filterHeaderRow = new FilterHeaderRow(3, string5);
      filterHeaderRow.subtitle = string3;
      arrayList.add(filterHeaderRow);
    }
    Iterator it5 = topicFilters.iterator();
    while (it5.hasNext()) {
      FilterItem topic = (FilterItem) it5.next();
      FilterOptionRow filterOption = FilterPresenter.toFilterOptionRow(topic);
      filterOption.selected = selectedTopics.contains(
          topic.id);
      FilterQueries.QueryBuilder queryBuilder2 = FilterQueries.QueryBuilder;
      long id3 = topic.id;

      // the "All" option (id 0) does not restrict the topic
      List topicIds =
          id3 == 0L ? (List) EmptyList.INSTANCE :
              CollectionsKt.listOf(Long.valueOf(id3));
      queryBuilder2.getClass();
      Intrinsics.checkNotNullParameter(topicIds, "topics");

      // The content-topic join is only added when a topic clause will follow, because that clause
      // refers to the fct alias.
      String query3 = "select count(*) from FUCONTENT fc "

          +  (!topicIds.isEmpty() && !(
          topicIds.contains(0L) && topicIds
              .size() == 1) ? "join fucontenttopic fct on fct.content_id = fc.pk "
          : "") +

          " where fc.CONTENT_TYPE = 'video'  ";

      // Difficulty is only restricted when the level list is non-empty and is not just [0].
      if (!selectedLevels.isEmpty() && !(selectedLevels.contains(
          0L) && selectedLevels
          .size() == 1)) {
        StringBuilder sb14 = new StringBuilder(" and "
                + "fc.DIFFICULTY in (");

        String query4 = CollectionsKt.joinToString(selectedLevels, ", ", "", "", -1, "...", null);

        query3 = query3 + sb14.append(query4).append(')').toString();
      }

      String query = query3 + " ";

      // This condition must match the join condition above; otherwise fct.TOPIC_ID would refer to
      // a table that is not in the query.
      if (!topicIds.isEmpty() && !(topicIds.contains(
          0L) && topicIds
          .size() == 1)) {
        StringBuilder sb13 = new StringBuilder(" and "
                + "fct" + "."
                + "TOPIC_ID" + " in (");

        String query5 = CollectionsKt.joinToString(topicIds, ", ", "", "", -1, "...", null);
        query = query + sb13.append(query5).append(')').toString();
      }

      Timber.d(query);

      Cursor query4 = filterPresenter4.daoSession
          .getDatabase()
          .rawQuery(query,
              null);
      Intrinsics.checkNotNullExpressionValue(query4, "daoSession.database.rawQuery(query, null)");
      long count = 0L;
      try {
        // If no row comes back, the count stays 0.
        while (query4.moveToNext()) {
          count = query4.getLong(query4.getColumnIndex("count(*)"));
        }
        Unit actionArgs3 = Unit.INSTANCE;
      } catch (Throwable th5) {
        // The cursor is closed on both the failure path and the success path.
        try {
          throw th5;
        } finally {
          CloseableKt.closeFinally(query4, th5);
        }
      }
      CloseableKt.closeFinally(query4, null);
      int i3 = (int) count;
      Timber.d("COUNT = %s", Integer.valueOf(i3));
      filterOption.order = i3;
      // Group tag 3 ties these rows together for single-choice and "All" handling in the adapter.
      filterOption.count = 3;
      arrayList.add(filterOption);
    }
    return arrayList;
  }
}

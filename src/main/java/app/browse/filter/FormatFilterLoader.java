/*
 * Builds the format section of the filter list. It starts with an All item of id 0, then adds
 * every stored format whose name is not blank, sorted by name. A header row is added, with a
 * subtitle of video only when the owner's sortType is 0. Each item becomes an option row, selected
 * when its id is in selectedFormats. Its count comes from one raw SQL query over video content,
 * narrowed by the selected levels and by that format. The owner's view must be non-null, and its
 * daoSession supplies both the formats and the database.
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

import com.galvenor.fluentu.db.dao.FFormat;
import com.galvenor.fluentu.db.dao.FFormatDao;



import app.util.FilterQueries;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;
import com.galvenor.fluentu.R;

public final class FormatFilterLoader implements Callable < java.lang.Object > {

  public final FilterPresenter owner;
  public final List selectedFormats;
  public final List selectedLevels;

  public FormatFilterLoader(FilterPresenter owner, ArrayList selectedFormats,
      ArrayList selectedLevels){
    this.owner = owner;
    this.selectedFormats = selectedFormats;
    this.selectedLevels = selectedLevels;
  }

  @Override
  public final java.lang.Object call() {
    FilterPresenter presenter = this.owner;
    List selectedFormats = this.selectedFormats;
    List selectedLevels = this.selectedLevels;
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    Intrinsics.checkNotNullParameter(selectedFormats, "$selectedFormats");
    Intrinsics.checkNotNullParameter(selectedLevels, "$selectedLevels");
    ArrayList formatFilters = new ArrayList();
    List formatsData = new ArrayList();
    FilterView filterView3 = presenter.view;
    Intrinsics.checkNotNull(filterView3);
    String allLabel = filterView3.getContext().getString(R.string.all);

    // (long) 0.0f is 0, the id that the query below treats as no format restriction.
    formatFilters.add(
        new FilterItem(/* id= */ (long) 0.0f, /* name= */ allLabel));
    QueryBuilder<FFormat> queryBuilder = presenter.daoSession.getFFormatDao()
        .queryBuilder();
    // Formats are sorted by name, ascending. Names that are blank after trimming are dropped next,
    // and getName must not return null.
    queryBuilder.orderAsc(FFormatDao.Properties.Name);
    List intermediateFormatModels = queryBuilder.list();
    Intrinsics.checkNotNullExpressionValue(intermediateFormatModels, "daoSession.fFormatDao\n  \u2026                  .list()");
    ArrayList namedFormats = new ArrayList();
    Iterator it2 = intermediateFormatModels.iterator();
    while (it2.hasNext()) {
      Object next = it2.next();
      String name = ((FFormat) next).getName();
      Intrinsics.checkNotNullExpressionValue(name, "it.name");
      if (!TextUtils.isEmpty(StringsKt.trim(name).toString())) {
        namedFormats.add(next);
      }
    }
    // The list is presized to the number of named formats and gets one FilterItem per format,
    // using its primary key as id.
    List formatItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(namedFormats, 10));
    Iterator it3 = namedFormats.iterator();
    while (it3.hasNext()) {
      FFormat fFormat = (FFormat) it3.next();
      formatItems.add(new FilterItem(fFormat.getPk(), fFormat.getName()));
    }
    formatFilters.addAll(formatItems);
    // This is always true because the All item was added, so the header always comes first.
    if (!formatFilters.isEmpty()) {
      String subtitle;
      if (presenter.sortType == 0) {
        FilterView filterView4 = presenter.view;
        Intrinsics.checkNotNull(filterView4);
        subtitle = filterView4.getContext().getString(R.string.video_only);
      } else {
        subtitle = "";
      }
      Intrinsics.checkNotNullExpressionValue(subtitle, "if (tabsState == ALL_PAG\u2026tring.video_only) else \"\"");
      FilterView filterView5 = presenter.view;
      Intrinsics.checkNotNull(filterView5);
      String headerTitle = filterView5.getContext().getString(R.string.formats);
      // The header's number 4 matches the count set on every format row below.
      FilterHeaderRow filterHeaderRow = new FilterHeaderRow(4, headerTitle);
      filterHeaderRow.subtitle = subtitle;
      formatsData.add(filterHeaderRow);
    }
    for (Iterator filterIterator = formatFilters.iterator(); filterIterator.hasNext(); ) {
      FilterItem filterItem = (FilterItem) filterIterator.next();
      FilterOptionRow filterOption = FilterPresenter.toFilterOptionRow(filterItem);
      filterOption.selected = selectedFormats.contains(
          filterItem.id);
      FilterQueries.QueryBuilder filterQueries = FilterQueries.QueryBuilder;

      long id = filterItem.id;

      // the "All" option (id 0) does not restrict the format
      List formatIds = id == 0L ? EmptyList.INSTANCE : CollectionsKt.listOf(Long.valueOf(id));
      filterQueries.getClass();
      Intrinsics.checkNotNullParameter(formatIds, "formats");

      String query = "select count(*) from FUCONTENT fc " +
          "where fc.CONTENT_TYPE = 'video'  ";

      // Levels narrow the count unless none are selected or only id 0 is. Selected topics play no
      // part in this count.
      if (!selectedLevels.isEmpty() && !(selectedLevels.contains((
          long) 0) && selectedLevels.size() == 1)) {
        query += new StringBuilder(" and "
                    + "fc.DIFFICULTY in (").append(CollectionsKt.joinToString(selectedLevels, ", ", "", "", -1, "...", null)).append(')').toString();
      }

      query += " ";

      if (!formatIds.isEmpty() && !(formatIds.contains(
          0L) && formatIds
          .size() == 1)) {
        // For example, levels [1, 3] and format 5 give, spacing aside, select count(*) from
        // FUCONTENT fc where fc.CONTENT_TYPE = 'video' and fc.DIFFICULTY in (1, 3) and fc.FORMAT
        // in (5). For All the format clause is left off.
        query = query + new StringBuilder(" and " + "fc" + "."
                        + "FORMAT" + " in (").append(CollectionsKt.joinToString(formatIds, ", ", "", "", -1, "...", null)).append(')').toString();
      }

      Timber.d(query);

      Cursor cursor = presenter.daoSession
          .getDatabase()
          .rawQuery(query,
              null);
      // This throws if rawQuery returned null, instead of treating it as 0.
      Intrinsics.checkNotNullExpressionValue(cursor, "daoSession.database.rawQuery(query, null)");
      long count = 0L;
      // count keeps the single count(*) row. On error the cursor is closed with the error attached
      // and the error is rethrown.
      try {
        while (cursor.moveToNext()) {
          count = cursor
              .getLong(cursor.getColumnIndex("count(*)"));
        }
        Unit actionArgs = Unit.INSTANCE;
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
      // order is shown as "(n)" by the adapter, and count 4 groups the row with the format header.
      filterOption.order = videoCount;
      filterOption.count = 4;
      formatsData.add(filterOption);
    }
    return formatsData;
  }
}

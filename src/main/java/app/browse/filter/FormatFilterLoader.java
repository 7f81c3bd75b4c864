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

/**
 * Builds the format section of the filter list: a header row, then one option row per format
 * carrying its matching video count.
 */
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
    FilterPresenter filterPresenter3 = this.owner;
    List selectedFormats = this.selectedFormats;
    List selectedLevels = this.selectedLevels;
    Intrinsics.checkNotNullParameter(filterPresenter3, "this$0");
    Intrinsics.checkNotNullParameter(selectedFormats, "$selectedFormats");
    Intrinsics.checkNotNullParameter(selectedLevels, "$selectedLevels");
    ArrayList formatFilters = new ArrayList();
    List formatsData = new ArrayList();
    FilterView filterView3 = filterPresenter3.view;
    Intrinsics.checkNotNull(filterView3);
    String string = filterView3.getContext().getString(2131886142);

    // The "All" entry always comes first with id 0; the float cast yields exactly 0.
    formatFilters.add(
        new FilterItem(/* id= */ (long) 0.0f, /* name= */ string));
    QueryBuilder<FFormat> queryBuilder = filterPresenter3.daoSession.getFFormatDao()
        .queryBuilder();
    // Formats are listed by name in ascending order.
    queryBuilder.orderAsc(FFormatDao.Properties.Name);
    List intermediateFormatModels = queryBuilder.list();
    Intrinsics.checkNotNullExpressionValue(intermediateFormatModels, "daoSession.fFormatDao\n  \u2026                  .list()");
    ArrayList arrayList2 = new ArrayList();
    Iterator it2 = intermediateFormatModels.iterator();
    while (it2.hasNext()) {
      Object next = it2.next();
      String name = ((FFormat) next).getName();
      Intrinsics.checkNotNullExpressionValue(name, "it.name");
      // Formats whose name is blank after trimming are dropped, so no empty row is shown.
      if (!TextUtils.isEmpty(StringsKt.trim(name).toString())) {
        arrayList2.add(next);
      }
    }
    List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
    Iterator it3 = arrayList2.iterator();
    while (it3.hasNext()) {
      FFormat fFormat = (FFormat) it3.next();
      arrayList.add(new FilterItem(fFormat.getPk(), fFormat.getName()));
    }
    formatFilters.addAll(arrayList);
    // Always true here, since the "All" entry was added above; the header is added before any
    // option row.
    if (!formatFilters.isEmpty()) {
      String string2;
      // The extra subtitle is only shown when tabsState is 0; otherwise it is empty.
      if (filterPresenter3.sortType == 0) {
        FilterView filterView4 = filterPresenter3.view;
        Intrinsics.checkNotNull(filterView4);
        string2 = filterView4.getContext().getString(2131887076);
      } else {
        string2 = "";
      }
      Intrinsics.checkNotNullExpressionValue(string2, "if (tabsState == ALL_PAG\u2026tring.video_only) else \"\"");
      FilterView filterView5 = filterPresenter3.view;
      Intrinsics.checkNotNull(filterView5);
      String string4 = filterView5.getContext().getString(2131886437);
      FilterHeaderRow filterHeaderRow = new FilterHeaderRow(4, string4);
      filterHeaderRow.subtitle = string2;
      formatsData.add(filterHeaderRow);
    }
    for (Iterator it4 = formatFilters.iterator(); it4.hasNext(); ) {
      FilterItem filterItem = (FilterItem) it4.next();
      FilterOptionRow filterOption = FilterPresenter.toFilterOptionRow(filterItem);
      filterOption.selected = selectedFormats.contains(
          filterItem.id);
      FilterQueries.QueryBuilder queryBuilder2 = FilterQueries.QueryBuilder;

      long id = filterItem.id;

      // the "All" option (id 0) does not restrict the format
      List formatIds = id == 0L ? EmptyList.INSTANCE : CollectionsKt.listOf(Long.valueOf(id));
      queryBuilder2.getClass();
      Intrinsics.checkNotNullParameter(formatIds, "formats");

      String query = "select count(*) from FUCONTENT fc " +
          "where fc.CONTENT_TYPE = 'video'  ";

      // A level list that is empty or holds only 0 ("All") adds no difficulty clause. For example,
      // levels [2, 3] add " and fc.DIFFICULTY in (2, 3)".
      if (!selectedLevels.isEmpty() && !(selectedLevels.contains((
          long) 0) && selectedLevels.size() == 1)) {
        query += new StringBuilder(" and "
                    + "fc.DIFFICULTY in (").append(CollectionsKt.joinToString(selectedLevels, ", ", "", "", -1, "...", null)).append(')').toString();
      }

      query += " ";

      // With an empty id list, as for "All", the query counts videos of every format.
      if (!formatIds.isEmpty() && !(formatIds.contains(
          0L) && formatIds
          .size() == 1)) {
        query = query + new StringBuilder(" and " + "fc" + "."
                        + "FORMAT" + " in (").append(CollectionsKt.joinToString(formatIds, ", ", "", "", -1, "...", null)).append(')').toString();
      }

      Timber.d(query);

      Cursor query2 = filterPresenter3.daoSession
          .getDatabase()
          .rawQuery(query,
              null);
      Intrinsics.checkNotNullExpressionValue(query2, "daoSession.database.rawQuery(query, null)");
      long count = 0L;
      try {
        // Reads the single count(*) row; if no row comes back, the count stays 0.
        while (query2.moveToNext()) {
          count = query2
              .getLong(query2.getColumnIndex("count(*)"));
        }
        Unit actionArgs = Unit.INSTANCE;
      } catch (Throwable th6) {
        try {
          throw th6;
        } finally {
          CloseableKt.closeFinally(query2, th6);
        }
      }
      CloseableKt.closeFinally(query2, null);
      int i = (int) count;
      Timber.d("COUNT = %s", Integer.valueOf(i));
      // order carries the count shown next to the option, and count carries the group tag 4 that
      // marks rows of this section.
      filterOption.order = i;
      filterOption.count = 4;
      formatsData.add(filterOption);
    }
    return formatsData;
  }
}

/*
 * Builds the level section of the filter list: a header row when there are levels, then one option
 * row per level, in the given order. Each row is marked selected from selectedLevels and gets a
 * count of matching content from raw SQL on the owner's daoSession. When the owner's sortType is
 * 0, the count adds video, flashcard and audio results. Otherwise sortType picks one query: 2 for
 * audio, 3 for flashcards, and any other value for video. Level id 0 becomes an empty id list, so
 * that level's count is not restricted by level. The owner's view and daoSession are only read.
 */
package app.browse.filter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.greendao.database.Database;
import timber.log.Timber;
import android.database.Cursor;


import app.util.FilterQueries;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;
import com.galvenor.fluentu.R;

public final class CountLoader implements Callable < java.lang.Object > {

  /**
   * Levels to list, in display order; each becomes one option row.
   */
  public final List levelsModels;
  public final FilterPresenter owner;
  public final List selectedLevels;
  public final List selectedFormats;
  public final List selectedTopics;

  /**
   * The lists are stored as given, not copied, so changes made to them before call runs show up in
   * the result.
   */
  public CountLoader(ArrayList levelsModels, FilterPresenter owner,
      ArrayList selectedLevels, ArrayList selectedFormats, ArrayList selectedTopics){
    this.levelsModels = levelsModels;
    this.owner = owner;
    this.selectedLevels = selectedLevels;
    this.selectedFormats = selectedFormats;
    this.selectedTopics = selectedTopics;
  }
  @Override
  public final java.lang.Object call() {
    final List levelsModels = this.levelsModels;
    final FilterPresenter owner = this.owner;
    final List selectedLevels = this.selectedLevels;
    final List selectedFormats = this.selectedFormats;
    final List selectedTopics = this.selectedTopics;
    // Each check throws if its value is null, so call fails before any row is built or any query
    // runs.
    Intrinsics.checkNotNullParameter(levelsModels, "$levelsModels");
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(selectedLevels, "$selectedLevels");
    Intrinsics.checkNotNullParameter(selectedFormats, "$selectedFormats");
    Intrinsics.checkNotNullParameter(selectedTopics, "$selectedTopics");
    ArrayList  levelsData = new ArrayList();
    // The header's number 2 matches the count value set on every level row below, which is how the
    // adapter groups rows.
    if (!levelsModels.isEmpty()) {

      FilterView view = owner.view;
      // The owner's view must be non-null here; checkNotNull throws otherwise.
      Intrinsics.checkNotNull(view);
      String string = view.getContext().getString(R.string.level);
      levelsData.add(new FilterHeaderRow(2, string));
    }

    for (FilterItem levelModel : (Iterable< ? extends FilterItem >) levelsModels) {

      FilterOptionRow optionRow = FilterPresenter.toFilterOptionRow(levelModel);
      // A row is selected when its boxed id equals an element of selectedLevels.
      optionRow.selected = selectedLevels.contains(
          levelModel.id);


      long levelId = levelModel.id;
      // the "All" option (id 0) does not restrict the level
      boolean isAllOption;
      if (levelId == 0L) {
        isAllOption = true;
      } else {
        isAllOption = false;
      }

      long count;
      if (owner.sortType == 0) {
        // all pages: sum of the counts of every content kind
        Database queryResult = owner.daoSession
            .getDatabase();

        FilterQueries.QueryBuilder queryBuilder = FilterQueries.QueryBuilder;
        List levelId2;
        // An empty list leaves the query unrestricted by level, as for id 0; otherwise it holds
        // only this level's id.
        if (isAllOption) {
          levelId2 = EmptyList.INSTANCE;
        } else {
          levelId2 = CollectionsKt.listOf(Long.valueOf(
                  levelModel.id));
        }

        queryBuilder.getClass();
        // Only the video query also takes the selected formats and topics; the flashcard and audio
        // queries below take the level alone.
        Cursor query_ = queryResult
            .rawQuery(FilterQueries.QueryBuilder
                .buildVideoQuery(
                    levelId2, selectedFormats,
                    selectedTopics), null);
        // Starting at 0 means a null cursor adds nothing. The loop keeps the last row's count(*),
        // and a count query returns a single row.
        count = 0L;
        if (query_ != null) {
          try {
            while (query_.moveToNext()) {
              count = query_
                  .getLong(query_.getColumnIndex("count(*)"));
            }
            Unit actionArgs = Unit.INSTANCE;
          } catch (Throwable th) {
            try {
              throw th;
            } finally {
              CloseableKt.closeFinally(
                  query_, th);
            }
          }
          CloseableKt.closeFinally(query_,
              null);
        }

        Database databaseWithLevel = owner.daoSession
            .getDatabase();
        FilterQueries.QueryBuilder builderWithLevel = FilterQueries.QueryBuilder;
        List selectedLevelIds;
        if (isAllOption) {
          selectedLevelIds = EmptyList.INSTANCE;
        } else {
          selectedLevelIds = CollectionsKt.listOf(Long.valueOf(
                  levelModel.id));
        }

        builderWithLevel.getClass();
        String queryWLevel = FilterQueries.QueryBuilder
            .buildFlashcardQuery(
                selectedLevelIds);

        Cursor resultWLevel = databaseWithLevel
            .rawQuery(queryWLevel,
                null);
        if (resultWLevel != null) {
          try {
            while (resultWLevel.moveToNext()) {
              // This adds to the video total instead of replacing it. For example, 12 videos plus
              // 5 flashcards plus 3 audio gives 20.
              count += resultWLevel
                  .getLong(resultWLevel.getColumnIndex(
                      "count(*)"));
            }

            Unit unitWLevel = Unit.INSTANCE;
          } catch (Throwable th) {
            try {
              throw th;
            } finally {
              CloseableKt.closeFinally(
                  resultWLevel, th);
            }
          }
          CloseableKt.closeFinally(resultWLevel,
              null);
        }

        Database fqueryResult = owner.daoSession
            .getDatabase();
        FilterQueries.QueryBuilder queryBuilderDefault = FilterQueries.QueryBuilder;
        List selectedIdLevel;
        if (isAllOption) {
          selectedIdLevel = EmptyList.INSTANCE;
        } else {
          selectedIdLevel = CollectionsKt.listOf(Long.valueOf(
                  levelModel.id));
        }

        queryBuilderDefault.getClass();
        String resultString = FilterQueries.QueryBuilder
            .buildAudioQuery(
                selectedIdLevel);

        Cursor audioCursor = fqueryResult
            .rawQuery(resultString,
                null);
        if (audioCursor != null) {
          try {
            while (audioCursor.moveToNext()) {
              count += audioCursor
                  .getLong(audioCursor.getColumnIndex(
                      "count(*)"));
            }
            Unit result = Unit.INSTANCE;
          } catch (Throwable th) {
            try {
              throw th;
            } finally {
              CloseableKt.closeFinally(
                  audioCursor, th);
            }
          }

          CloseableKt.closeFinally(audioCursor,
              null);
        }
      } else {
        Cursor result;
        FilterQueries.QueryBuilder queryBuilder2 = FilterQueries.QueryBuilder;

        List levelIds;
        if (isAllOption) {
          levelIds = EmptyList.INSTANCE;
        } else {
          levelIds = CollectionsKt.listOf(Long.valueOf(levelId));
        }
        queryBuilder2.getClass();
        // This video query is built only to be logged; the switch below runs its own query.
        String allOptionQuery = FilterQueries.QueryBuilder
            .buildVideoQuery(
                levelIds, selectedFormats,
                selectedTopics);
        Timber.d(
            allOptionQuery);

        int pos = owner.sortType;
        // sortType 0 never reaches this switch. Case 2 counts audio, case 3 counts flashcards, and
        // any other value counts video with formats and topics.
        switch (pos) {
          default:
            List selectedIdAllOption;
            if (isAllOption) {
              selectedIdAllOption = EmptyList.INSTANCE;
            } else {
              selectedIdAllOption = CollectionsKt
                  .listOf(
                      Long.valueOf(
                          levelModel.id));
            }
            result = owner.daoSession
                .getDatabase()
                .rawQuery(FilterQueries.QueryBuilder
                    .buildVideoQuery(
                        selectedIdAllOption, selectedFormats,
                        selectedTopics),
                    null);
            break;

          case 2:
            List selectedLevelId;
            if (isAllOption) {
              selectedLevelId = EmptyList.INSTANCE;
            } else {
              selectedLevelId = CollectionsKt
                  .listOf(
                      Long.valueOf(
                          levelModel.id));
            }
            result = owner.daoSession
                .getDatabase()
                .rawQuery(FilterQueries.QueryBuilder
                    .buildAudioQuery(
                        selectedLevelId),
                    null);
            break;


          // For sortType 3 the level id list goes to the flashcard query.
          case 3:
            List selectedFormatId;
            if (isAllOption) {
              selectedFormatId = EmptyList.INSTANCE;
            } else {

              selectedFormatId = CollectionsKt
                  .listOf(
                      Long.valueOf(
                          levelModel.id));
            }
            result = owner.daoSession
                .getDatabase()
                .rawQuery(FilterQueries.QueryBuilder
                    .buildFlashcardQuery(
                        selectedFormatId),
                    null);
        }

        // A null cursor gives a count of 0.
        if (result == null) {
          count = 0L;
        } else {
          count = 0L;
          try {
            while (result.moveToNext()) {
              count = result
                  .getLong(result.getColumnIndex("count(*)"));
            }
            Unit actionArgs = Unit.INSTANCE;
          } catch (Throwable th) {
            try {
              throw th;
            } finally {
              CloseableKt.closeFinally(
                  result, th);
            }
          }
          CloseableKt.closeFinally(result,
              null);
        }
      }

      // The narrowing cast wraps counts above Integer.MAX_VALUE.
      int i = (int) count;
      Object[] args = new Object[]{i};
      Timber.d("COUNT = %s",
          args);

      // order holds the number the adapter shows as "(n)". count holds the group number 2,
      // matching the header.
      optionRow.order = i;
      optionRow.count = 2;
      levelsData.add(optionRow);
    }

    // The list holds the header first, when one was added, then the level rows.
    return levelsData;
  }


}

package app.browse.filter;

import android.database.Cursor;

import fx.r_2;

import app.util.FilterQueries;

import qx.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

/**
 * Builds the level section: a header row only when there are levels, then one row per level with a
 * count that depends on the current tab.
 */
public final class CountLoader implements Callable < java.lang.Object > {

  public final List levelsModels;
  public final FilterPresenter owner;
  public final List selectedLevels;
  public final List selectedFormats;
  public final List selectedTopics;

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
    l_2.f(levelsModels, "$levelsModels");
    l_2.f(owner, "this$0");
    l_2.f(selectedLevels, "$selectedLevels");
    l_2.f(selectedFormats, "$selectedFormats");
    l_2.f(selectedTopics, "$selectedTopics");
    ArrayList  levelsData = new ArrayList();
    // With no levels, neither a header nor any rows are produced.
    if (!levelsModels.isEmpty()) {

      FilterView view = owner.view;
      l_2.c(view);
      String string = view.getContext().getString(2131886668);
      levelsData.add(new FilterHeaderRow(2, string));
    }

    for (FilterItem levelModel : (Iterable< ? extends FilterItem >) levelsModels) {

      FilterOptionRow optionRow = FilterPresenter.toFilterOption(levelModel);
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
      // For tabsState 0 the count is the video count plus the tabThree and tabTwo counts, all for
      // the same level.
      if (owner.tabsState == 0) {
        // all pages: sum of the counts of every content kind
        w00.a_2 queryResult = owner.daoSession
            .getDatabase();

        FilterQueries.QueryBuilder queryBuilder = FilterQueries.queries;
        List levelId2;
        if (isAllOption) {
          levelId2 = EmptyList.a;
        } else {
          levelId2 = gx.i_2.a(
              Long.valueOf(
                  levelModel.id));
        }

        queryBuilder.getClass();
        Cursor query_ = queryResult
            .c(FilterQueries.QueryBuilder
                .videoCountQuery(
                    levelId2, selectedFormats,
                    selectedTopics), null);
        // The running count starts at 0; a null cursor contributes nothing.
        count = 0L;
        if (query_ != null) {
          try {
            while (query_.moveToNext()) {
              count = query_
                  .getLong(query_.getColumnIndex("count(*)"));
            }
            r_2 actionArgs = r_2.a;
          } catch (Throwable th) {
            try {
              throw th;
            } finally {
              cy.g_2.a(
                  query_, th);
            }
          }
          cy.g_2.a(query_,
              null);
        }

        w00.a_2 databaseWithLevel = owner.daoSession
            .getDatabase();
        FilterQueries.QueryBuilder builderWithLevel = FilterQueries.queries;
        List selectedLevelIds;
        if (isAllOption) {
          selectedLevelIds = EmptyList.a;
        } else {
          selectedLevelIds = gx.i_2.a(
              Long.valueOf(
                  levelModel.id));
        }

        builderWithLevel.getClass();
        String queryWLevel = FilterQueries.QueryBuilder
            .tabThreeCountQuery(
                selectedLevelIds);

        Cursor resultWLevel = databaseWithLevel
            .c(queryWLevel,
                null);
        if (resultWLevel != null) {
          try {
            while (resultWLevel.moveToNext()) {
              // Uses += so this count is added to the video count instead of replacing it.
              count += resultWLevel
                  .getLong(resultWLevel.getColumnIndex(
                      "count(*)"));
            }

            r_2 unitWLevel = r_2.a;
          } catch (Throwable th) {
            try {
              throw th;
            } finally {
              cy.g_2.a(
                  resultWLevel, th);
            }
          }
          cy.g_2.a(resultWLevel,
              null);
        }

        w00.a_2 fqueryResult = owner.daoSession
            .getDatabase();
        FilterQueries.QueryBuilder queryBuilderDefault = FilterQueries.queries;
        List selectedIdLevel;
        if (isAllOption) {
          selectedIdLevel = EmptyList.a;
        } else {
          selectedIdLevel = gx.i_2.a(
              Long.valueOf(
                  levelModel.id));
        }

        queryBuilderDefault.getClass();
        String resultString = FilterQueries.QueryBuilder
            .tabTwoCountQuery(
                selectedIdLevel);

        Cursor query3 = fqueryResult
            .c(resultString,
                null);
        if (query3 != null) {
          try {
            while (query3.moveToNext()) {
              // Added to the running total, so three queries feed one number.
              count += query3
                  .getLong(query3.getColumnIndex(
                      "count(*)"));
            }
            r_2 result = r_2.a;
          } catch (Throwable th) {
            try {
              throw th;
            } finally {
              cy.g_2.a(
                  query3, th);
            }
          }

          cy.g_2.a(query3,
              null);
        }
      } else {
        Cursor result;
        FilterQueries.QueryBuilder queryBuilder2 = FilterQueries.queries;

        List levelIds;
        if (isAllOption) {
          levelIds = EmptyList.a;
        } else {
          levelIds = gx.i_2.a(
              Long.valueOf(levelId));
        }
        queryBuilder2.getClass();
        String allOptionQuery = FilterQueries.QueryBuilder
            .videoCountQuery(
                levelIds, selectedFormats,
                selectedTopics);
        // Only logged; the switch below builds and runs its own query.
        z10.a_2.a(
            allOptionQuery);

        int pos = owner.tabsState;
        // Tabs other than 2 and 3 use the video query, which also applies the selected formats and
        // topics; tabs 2 and 3 count by level only.
        switch (pos) {
          default:
            List selectedIdAllOption;
            if (isAllOption) {
              selectedIdAllOption = EmptyList.a;
            } else {
              selectedIdAllOption = gx.i_2
                  .a(
                      Long.valueOf(
                          levelModel.id));
            }
            result = owner.daoSession
                .getDatabase()
                .c(FilterQueries.QueryBuilder
                    .videoCountQuery(
                        selectedIdAllOption, selectedFormats,
                        selectedTopics),
                    null);
            break;

          case 2:
            List selectedLevelId;
            if (isAllOption) {
              selectedLevelId = EmptyList.a;
            } else {
              selectedLevelId = gx.i_2
                  .a(
                      Long.valueOf(
                          levelModel.id));
            }
            result = owner.daoSession
                .getDatabase()
                .c(FilterQueries.QueryBuilder
                    .tabTwoCountQuery(
                        selectedLevelId),
                    null);
            break;


          // The last case has no break, since it ends the switch.
          case 3:
            List selectedFormatId;
            if (isAllOption) {
              selectedFormatId = EmptyList.a;
            } else {

              selectedFormatId = gx.i_2
                  .a(
                      Long.valueOf(
                          levelModel.id));
            }
            result = owner.daoSession
                .getDatabase()
                .c(FilterQueries.QueryBuilder
                    .tabThreeCountQuery(
                        selectedFormatId),
                    null);
        }

        if (result == null) {
          count = 0L;
        } else {
          // Uses = rather than +=, because only one query runs on this path.
          count = 0L;
          try {
            while (result.moveToNext()) {
              count = result
                  .getLong(result.getColumnIndex("count(*)"));
            }
            r_2 actionArgs = r_2.a;
          } catch (Throwable th) {
            try {
              throw th;
            } finally {
              cy.g_2.a(
                  result, th);
            }
          }
          cy.g_2.a(result,
              null);
        }
      }

      // The count is narrowed to int for display, so a value above Integer.MAX_VALUE would wrap.
      int i = (int) count;
      Object[] args = new Object[]{i};
      z10.a_2.a("COUNT = %s",
          args);

      optionRow.order = i;
      // Group tag 2 marks rows of the level section.
      optionRow.count = 2;
      levelsData.add(optionRow);
    }

    return levelsData;
  }


}

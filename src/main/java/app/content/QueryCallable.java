/*
 * Builds a result for one of two owners, picked by mode. For a ContentPresenter it lists the
 * ratings stored for its content id. For a FilterPresenter it builds the sort-by section: a
 * collapsed header row followed by one option row per sort name, with the saved sort type marked
 * selected.
 */
package app.content;

import com.galvenor.fluentu.db.dao.FuRatingDao;
import app.browse.filter.FilterHeaderRow;
import app.browse.filter.FilterItem;
import app.browse.filter.FilterOptionRow;
import app.browse.filter.FilterPresenter;
import app.browse.filter.FilterView;
import app.base.DataView;
import app.util.AppPreferences;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import com.galvenor.fluentu.R;

public final class QueryCallable implements Callable {
    public final int mode;
    public final DataView owner;

    public QueryCallable(DataView owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        int position = 0;
        switch (mode) {
            case 0:
                ContentPresenter presenter = (ContentPresenter) owner;
                QueryBuilder builder = presenter.daoSession.get()
                        .getFuRatingDao()
                        .queryBuilder();
                // Matches ratings whose EntityF equals the presenter's content id and whose Type
                // is "content"; both conditions must hold.
                WhereCondition entityCondition = FuRatingDao.Properties.EntityF.eq(presenter.contentId);
                WhereCondition[] moreConditions = {FuRatingDao.Properties.Type.eq("content")};
                builder.where(entityCondition, moreConditions);
                return builder.list();
            default:
                FilterPresenter filterPresenter = (FilterPresenter) owner;
                ArrayList items = new ArrayList();
                // The saved sort comes from the general preference or, when sortType is 2, from
                // the audio-specific key with 5 as its default.
                int savedSortType = AppPreferences.getInstance().getBrowseSortType();
                if (filterPresenter.sortType == 2) {
                    savedSortType = AppPreferences.getInstance().prefs.getInt("browse_sort_type_audio", 5);
                }
                int sortType = filterPresenter.sortType;
                // For sortType 3, a saved value of 1 or 5 falls back to 0. Example: sortType 3
                // with saved 5 gives 0, so only an option that sortTypeFor maps to 0 can be
                // selected.
                if (sortType == 3 && (savedSortType == 1 || savedSortType == 5)) {
                    savedSortType = 0;
                }
                ArrayList primary;
                // sortType 3 reads the sort_by_types array; every other type reads
                // sort_by_types_rec.
                if (sortType != 3) {
                    FilterView view = filterPresenter.view;
                    String[] values = view.getContext().getResources().getStringArray(R.array.sort_by_types_rec);
                    primary = new ArrayList(values.length);
                    while (position < values.length) {
                        String value = values[position];
                        position++;
                        // position is incremented before use, so ids are 1-based: values a and b
                        // become FilterItem(1, a) and FilterItem(2, b).
                        primary.add(new FilterItem(position, value));
                    }
                } else {
                    FilterView view = filterPresenter.view;
                    String[] values = view.getContext().getResources().getStringArray(R.array.sort_by_types);
                    primary = new ArrayList(values.length);
                    while (position < values.length) {
                        String value = values[position];
                        position++;
                        primary.add(new FilterItem(position, value));
                    }
                }
                // An empty array yields an empty list with no header.
                if (!primary.isEmpty()) {
                    String sectionTitle = filterPresenter.view.getContext().getString(R.string.sort_by);
                    // The header has id 1 and starts collapsed.
                    FilterHeaderRow sortQuery = new FilterHeaderRow(1, sectionTitle);
                    sortQuery.setCollapsed(true);
                    items.add(sortQuery);
                    Iterator iterator = primary.iterator();
                    while (iterator.hasNext()) {
                        FilterOptionRow option = FilterPresenter.toFilterOptionRow((FilterItem) iterator.next());
                        // Each option's count field holds the header id, which links the option to
                        // its section.
                        option.count = sortQuery.getId();
                        // An option is marked when sortTypeFor of its name equals the saved sort;
                        // if no name matches, none is marked.
                        if (savedSortType == filterPresenter.sortTypeFor(option.name)) {
                            option.selected = true;
                        }
                        option.order = -1;
                        items.add(option);
                    }
                }
                return items;
        }
    }
}

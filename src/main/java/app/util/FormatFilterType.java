package app.util;

import app.browse.filter.FilterItem;
import app.json.TypeHolder;

import java.util.ArrayList;

/**
 * Carries the generic list type so Gson can rebuild the format filter list.
 */
class FormatFilterType extends TypeHolder<ArrayList<FilterItem>> {
    public FormatFilterType() {}
}

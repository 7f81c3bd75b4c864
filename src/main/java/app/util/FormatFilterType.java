/*
 * Captures the generic type ArrayList<FilterItem> so Gson can deserialize filter lists.
 */
package app.util;

import app.browse.filter.FilterItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class FormatFilterType extends TypeToken<ArrayList<FilterItem>> {
    public FormatFilterType() {}
}

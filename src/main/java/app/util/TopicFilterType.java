package app.util;

import app.browse.filter.FilterItem;
import app.json.TypeHolder;

import java.util.ArrayList;

/**
 * Carries the generic list type so Gson can rebuild the topic filter list.
 */
class TopicFilterType extends TypeHolder<ArrayList<FilterItem>> {
    public TopicFilterType() {}
}

/*
 * Removes, in place, each list element that the predicate tests true for, using removeIf.
 */
package json.util;

import java.util.List;

public final class ListUtils {
    public static void removeMatching(List list, CreatorFilterPredicate predicate) {
        list.removeIf(predicate);
    }
}

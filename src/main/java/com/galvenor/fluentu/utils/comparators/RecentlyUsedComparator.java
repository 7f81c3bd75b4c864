/*
 * Sorts list items first by a type rank and then, within equal rank, either by id or by newest
 * date added to learning. The type rank is skipped whenever either item has type 3. Pairs of types
 * 1 and 3 with at least one 1 are ordered by ascending id. Every other pair is ordered by date,
 * newest first, and a type-3 item counts as time -1000.
 */
package com.galvenor.fluentu.utils.comparators;

import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;

import java.util.Comparator;

public class RecentlyUsedComparator implements Comparator<ListItem> {
    @Override
    public int compare(ListItem o1, ListItem o2) {
        int equalityByType = compareByType(o1,o2);
        if ((o1.getListItemType() != 3 && o2.getListItemType() != 3) && equalityByType != 0)
            return equalityByType;

        if (o1.getListItemType() == 1 && o2.getListItemType() == 1
                || (o1.getListItemType() == 1 && o2.getListItemType() == 3)
                || (o1.getListItemType() == 3 && o2.getListItemType() == 1)){
            return Long.compare(o1.getId(), o2.getId());
        }
        // An item that is not type 3 is cast to BrowseContentModel here, so it must be one for
        // this comparison to work.
        long time1 = o1.getListItemType() == 3 ? -1000 : ((BrowseContentModel)o1).getDateAddedLearning();
        long time2 = o2.getListItemType() == 3 ? -1000 : ((BrowseContentModel)o2).getDateAddedLearning();
        // Arguments are swapped to give descending order. Two type-3 items both get -1000 and
        // compare equal.
        return Long.compare(time2,time1);
    }

    /**
     * Ranks type 6 first, then 1, then other types, with 4 last. Two distinct types that are
     * neither 1, 4 nor 6, such as 2 and 5, return 0 and fall through to the date comparison.
     */
    private int compareByType(ListItem o1, ListItem o2){
        if (o1.getListItemType() == o2.getListItemType()) return 0;
        if (o1.getListItemType() == 1){
            if (o2.getListItemType() == 6){
                return 1;
            }else return -1;
        }
        if (o1.getListItemType() == 6){
            return -1;
        }
        if(o1.getListItemType() == 4) { return 1;}
        if (o2.getListItemType() == 1 || o2.getListItemType() == 6) return 1;
        if (o2.getListItemType() == 4) return -1;
        return 0;
    }
}

/*
 * Filters and formats a disclaimer item before adding it: bodies that are null, empty, "{}" or
 * "[]" are dropped. Titles that are kept become upper case, with underscores turned into spaces.
 */
package app.disclaimer;

import com.instabug.bug.view.disclaimer.DisclaimerItem;

import java.util.ArrayList;

public final class DisclaimerItems {
    public static void addIfValid(DisclaimerItem disclaimerItem, ArrayList<DisclaimerItem> arrayList) {
        if (disclaimerItem.getBody() != null && !disclaimerItem.getBody().isEmpty() && !disclaimerItem.getBody().equals("{}") && !disclaimerItem.getBody().equals("[]")) {
            disclaimerItem.setTitle(disclaimerItem.getTitle().toUpperCase().replace('_', ' '));
            arrayList.add(disclaimerItem);
        }
    }
}

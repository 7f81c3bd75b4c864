/*
 * Builds the combinations by depth-first recursion over the key list, with one working map that
 * each level fills and then clears.
 */
package combinatorics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every way of picking one value for each key of the input map. compute() adds one map per
 * combination to results, keys in the input's iteration order; an empty input gives none.
 */
public class CartesianProduct {
    private final Map<Integer, List<String>> choices;
    public List<Map<Integer, String>> results;

    public CartesianProduct(Map<Integer, List<String>> choices) {
        this.choices = choices;
    }

    public void compute() {
        // results is created only when null, so a second compute adds to the combinations already
        // there.
        if (results == null) {
            results = new ArrayList<>();
        }
        if (choices.isEmpty()) {
            return;
        }
        List<Integer> keys = new ArrayList<>(choices.keySet());
        pick(keys, 0, new LinkedHashMap<>());
    }

    private void pick(List<Integer> keys, int index, LinkedHashMap<Integer, String> current) {
        if (index == keys.size()) {
            // Each finished pick is copied, because current keeps changing as the recursion goes
            // on.
            results.add(new LinkedHashMap<>(current));
            return;
        }
        Integer key = keys.get(index);
        // Values are tried in list order, so {1=[a,b], 2=[x]} gives {1=a,2=x} and then {1=b,2=x}.
        // A key whose list is empty yields no combination at all.
        for (String value : choices.get(key)) {
            current.put(key, value);
            pick(keys, index + 1, current);
            current.remove(key);
        }
    }
}

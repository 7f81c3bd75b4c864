/*
 * Builds a new HashMap with the input's entries, except those whose String key has UserAttributes
 * key type 1.
 */
package filters;

import attributes.UserAttributes;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class StringMapFilter {
    public final Object filter(Object obj) {
        HashMap map = (HashMap) obj;
        Map filteredMap = new HashMap();
        // A null input yields an empty map, not null.
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (UserAttributes.getKeyType((String) entry.getKey()) != 1) {
                    filteredMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return filteredMap;
    }
}

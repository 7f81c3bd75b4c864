/*
 * Returns null for a Pair whose String first element has UserAttributes key type 1, and returns
 * the same Pair otherwise.
 */
package filters;

import android.util.Pair;

import attributes.UserAttributes;

public final class PairFilter {
    public final Object filter(Object obj) {
        Pair pair = (Pair) obj;
        if (UserAttributes.getKeyType((String) pair.first) == 1) {
            return null;
        }
        return pair;
    }
}

/*
 * Orders two values three-way and stores the outcome in the result field instead of returning it:
 * negative when the first sorts before the second, positive when after, zero when equal. Arrays
 * are walked recursively, first by length and then element by element, and any other value is
 * ordered through its Comparable.compareTo. Every step returns at once while result is nonzero, so
 * one instance holds a single outcome, and a new comparison needs a fresh instance or result set
 * back to 0.
 */
package app.compare;

public final class DeepComparator {
    /**
     * Only the sign of this value is meaningful, because compareTo and the wrapper compare methods
     * used below promise a sign rather than exactly -1 or 1. Once it is nonzero, nothing in this
     * class overwrites it.
     */
    public int result = 0;

    /**
     * Precondition: when obj1 is an array, obj2 must be an array of the same kind (the same
     * primitive element type, or any reference array for the Object[] branch), or the cast throws
     * ClassCastException. When obj1 is not an array, it must implement Comparable and accept obj2.
     */
    public final void compareDeep(Object obj1, Object obj2) {
        // This early return keeps an earlier difference, including one found in a deeper recursive
        // call, from being replaced.
        if (this.result != 0) {
            return;
        }
        // The same reference, or two nulls, counts as equal and leaves result at 0.
        if (obj1 == obj2) {
            return;
        }
        // Null sorts before any non-null value: compareDeep(null, "a") sets -1 and
        // compareDeep("a", null) sets 1.
        if (obj1 == null) {
            this.result = -1;
            return;
        } else if (obj2 == null) {
            this.result = 1;
            return;
        }
        // Only obj1's runtime class picks the branch, and obj2 is cast to that type without a
        // check. A value that is not an array falls through to the Comparable call at the end of
        // the method.
        if (obj1.getClass().isArray()) {
            int i;
            if (obj1 instanceof long[]) {
                long[] long1 = (long[]) obj1;
                long[] long2 = (long[]) obj2;
                if (this.result != 0) {
                    return;
                }
                if (long1 == long2) {
                    return;
                }
                // In this branch and in every branch below, a shorter array sorts first whatever
                // its contents: {9L} against {1L, 2L} gives -1 because length 1 < 2.
                if (long1.length != long2.length) {
                    if (long1.length < long2.length) {
                        i = -1;
                    } else {
                        i = 1;
                    }
                    this.result = i;
                    return;
                }
                // Elements are compared pairwise in index order, and the loop returns on the
                // iteration after the first difference. For example, {1L, 2L, 3L} against {1L, 5L,
                // 0L} stops with Long.compare(2, 5) < 0 and never compares index 2. Two empty
                // arrays leave result at 0.
                for (i = 0; i < long1.length; i++) {
                    if (this.result != 0) {
                        return;
                    }
                    long l1 = long1[i];
                    long l2 = long2[i];
                    if (this.result == 0) {
                        this.result = Long.compare(l1, l2);
                    }
                }
                return;
            } else if (obj1 instanceof int[]) {
                int[] int1 = (int[]) obj1;
                int[] int2 = (int[]) obj2;
                if (this.result != 0) {
                    return;
                }
                if (int1 == int2) {
                    return;
                }
                if (int1.length != int2.length) {
                    if (int1.length < int2.length) {
                        i = -1;
                    } else {
                        i = 1;
                    }
                    this.result = i;
                    return;
                }
                for (i = 0; i < int1.length; i++) {
                    if (this.result != 0) {
                        return;
                    }
                    int i1 = int1[i];
                    int i2 = int2[i];
                    if (this.result == 0) {
                        this.result = Integer.compare(i1, i2);
                    }
                }
                return;
            } else if (obj1 instanceof short[]) {
                short[] short1 = (short[]) obj1;
                short[] short2 = (short[]) obj2;
                if (this.result != 0) {
                    return;
                }
                if (short1 == short2) {
                    return;
                }
                if (short1.length != short2.length) {
                    if (short1.length < short2.length) {
                        i = -1;
                    } else {
                        i = 1;
                    }
                    this.result = i;
                    return;
                }
                for (i = 0; i < short1.length; i++) {
                    if (this.result != 0) {
                        return;
                    }
                    short s1 = short1[i];
                    short s2 = short2[i];
                    if (this.result == 0) {
                        this.result = Short.compare(s1, s2);
                    }
                }
                return;
            } else if (obj1 instanceof char[]) {
                char[] char1 = (char[]) obj1;
                char[] char2 = (char[]) obj2;
                if (this.result != 0) {
                    return;
                }
                if (char1 == char2) {
                    return;
                }
                if (char1.length != char2.length) {
                    if (char1.length < char2.length) {
                        i = -1;
                    } else {
                        i = 1;
                    }
                    this.result = i;
                    return;
                }
                for (i = 0; i < char1.length; i++) {
                    if (this.result != 0) {
                        return;
                    }
                    char c1 = char1[i];
                    char c2 = char2[i];
                    if (this.result == 0) {
                        this.result = Character.compare(c1, c2);
                    }
                }
                return;
            } else if (obj1 instanceof byte[]) {
                byte[] byte1 = (byte[]) obj1;
                byte[] byte2 = (byte[]) obj2;
                if (this.result != 0) {
                    return;
                }
                if (byte1 == byte2) {
                    return;
                }
                if (byte1.length != byte2.length) {
                    if (byte1.length < byte2.length) {
                        i = -1;
                    } else {
                        i = 1;
                    }
                    this.result = i;
                    return;
                }
                for (i = 0; i < byte1.length; i++) {
                    if (this.result != 0) {
                        return;
                    }
                    byte b1 = byte1[i];
                    byte b2 = byte2[i];
                    if (this.result == 0) {
                        this.result = Byte.compare(b1, b2);
                    }
                }
                return;
            } else if (obj1 instanceof double[]) {
                // Double.compare uses a total order rather than ==, so NaN equals NaN and sorts
                // above every other value, and -0.0 sorts below 0.0.
                double[] double1 = (double[]) obj1;
                double[] double2 = (double[]) obj2;
                if (this.result != 0) {
                    return;
                }
                if (double1 == double2) {
                    return;
                }
                if (double1.length != double2.length) {
                    if (double1.length < double2.length) {
                        i = -1;
                    } else {
                        i = 1;
                    }
                    this.result = i;
                    return;
                }
                for (i = 0; i < double1.length; i++) {
                    if (this.result != 0) {
                        return;
                    }
                    double d1 = double1[i];
                    double d2 = double2[i];
                    if (this.result == 0) {
                        this.result = Double.compare(d1, d2);
                    }
                }
                return;
            } else if (obj1 instanceof float[]) {
                // Float.compare follows the same NaN and signed-zero order as Double.compare.
                float[] float1 = (float[]) obj1;
                float[] float2 = (float[]) obj2;
                if (this.result != 0) {
                    return;
                }
                if (float1 == float2) {
                    return;
                }
                if (float1.length != float2.length) {
                    if (float1.length < float2.length) {
                        i = -1;
                    } else {
                        i = 1;
                    }
                    this.result = i;
                    return;
                }
                for (i = 0; i < float1.length; i++) {
                    if (this.result != 0) {
                        return;
                    }
                    float f1 = float1[i];
                    float f2 = float2[i];
                    if (this.result == 0) {
                        this.result = Float.compare(f1, f2);
                    }
                }
                return;
            } else if (obj1 instanceof boolean[]) {
                boolean[] boolean1 = (boolean[]) obj1;
                boolean[] boolean2 = (boolean[]) obj2;
                if (this.result != 0) {
                    return;
                }
                if (boolean1 == boolean2) {
                    return;
                }
                if (boolean1.length != boolean2.length) {
                    if (boolean1.length < boolean2.length) {
                        i = -1;
                    } else {
                        i = 1;
                    }
                    this.result = i;
                    return;
                }
                for (i = 0; i < boolean1.length; i++) {
                    if (this.result != 0) {
                        return;
                    }
                    boolean b1 = boolean1[i];
                    boolean b2 = boolean2[i];
                    // True sorts after false: {true} against {false} sets 1, and {false} against
                    // {true} sets -1. Reusing i for the sign only works because the nonzero result
                    // makes the next iteration return, or the loop end, before i is used as an
                    // index again.
                    if (this.result == 0 && b1 != b2) {
                        if (b1) {
                            i = 1;
                        } else {
                            i = -1;
                        }
                        this.result = i;
                    }
                }
                return;
            } else {
                // some other type
                Object[] array1 = (Object[]) obj1;
                // Any reference array, such as String[] or int[][], is an Object[] by array
                // covariance, so nested arrays reach this branch and are compared level by level.
                Object[] array2 = (Object[]) obj2;
                if (this.result != 0) {
                    return;
                }
                if (array1 == array2) {
                    return;
                }
                if (array1.length != array2.length) {
                    int result;
                    if (array1.length < array2.length) {
                        result = -1;
                    } else {
                        result = 1;
                    }
                    this.result = result;
                    return;
                }
                // Each element pair goes back through compareDeep, so nulls, nested arrays and
                // Comparable elements follow the rules above. The loop condition stops at the
                // first nonzero result: {"a", null} against {"a", "b"} sets -1 at index 1.
                for (i = 0; i < array1.length && this.result == 0; i++) {
                    compareDeep(array1[i], array2[i]);
                }
                return;
            }
        }

        //noinspection unchecked
        this.result = ((Comparable<Object>) obj1).compareTo(obj2);
    }
}

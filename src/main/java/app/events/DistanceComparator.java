/*
 * Orders LabeledPoint objects by their distance from the origin as given by magnitude; it returns
 * only 1 or -1, with -1 for equal distances.
 */
package app.events;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        LabeledPoint labeledPoint = (LabeledPoint) obj;
        LabeledPoint labeledPoint2 = (LabeledPoint) obj2;
        return labeledPoint.magnitude() > labeledPoint2.magnitude() ? 1 : -1;
    }
}

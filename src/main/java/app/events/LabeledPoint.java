/*
 * A labeled 2D point, ordered by its distance from the origin.
 */
package app.events;

public final class LabeledPoint implements Comparable {
    public String label;
    public float x;
    public float y;

    /**
     * The second argument is stored in y and the third in x, so callers pass y before x.
     */
    public LabeledPoint(String label, float y, float x) {
        this.label = label;
        this.x = x;
        this.y = y;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        LabeledPoint labeledPoint = (LabeledPoint) obj;
        return magnitude() > labeledPoint.magnitude() ? 1 : -1;
    }

    /**
     * Euclidean length from the origin, e.g. x 3 and y 4 give sqrt(9 + 16) = 5.
     */
    public final float magnitude() {
        float y = this.y;
        float x = this.x;
        return (float) Math.sqrt((x * x) + (y * y));
    }
}

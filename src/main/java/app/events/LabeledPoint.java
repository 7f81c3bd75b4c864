package app.events;

public final class LabeledPoint implements Comparable {
    public String label;
    public float x;
    public float y;

    /**
     * The arguments are swapped: the first float is stored in y and the second in x.
     */
    public LabeledPoint(String str, float f, float f2) {
        this.label = str;
        this.x = f2;
        this.y = f;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        LabeledPoint labeledPoint = (LabeledPoint) obj;
        // Equal magnitudes give -1; this never returns 0.
        return magnitude() > labeledPoint.magnitude() ? 1 : -1;
    }

    /**
     * Distance from the origin, e.g. x 3 and y 4 give 5.
     */
    public final float magnitude() {
        float f = this.y;
        float f2 = this.x;
        return (float) Math.sqrt((f2 * f2) + (f * f));
    }
}

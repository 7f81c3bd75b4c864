/*
 * Holds a type code and two progress values, which reset sets to 100.
 */
package app.stats;

public final class ProgressBar2 {
    public int type;
    public float progressX;
    public float progressY;

    public ProgressBar2(int type) {
        this.type = type;
    }

    public final void reset() {
        this.progressX = (float) 100;
        this.progressY = (float) 100;
    }
}

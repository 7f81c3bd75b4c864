package app.model2;

/**
 *
 * Vector of 2D space
 *
 */
public final class Vector2 {

    /* First element */
    public double x = 0.0f;

    /* Second element */
    public double y = 0.0f;

    /**
     * Both coordinates start at zero.
     */
    public Vector2() {
    }
}

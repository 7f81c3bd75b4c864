/*
 * A mutable pair that prints as "description - target", with a null field printed as null.
 */
package app.events;

public final class UserStep {
    public String description;
    public String target;

    @Override
    public final String toString() {
        return this.description + " - " + this.target;
    }
}

/*
 * Declares a single getName accessor for objects that expose a name.
 */
package json.core;

public interface Named2 {

    public String getName();
}

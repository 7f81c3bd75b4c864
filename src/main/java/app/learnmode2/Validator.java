/*
 * Decides whether text at a given position is acceptable, returning true when it is.
 */
package app.learnmode2;

public interface Validator {
    boolean validate(int position, String text);
}

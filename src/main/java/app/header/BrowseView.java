/*
 * One callback for the prompt row's answer, given as an int rating.
 */
package app.header;

/**
 * Receives the rating chosen in the review prompt row of a browse list.
 */
public interface BrowseView {
    void onRatingChanged(int rating);
}

package app.review;

/** Event bus event: loading the review progress failed. */
public final class ReviewEventError {
}

package app.review;

/** Event bus event: there is no review progress to show. */
public final class ReviewEventEmpty {
}

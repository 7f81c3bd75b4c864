// Stand-in for Play Core 1.x in-app review (com.google.android.play:core), which no registry here
// serves: the token a review flow is launched with.
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {
    }
}

/*
 * Gives the review presenter a Context from whichever view is bound.
 */
package com.galvenor.fluentu.ui.review;

import android.content.Context;

public interface IReviewView {
    Context provideContext();
}

/*
 * Holds the review prompt state: whether it was shown, two timestamps, an answer count and an
 * enabled flag.
 */
package com.galvenor.fluentu.net.models.userdata;

import com.google.gson.annotations.SerializedName;

public class ReviewData {
    /**
     * Only alreadyShown is primitive, and the boxed fields stay null when their key is absent, so
     * callers must check before unboxing.
     */
    @SerializedName("is_shown")
    public boolean alreadyShown;
    @SerializedName("first_touch")
    public Integer firstTouchTimestamp;
    @SerializedName("last_answer")
    public Integer lastAnswerTimestamp;
    @SerializedName("answers_count")
    public Integer answerCount;
    public Boolean enabled;
}

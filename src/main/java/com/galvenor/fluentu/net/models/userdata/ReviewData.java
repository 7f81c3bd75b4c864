package com.galvenor.fluentu.net.models.userdata;

import mj.b_2;

/**
 * Boxed fields stay null when absent, so callers must check for null before unboxing.
 */
public class ReviewData {
    @b_2("is_shown")
    public boolean alreadyShown;
    @b_2("first_touch")
    public Integer firstTouchTimestamp;
    @b_2("last_answer")
    public Integer lastAnswerTimestamp;
    @b_2("answers_count")
    public Integer answerCount;
    public Boolean enabled;
}

/*
 * Review-prompt state mapped by Gson: the SerializedName annotations set the JSON keys, and
 * enabled uses its own field name. The getters box primitives into Long and Integer, so they never
 * return null; an absent key reads as false or 0.
 */
package com.galvenor.fluentu.ui.review;

import com.google.gson.annotations.SerializedName;

public class ReviewState {

    public boolean enabled;

    @SerializedName("is_shown")
    public boolean alreadyShown;

    @SerializedName("answers_count")
    public int answerCount;

    @SerializedName("last_answer")
    public long lastAnswerTimestamp;

    @SerializedName("first_touch")
    public long firstTouchTimestamp;

    public boolean isEnabled(){
        return enabled;
    }

    public boolean isAlreadyShown(){
        return alreadyShown;
    }

    public Long getLastAnswerTimestamp(){
        return lastAnswerTimestamp;
    }

    public Long getFirstTouchTimestamp(){
        return firstTouchTimestamp;
    }

    public Integer getAnswerCount(){
        return answerCount;
    }

}

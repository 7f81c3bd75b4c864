/*
 * Holds three marketing survey answers as strings under snake_case keys.
 */
package com.galvenor.fluentu.net.models.request;

import com.google.gson.annotations.SerializedName;

public class MarketingAnswerModel {
    @SerializedName("how_did_you_hear")
    public String howHear;
    @SerializedName("why_learning_language")
    public String whyLearn;
    @SerializedName("how_old")
    public String howOld;
}

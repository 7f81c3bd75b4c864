package com.galvenor.fluentu.net.models.request;

import mj.b_2;

public class MarketingAnswerModel {
    @b_2("how_did_you_hear")
    public String howHear;
    @b_2("why_learning_language")
    public String whyLearn;
    @b_2("how_old")
    public String howOld;
}

/*
 * String keys for subscription plans. Because of @StringDef, Android lint flags any String
 * annotated with SubscriptionType that is given a value outside this set. SOURCE retention means
 * the annotation is gone at runtime, so nothing checks the value while the app runs.
 */
package com.galvenor.fluentu.ui.pricing;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({SubscriptionType.FREE, SubscriptionType.MONTHLY, SubscriptionType.ANNUAL, SubscriptionType.ANNUAL_DISCOUNT_85, SubscriptionType.ANNUAL_DISCOUNT_80, SubscriptionType.ANNUAL_DISCOUNT_70, SubscriptionType.ANNUAL_DISCOUNT_60, SubscriptionType.ANNUAL_DISCOUNT_50, SubscriptionType.ANNUAL_DISCOUNT_40})
public @interface SubscriptionType {
    String FREE = "free";

    String MONTHLY = "monthly";
    String ANNUAL = "annual";
    String ANNUAL_DISCOUNT_85 = "annual_discount_85";
    String ANNUAL_DISCOUNT_80 = "annual_discount_80";
    String ANNUAL_DISCOUNT_70 = "annual_discount_70";
    String ANNUAL_DISCOUNT_60 = "annual_discount_60";
    String ANNUAL_DISCOUNT_50 = "annual_discount_50";
    String ANNUAL_DISCOUNT_40 = "annual_discount_40";
}

package com.galvenor.fluentu.net.models;

import json.JsonKey;

public class TrackEventModel {

    /**
     * Keys are long display labels with spaces; each must match the server exactly, and missing
     * counts stay 0.
     */
    @JsonKey("Consumed Count - All Platforms (Total)")
    public int consumedCountAllPlatformsTotal;

    @JsonKey("Consumed Count - Android Phone App (Total)")
    public int consumedCountAndroidPhoneAppTotal;

    @JsonKey("Consumed Count - Android Tablet App (Total)")
    public int consumedCountAndroidTabletAppTotal;

    @JsonKey("Consumed Count - iPad App (Total)")
    public int consumedCountIPadAppTotal;

    @JsonKey("Consumed Count - iPhone App (Total)")
    public int consumedCountIPhoneAppTotal;

    @JsonKey("Consumed Count - Web (Total)")
    public int consumedCountWebTotal;

    /**
     * Every metric comes as six variants: all platforms plus five per-platform totals.
     */
    @JsonKey("Engaged Count - All Platforms (Total)")
    public int engagedCountAllPlatformsTotal;

    @JsonKey("Engaged Count - Android Phone App (Total)")
    public int engagedCountAndroidPhoneAppTotal;

    @JsonKey("Engaged Count - Android Tablet App (Total)")
    public int engagedCountAndroidTabletAppTotal;

    @JsonKey("Engaged Count - iPad App (Total)")
    public int engagedCountIPadAppTotal;

    @JsonKey("Engaged Count - iPhone App (Total)")
    public int engagedCountIPhoneAppTotal;

    @JsonKey("Engaged Count - Web (Total)")
    public int engagedCountWebTotal;

    @JsonKey("Learned Count - All Platforms (Total)")
    public int learnedCountAllPlatformsTotal;

    @JsonKey("Learned Count - Android Phone App (Total)")
    public int learnedCountAndroidPhoneAppTotal;

    @JsonKey("Learned Count - Android Tablet App (Total)")
    public int learnedCountAndroidTabletAppTotal;

    @JsonKey("Learned Count - iPad App (Total)")
    public int learnedCountIPadAppTotal;

    @JsonKey("Learned Count - iPhone App (Total)")
    public int learnedCountIPhoneAppTotal;

    @JsonKey("Learned Count - Web (Total)")
    public int learnedCountWebTotal;

    @JsonKey("Listened Count - All Platforms (Total)")
    public int listenedCountAllPlatformsTotal;

    @JsonKey("Listened Count - Android Phone App (Total)")
    public int listenedCountAndroidPhoneAppTotal;

    @JsonKey("Listened Count - Android Tablet App (Total)")
    public int listenedCountAndroidTabletAppTotal;

    @JsonKey("Listened Count - iPad App (Total)")
    public int listenedCountIPadAppTotal;

    @JsonKey("Listened Count - iPhone App (Total)")
    public int listenedCountIPhoneAppTotal;

    @JsonKey("Listened Count - Web (Total)")
    public int listenedCountWebTotal;

    @JsonKey("Watched Count - All Platforms (Total)")
    public int watchedCountAllPlatformsTotal;

    @JsonKey("Watched Count - Android Phone App (Total)")
    public int watchedCountAndroidPhoneAppTotal;

    @JsonKey("Watched Count - Android Tablet App (Total)")
    public int watchedCountAndroidTabletAppTotal;

    @JsonKey("Watched Count - iPad App (Total)")
    public int watchedCountIPadAppTotal;

    @JsonKey("Watched Count - iPhone App (Total)")
    public int watchedCountIPhoneAppTotal;

    @JsonKey("Watched Count - Web (Total)")
    public int watchedCountWebTotal;
}

/*
 * Event payload of thirty int counters: five activities (consumed, engaged, learned, listened,
 * watched), each across six platforms (all platforms, Android phone, Android tablet, iPad, iPhone,
 * web). The wire keys contain spaces and brackets, so every field depends on its SerializedName.
 * Counters left unset stay 0, and Gson still writes them, since it always serializes primitive
 * fields.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

public class TrackEventModel {

    /**
     * Consumed counters; nothing here ties the All Platforms total to the five per-platform
     * values, so each one is set on its own.
     */
    @SerializedName("Consumed Count - All Platforms (Total)")
    public int consumedCountAllPlatformsTotal;

    @SerializedName("Consumed Count - Android Phone App (Total)")
    public int consumedCountAndroidPhoneAppTotal;

    @SerializedName("Consumed Count - Android Tablet App (Total)")
    public int consumedCountAndroidTabletAppTotal;

    @SerializedName("Consumed Count - iPad App (Total)")
    public int consumedCountIPadAppTotal;

    @SerializedName("Consumed Count - iPhone App (Total)")
    public int consumedCountIPhoneAppTotal;

    @SerializedName("Consumed Count - Web (Total)")
    public int consumedCountWebTotal;

    /**
     * Engaged counters. Keys are matched character for character, so a changed space, capital or
     * bracket produces a different key.
     */
    @SerializedName("Engaged Count - All Platforms (Total)")
    public int engagedCountAllPlatformsTotal;

    @SerializedName("Engaged Count - Android Phone App (Total)")
    public int engagedCountAndroidPhoneAppTotal;

    @SerializedName("Engaged Count - Android Tablet App (Total)")
    public int engagedCountAndroidTabletAppTotal;

    @SerializedName("Engaged Count - iPad App (Total)")
    public int engagedCountIPadAppTotal;

    @SerializedName("Engaged Count - iPhone App (Total)")
    public int engagedCountIPhoneAppTotal;

    @SerializedName("Engaged Count - Web (Total)")
    public int engagedCountWebTotal;

    /**
     * Learned counters; as ints, each holds at most 2147483647.
     */
    @SerializedName("Learned Count - All Platforms (Total)")
    public int learnedCountAllPlatformsTotal;

    @SerializedName("Learned Count - Android Phone App (Total)")
    public int learnedCountAndroidPhoneAppTotal;

    @SerializedName("Learned Count - Android Tablet App (Total)")
    public int learnedCountAndroidTabletAppTotal;

    @SerializedName("Learned Count - iPad App (Total)")
    public int learnedCountIPadAppTotal;

    @SerializedName("Learned Count - iPhone App (Total)")
    public int learnedCountIPhoneAppTotal;

    @SerializedName("Learned Count - Web (Total)")
    public int learnedCountWebTotal;

    /**
     * Listened counters, in the same platform order as the other groups.
     */
    @SerializedName("Listened Count - All Platforms (Total)")
    public int listenedCountAllPlatformsTotal;

    @SerializedName("Listened Count - Android Phone App (Total)")
    public int listenedCountAndroidPhoneAppTotal;

    @SerializedName("Listened Count - Android Tablet App (Total)")
    public int listenedCountAndroidTabletAppTotal;

    @SerializedName("Listened Count - iPad App (Total)")
    public int listenedCountIPadAppTotal;

    @SerializedName("Listened Count - iPhone App (Total)")
    public int listenedCountIPhoneAppTotal;

    @SerializedName("Listened Count - Web (Total)")
    public int listenedCountWebTotal;

    /**
     * Watched counters. Each group lists platforms in the same order: all platforms, Android
     * phone, Android tablet, iPad, iPhone, web.
     */
    @SerializedName("Watched Count - All Platforms (Total)")
    public int watchedCountAllPlatformsTotal;

    @SerializedName("Watched Count - Android Phone App (Total)")
    public int watchedCountAndroidPhoneAppTotal;

    @SerializedName("Watched Count - Android Tablet App (Total)")
    public int watchedCountAndroidTabletAppTotal;

    @SerializedName("Watched Count - iPad App (Total)")
    public int watchedCountIPadAppTotal;

    @SerializedName("Watched Count - iPhone App (Total)")
    public int watchedCountIPhoneAppTotal;

    @SerializedName("Watched Count - Web (Total)")
    public int watchedCountWebTotal;
}

/*
 * Holds a user's analytics super properties and renders them either as a JSONObject or as a Map
 * that uses the same keys. Values are collected through chained calls on the nested builder, some
 * of which derive or normalize the value, and build hands the builder to the private constructor,
 * which copies its fields. Both renderers skip empty string fields and write the language-level
 * keys only when a primary language is set. They also add each A/B test pair under its own key, in
 * a fixed order that decides which value wins when keys collide.
 */
package com.galvenor.fluentu.utils.analitycs.mixpanel_utils;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.galvenor.fluentu.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MixPanelSuperProperty {

    private final String accountType;
    private final String primaryLang;
    private final String plan;
    private final String paying;
    private final String userLangLevel;
    private final String created;
    private final String email;
    private final String ip;
    private final String name;
    /**
     * Must be non-null when toJson or toMap runs, since both iterate it without a check.
     */
    private final List<Pair<String, String>> abTestList;

    /**
     * Fields are copied by reference, so the A/B list is shared with whoever built it, and later
     * changes to that list show up in the output.
     */
    private MixPanelSuperProperty(MixPanelSuperPropertiesBuilder builder) {
        this.accountType = builder.accountType;
        this.primaryLang = builder.primaryLang;
        this.plan = builder.plan;
        this.paying = builder.paying;
        this.userLangLevel = builder.userLangLevel;
        this.created = builder.created;
        this.email = builder.email;
        this.ip = builder.ip;
        this.name = builder.name;
        this.abTestList = builder.abTestList;
    }

    /**
     * JSONObject.putOpt skips a null value, so a null level or a null A/B value leaves its key out
     * of the result instead of storing null.
     */
    public JSONObject toJson() {
        Timber.d("MixPanelSuperProperty: " + primaryLang + " " + userLangLevel);
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(primaryLang)) {
                object.putOpt("Primary Language", Utils.firstLetterToUpperCase(primaryLang));
                // The key name embeds the transformed language name, so each primary language
                // writes its level under a different key.
                object.putOpt("User " + Utils.firstLetterToUpperCase(primaryLang) + " Level", userLangLevel);

                // For English, the same level is also copied under three extra keys; the trailing
                // space is part of each key name.
                if (primaryLang.equalsIgnoreCase("english")) {
                    object.putOpt("User English (EN-ES) ", userLangLevel);
                    object.putOpt("User English (EN-JA) ", userLangLevel);
                    object.putOpt("User English (EN-KO) ", userLangLevel);
                }
            }
            if (!TextUtils.isEmpty(accountType)) {
                object.putOpt("Account Type", accountType);
            }
            if (!TextUtils.isEmpty(plan)) {
                object.putOpt("Plan", plan);
            }
            if (!TextUtils.isEmpty(paying)) {
                object.putOpt("Paying", paying);
            }
            if (!TextUtils.isEmpty(email)) {
                object.putOpt("$email", email);
            }
            if (!TextUtils.isEmpty(name)) {
                object.putOpt("$name", name);
            }

            // Later puts replace earlier ones. A pair whose key matches a fixed key written above
            // overrides that value, while $created and $ip, written below, override any pair with
            // the same key.
            for (Pair<String, String> pair : abTestList) {
                object.putOpt(pair.first, pair.second);
            }
            if (!TextUtils.isEmpty(created)) {
                object.putOpt("$created", created);
            }
            if (!TextUtils.isEmpty(ip)) {
                // Writes the ip under its own "$ip" key.
                object.putOpt("$ip", ip);
            }
        } catch (JSONException e) {
            // After a failure, the object is still returned, holding whatever keys were written
            // before the exception.
            e.printStackTrace();
        }

        return object;
    }

    /**
     * Builds the same keys in the same order as toJson, except that HashMap keeps null values: a
     * null level or A/B value appears as a key mapped to null rather than being left out.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(primaryLang)) {
            map.put("Primary Language", Utils.firstLetterToUpperCase(primaryLang));
            map.put("User " + Utils.firstLetterToUpperCase(primaryLang) + " Level", userLangLevel);

            if (primaryLang.equalsIgnoreCase("english")) {
                map.put("User English (EN-ES) ", userLangLevel);
                map.put("User English (EN-JA) ", userLangLevel);
                map.put("User English (EN-KO) ", userLangLevel);
            }
        }
        if (!TextUtils.isEmpty(accountType)) {
            map.put("Account Type", accountType);
        }
        if (!TextUtils.isEmpty(plan)) {
            map.put("Plan", plan);
        }
        if (!TextUtils.isEmpty(paying)) {
            map.put("Paying", paying);
        }
        if (!TextUtils.isEmpty(email)) {
            map.put("$email", email);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("$name", name);
        }

        for (Pair<String, String> pair : abTestList) {
            map.put(pair.first, pair.second);
        }
        if (!TextUtils.isEmpty(created)) {
            map.put("$created", created);
        }
        if (!TextUtils.isEmpty(ip)) {
            map.put("$ip", ip);
        }
        return map;
    }

    /**
     * Fields are package-private so that the enclosing class's constructor can read them directly;
     * any setter left uncalled leaves its field null.
     */
    public static class MixPanelSuperPropertiesBuilder {

        String accountType;
        String primaryLang;
        String plan;
        String paying;
        String userLangLevel;
        List<Pair<String, String>> abTestList;
        String created;
        String email;
        String ip;
        String name;

        /**
         * Email and name are given at construction; every other value comes from the chained
         * setters.
         */
        public MixPanelSuperPropertiesBuilder(String email, String name){
            this.email = email;
            this.name = name;
        }

        /**
         * The raw type must not be null, because contains is called on it.
         */
        public MixPanelSuperPropertiesBuilder accountType(String accountTypeD){
            accountType = getMixpanelAccountType(accountTypeD);
            return this;
        }

        /**
         * "teacher" is checked before "student", so a value containing both maps to "Teacher". A
         * value containing neither maps to "Regular".
         */
        private String getMixpanelAccountType(String accountTypeD){
            if (accountTypeD.contains("teacher")){
                return "Teacher";
            }
            if (accountTypeD.contains("student")){
                return "Student";
            }
            return "Regular";
        }

        public MixPanelSuperPropertiesBuilder primaryLang(String primLang){
            primaryLang = primLang;
            return this;
        }


        /**
         * Also derives paying from the plan name: "app-free" gives "free" and a name without
         * "free" gives "paying". Calling paying after plan overrides the derived value, and
         * calling plan after paying overwrites it, so the order of these calls matters.
         */
        public MixPanelSuperPropertiesBuilder plan(String plan){
            this.plan = plan;
            this.paying = plan.contains("free") ? "free" : "paying";
            return this;
        }

        public MixPanelSuperPropertiesBuilder paying(String paying){
            this.paying = paying;
            return this;
        }

        public MixPanelSuperPropertiesBuilder userLangLevel(String userLangLevel){
            this.userLangLevel = userLangLevel;
            return this;
        }

        public MixPanelSuperPropertiesBuilder abTestList(List<Pair<String, String>> abTestList){
            this.abTestList = abTestList;
            return this;
        }

        public MixPanelSuperPropertiesBuilder created(String created){
            this.created = created;
            return this;
        }

        public MixPanelSuperPropertiesBuilder ip(String ip){
            this.ip = Utils.getIPAddress(true);
            return this;
        }

        /**
         * Performs no validation, so any required value, including the A/B list, must be set
         * before calling build.
         */
        public MixPanelSuperProperty build(){
            return new MixPanelSuperProperty(this);
        }


    }
}

/*
 * A plain holder of fields with no annotations, a mix of strings and ints.
 */
package com.galvenor.fluentu.net.models.request;

public class SignDataModel {
    public String chineseQ;
    public String pinyinQ;
    public String lang;
    public String time;
    public int sources;
    public int causeLearn;
    public int age;
    public int dailyGoal;
    public int level;
    public int presetStep;
    public int minutes;
}

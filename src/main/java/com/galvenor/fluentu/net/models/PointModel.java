/*
 * A date and a points value, both strings, with getters only.
 */
package com.galvenor.fluentu.net.models;

public class PointModel {
    public String date;
    public String points;

    public String getDate() {
        return date;
    }

    public String getPoints() {
        return points;
    }
}

/*
 * Records, for one course id, a subscribed value kept as an int and a date.
 */
package com.galvenor.fluentu.net.models.courses;

public class UserCourseModel {
    public long id;
    public int subscribed;
    public long date;
}

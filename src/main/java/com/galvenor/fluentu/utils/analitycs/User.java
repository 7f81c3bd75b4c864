/*
 * Fields are filled one by one through setters, and none is required, so any of them may still be
 * unset when the object is sent.
 */
package com.galvenor.fluentu.utils.analitycs;

/**
 * The user details sent to analytics when a user is identified; createdDate is in seconds.
 */
public class User {
    /**
     * Boxed, so an id that was never set stays null rather than 0.
     */
    private Long id;
    private String name;
    private String email;
    private String roleCode;
    /**
     * Primitive, so a date that was never set reads as 0.
     */
    private long createdDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }
}

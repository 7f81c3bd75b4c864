/*
 * Bean describing one content item with its course, language, locale, type and level, plus a flag
 * for redirecting to the course; every field has a getter and a setter.
 */
package com.galvenor.fluentu.interactors.model;

public class BestContent {

  private long contentId;
  private long courseId;
  private boolean redirectToCourse;
  private String language;
  /**
   * Unlike the other fields, locale is public, so it can be read or written without the accessors.
   */
  public String locale;
  private String contentType;
  private int level;

  public long getContentId() {
    return contentId;
  }

  public String getContentType() {
    return contentType;
  }

  public long getCourseId() {
    return courseId;
  }

  public String getLanguage() {
    return language;
  }

  public int getLevel() {
    return level;
  }

  public String getLocale() {
    return locale;
  }

  public boolean isRedirectToCourse() {
    return redirectToCourse;
  }

  public void setContentId(long contentId) {
    this.contentId = contentId;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  public void setCourseId(long courseId) {
    this.courseId = courseId;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public void setRedirectToCourse(boolean redirectToCourse) {
    this.redirectToCourse = redirectToCourse;
  }

  /**
   * Prints only id, type and language, for example "BestContent id=42 type=null lang=es"; course,
   * locale, level and the redirect flag are left out.
   */
  @Override
  public String toString() {
    return "BestContent" + " id=" + contentId + " type=" + contentType + " lang=" + language;
  }
}

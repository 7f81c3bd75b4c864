/*
 * Values are fixed at construction; bytesRead counts what has arrived out of contentLength, and
 * done reports whether the download of identifier has finished.
 */
package com.galvenor.fluentu.utils.rxbus.events;

/**
 * Download progress of the request tagged with identifier.
 */
public class ProgressEvent {
  private String identifier;
  private long contentLength;
  private long bytesRead;
  private boolean done;

  public ProgressEvent(String identifier, long contentLength, long bytesRead, boolean done) {
    this.identifier = identifier;
    this.contentLength = contentLength;
    this.bytesRead = bytesRead;
    this.done = done;
  }

  public String getIdentifier() {
    return identifier;
  }

  public long getContentLength() {
    return contentLength;
  }

  public long getBytesRead() {
    return bytesRead;
  }

  public boolean isDone() {
    return done;
  }

  @Override
  public String toString() {
    // Quotes the identifier so that leading or trailing spaces stay visible in logs.
    return "ProgressEvent{identifier='" + identifier + "', contentLength=" + contentLength
        + ", bytesRead=" + bytesRead + ", done=" + done + '}';
  }
}

/*
 * Adds only the tag field; logging itself is the inherited static ErrorLogger.log.
 */
package logging;

/**
 * ErrorLogger named after the component that holds it.
 */
public class TaggedLogger extends ErrorLogger {
  public final String tag;

  public TaggedLogger(String tag) {
    this.tag = tag;
  }
}
